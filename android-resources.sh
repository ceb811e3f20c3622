#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) right after maven-dependency-plugin
# has copied every AAR dependency to target/aars/<scope>/<artifactId>-<version>.aar. It
#  1. unpacks each AAR next to its file and unzips its classes.jar (and libs/*.jar) into
#     target/classes (compile/runtime scope) or target/test-classes (test scope), so that javac
#     and surefire see them;
#  2. compiles src/main/res and src/main/assets plus the AARs' res/ with Debian's aapt into
#     target/android/resources.ap_ and generates R.java for the app and for every AAR's package
#     into target/generated-sources/r;
#  3. writes com/android/tools/test_config.properties, which tells Robolectric where the app is.
# Needs: apt-get install -y aapt android-framework-res
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"

APP_PACKAGE=com.ralrolor.frokhn
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
target=$PWD/target
gen=$target/generated-sources/r
apk=$target/android/resources.ap_

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-resources.sh: run: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

res_dirs=(-S src/main/res)   # first -S wins: the app's own resources override the libraries'
packages=()
for file in "$target"/aars/*/*.aar; do
  aar=${file%.aar}
  scope=$(basename "$(dirname "$file")")
  rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  if [ "$scope" = test ]; then dest=$target/test-classes; else dest=$target/classes; fi
  mkdir -p "$dest"
  for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
  done
  if [ "$scope" = test ]; then continue; fi
  if [ -n "$(ls -A "$aar/res" 2>/dev/null)" ]; then res_dirs+=(-S "$aar/res"); fi
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n1)")
done

extra=()
if [ ${#packages[@]} -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "${packages[*]}")"); fi
rm -rf "$gen"
mkdir -p "$gen" "$(dirname "$apk")"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  "${res_dirs[@]}" \
  -A src/main/assets \
  -I "$FRAMEWORK_RES" \
  "${extra[@]}" \
  -J "$gen" \
  -F "$apk"

props=$target/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$props")"
cat > "$props" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$apk
android_custom_package=$APP_PACKAGE
PROPS
