#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each unpacked AAR's classes.jar into the
# class folder, compiles src/main/res with every AAR's res/ through Debian's aapt, making R for
# the app and each library package, and writes the test_config.properties Robolectric reads.
# Usage: tools/resources.sh <target folder> <framework-res.apk>
set -euo pipefail
target=$1
framework=$2
gen=$target/generated-sources/r
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=()
packages=()
for file in "$target"/aar/*.aar "$target"/test-aar/*.aar; do
  aar=${file%.aar}
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  [[ $file == */test-aar/* ]] && continue
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes" -x 'META-INF/*'
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    # aapt refuses the <id name="..."/> shorthand that some libraries use.
    grep -rlZ '<id name=' "$aar/res" --include='*.xml' | xargs -0 -r sed -i 's/<id name=/<item type="id" name=/g' || true
    res+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I "$framework" -F "$target/resources.ap_" --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.cynonia.recordingtwo
PROPS
