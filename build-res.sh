#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/dependency, links their resources and the app's
# with Debian's aapt into target/gallerylock.apk, and compiles the R classes into target/classes.
set -e
cd target
rm -rf aar gen && mkdir -p aar gen classes
S=() P=()
for f in dependency/*.aar; do
  d=aar/$(basename "$f" .aar)
  mkdir -p "$d/res" && (cd "$d" && jar xf "../../$f")
  [ ! -f "$d/classes.jar" ] || (cd classes && jar xf "../$d/classes.jar")
  # aapt 1 takes no <id> tag in values files.
  find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
  S+=(-S "$d/res")
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -M ../src/main/AndroidManifest.xml -S ../src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F gallerylock.apk
javac -nowarn -d classes $(find gen -name R.java)
