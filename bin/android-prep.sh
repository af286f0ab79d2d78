#!/usr/bin/env bash
# Run by Maven (generate-sources) after maven-dependency-plugin copied every AAR into target/aar/.
# 1. extracts each AAR's classes.jar (and libs/*.jar) into target/classes, so javac and Robolectric see them;
# 2. compiles app + library resources with Debian's aapt into target/app.ap_ (which Robolectric reads, see
#    src/test/resources/com/android/tools/test_config.properties) and R.java for the app and each library package.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

mkdir -p "$T/classes" "$T/generated-sources/r"
res=(-S src/main/res)
pkgs=()
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d" && (cd "$d" && jar xf "$aar") && rm "$aar"  # re-copied each build: no stale AARs
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && jar xf "$j")
  done
  [ -d "$d/res" ] && res+=(-S "$d/res")
  # an R class is needed for each library with resources of its own or of its dependencies (non-empty R.txt)
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)" \
  -F "$T/app.ap_"
