#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the served AARs (their classes onto the class path,
# their res/ to aapt), then runs aapt to make every R class and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
T=$1
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r" "$T/android-test-config/com/android/tools"
res=(-S src/main/res)
pkgs=com.bigkoo.pickerview:com.fenravia.qrcode
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  [ -d "$dir" ] || { mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; }
  dest=$T/classes
  case $name in androidx.test*) dest=$T/test-classes ;; esac
  [ ! -f "$dir/classes.jar" ] || unzip -qq -o "$dir/classes.jar" -d "$dest"
  if [ "$dest" = "$T/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  --extra-packages "$pkgs" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.apk"
cat > "$T/android-test-config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.fenravia.wallet
PROPS
