#!/usr/bin/env bash
# Unpacks the AARs copied to target/aar, then runs aapt once for the app and every library package:
#   - each AAR's classes.jar (and libs/*.jar) goes into target/classes (on the compile and test class paths)
#   - R.java for the app and every AAR package goes into target/generated-sources/r
#   - the resource apk Robolectric loads goes to target/resources.ap_
#   - com/android/tools/test_config.properties goes into target/test-classes
# Usage: bash build/prepare.sh <project basedir> <app package> [build directory]
set -euo pipefail
base=$(cd "$1" && pwd); pkg=$2
t=${3:-$base/target}
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || {
  echo "prepare.sh: needs aapt and $fw: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$t/aar-unpacked" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

res_args=(); pkgs=()
shopt -s nullglob
for aar in "$t"/aar/*.aar; do
  d=$t/aar-unpacked/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes" -x 'META-INF/*'
  done
  # aapt rejects missing or empty res folders
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
  -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  ${extra:+--extra-packages "$extra"}

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
PROPS
