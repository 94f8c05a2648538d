#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied to
# target/aar (Maven puts no AAR on a class path) and makes the R classes and the resource
# package (target/resources.ap_, read by Robolectric) with Debian's aapt.
set -euo pipefail
root=$(cd "$(dirname "$0")" && pwd)
target=$1

unpack() { # $1: main or test; $2: the class folder that gets their classes
    for aar in "$target/aar/$1"/*.aar; do
        dir="$target/aar-unpacked/$1/$(basename "$aar" .aar)"
        rm -rf "$dir"
        mkdir -p "$dir" "$2"
        (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then (cd "$2" && jar xf "$jar"); fi
        done
    done
}
unpack main "$target/classes"
unpack test "$target/test-classes"

res=(-S "$root/src/main/res")
packages=()
for dir in "$target"/aar-unpacked/main/*; do
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$target/generated-sources/r" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
