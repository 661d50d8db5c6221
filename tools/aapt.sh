#!/usr/bin/env bash
# Unpacks each AAR's classes.jar into the output folder and makes R with Debian's aapt from
# src/main/res and every AAR's res, then writes the config Robolectric reads.
# Usage: tools/aapt.sh <build directory>
set -euo pipefail
mkdir -p "$1"
build=$(cd "$1" && pwd)
cd "$(dirname "$0")/.."
mkdir -p "$build/classes" "$build/generated-sources/r" "$build/test-classes/com/android/tools"
res=() packages=()
for aar in "$build"/aar/*.aar; do
  dir=${aar%.aar}
  [ -d "$dir" ] || unzip -qqo "$aar" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$dir" || [ -f "$dir/AndroidManifest.xml" ]
  [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d "$build/classes"
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J "$build/generated-sources/r" -F "$build/resources.ap_"
cat > "$build/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$build/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.zallalio.made.easy
PROPS
