#!/bin/bash
# Build step (exec-maven-plugin, generate-sources): unpacks the support aars that
# maven-dependency-plugin copied to target/aar, puts their classes in target/classes,
# and runs aapt over the app's resources and theirs to make R.java and target/resources.ap_.
set -e
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
args=() packages=()
for aar in target/aar/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${args[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
