#!/bin/bash
# Compiles Android resources with Debian's aapt for a Maven build.
# usage: aapt.sh <basedir> <builddir> [aapt] [framework-res.apk]
# In:  <basedir>/src/main/AndroidManifest.xml, <basedir>/src/main/res,
#      <builddir>/aar-files/*.aar (copied there by maven-dependency-plugin:copy-dependencies)
# Out: <builddir>/aars/<aar>/ (res/, AndroidManifest.xml), <builddir>/classes/ (the AARs' classes),
#      <builddir>/generated-sources/aapt/<app package>/R.java (for kotlinc and javac),
#      <builddir>/generated-sources/aapt-libs/**/R.java (every library package; javac only),
#      <builddir>/resources.ap_ (binary resources + manifest, read by Robolectric),
#      <builddir>/test-classes/com/android/tools/test_config.properties
set -euo pipefail
base=$1
out=$2
aapt=${3:-aapt}
framework=${4:-/usr/share/android-framework-res/framework-res.apk}
manifest=$base/src/main/AndroidManifest.xml
gen=$out/generated-sources/aapt
apk=$out/resources.ap_

command -v "$aapt" >/dev/null || { echo "aapt.sh: $aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "aapt.sh: $framework not found: apt-get install android-framework-res" >&2; exit 1; }

# Unpack each AAR once into $out/aars/<file name>/ and its classes into $out/classes.
xtract() { # xtract ZIP DIR: extract the whole archive (unzip if present, else the JDK's jar)
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qq -o "$1" -d "$2" || [ $? -eq 1 ]
  else (cd "$2" && jar xf "$1"); fi
}
mkdir -p "$out/aars" "$out/classes"
for aar in "$out"/aar-files/*.aar; do
  [ -e "$aar" ] || continue
  d=$out/aars/$(basename "$aar" .aar)
  [ -f "$d/.done" ] && [ "$d/.done" -nt "$aar" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  xtract "$aar" "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    if [ -f "$j" ]; then xtract "$j" "$out/classes"; fi
  done
  touch "$d/.done"
done

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)
res_args=(-S "$base/src/main/res")
pkgs=()
if [ -d "$out/aars" ]; then
  for d in "$out"/aars/*/; do
    d=${d%/}
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      res_args+=(-S "$d/res")
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
    fi
  done
fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

genlib=$out/generated-sources/aapt-libs
rm -rf "$gen" "$genlib"
mkdir -p "$gen" "$genlib"
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${res_args[@]}" -I "$framework" \
  -J "$gen" ${extra:+--extra-packages "$extra"} -F "$apk"

# Library R classes (one large copy per library package) go to a second source root that only
# javac compiles (kotlin-maven-plugin's sourceDirs name only generated-sources/aapt): Kotlin code
# needs only the app's R, and the library classes need theirs at run time.
app_dir=${app_pkg//./\/}
(cd "$gen" && find . -name R.java ! -path "./$app_dir/R.java" -print0 | while IFS= read -r -d '' f; do
   mkdir -p "$genlib/$(dirname "$f")"; mv "$f" "$genlib/$f"; done)
find "$gen" -type d -empty -delete; mkdir -p "$gen"

cfg=$out/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$apk
android_merged_manifest=$manifest
android_custom_package=$app_pkg
PROPS
echo "aapt.sh: R.java for $app_pkg${extra:+:$extra}; $apk"
