#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, makes R.java and the resource APK with Debian's
# aapt, and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/tmp"

res_dirs=(-S src/main/res -S stubs/res)
packages=()
for scope_dir in "$T"/aar/*/; do
  scope=$(basename "$scope_dir")
  out="$T/classes"
  [ "$scope" = test ] && out="$T/test-classes"
  for aar in "$scope_dir"*.aar; do
    [ -e "$aar" ] || continue
    dir="$T/aar-unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -qo "$jar" -d "$out"
    done
    if [ "$scope" != test ] && [ -d "$dir/res" ]; then
      res_dirs+=(-S "$dir/res")
      if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
      fi
    fi
  done
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${res_dirs[@]}" ${extra:+--extra-packages "$extra"} \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The committed src/main/java/cn/elvenia/ymall/Manifest.java already holds what aapt writes here.
rm -f "$T/generated-sources/r/cn/elvenia/ymall/Manifest.java"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=cn.elvenia.ymall
CONF
