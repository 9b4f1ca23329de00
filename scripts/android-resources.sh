#!/usr/bin/env bash
# Unpacks the AndroidX/Material aars into target/classes and makes R and target/resources.ap_ with Debian's aapt2.
# With "test": unpacks the test aars into target/test-classes and tells Robolectric where the app's resources are.
set -euo pipefail
T=target
if [ "${1:-}" = test ]; then
  for a in $T/test-aars/*.aar; do
    d=$T/aar-x/$(basename "$a" .aar); rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/test-classes -x 'META-INF/*'
  done
  mkdir -p $T/test-classes/com/android/tools
  printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" \
    > $T/test-classes/com/android/tools/test_config.properties
  exit 0
fi
mkdir -p $T/aar-x $T/flat $T/classes $T/generated-sources/r
res=() pkgs=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar); d=$T/aar-x/$n
  if [ ! -f "$d/.done" ]; then   # unpacked once per clean build
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
    [ ! -d "$d/res" ] || [ -z "$(ls -A "$d/res")" ] || aapt2 compile --dir "$d/res" -o $T/flat/$n.zip
    touch "$d/.done"
  fi
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  if [ -f $T/flat/$n.zip ]; then
    res+=(-R $T/flat/$n.zip)
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt2 compile --dir src/main/res -o $T/flat/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay --warn-manifest-validation "${res[@]}" -R $T/flat/app.zip $([ -d src/main/assets ] && echo -A src/main/assets) \
  --java $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o $T/resources.ap_
