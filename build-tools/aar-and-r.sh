#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that copy-dependencies put in target/aar/<scope>
# (their classes into target/classes, test-scope ones into target/test-classes) and has Debian's aapt
# make R for the app and each library, and the resources apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
mkdir -p "$t/classes" "$t/test-classes" "$t/aar-unpacked" "$t/generated-sources/r" "$t/no-source-path"

res_args=() packages=()
for aar in "$t"/aar/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir="$t/aar-unpacked/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        dest="$t/classes"
        [ "$scope" = test ] && dest="$t/test-classes"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            # unzip says 11 when a jar has no META-INF to leave out
            [ -f "$jar" ] && { unzip -qo "$jar" -d "$dest" -x 'META-INF/*' || [ $? -eq 11 ]; }
        done
    fi
    [ "$scope" = test ] && continue
    [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res_args+=(-S "$dir/res")
    if [ -f "$dir/R.txt" ] && [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$extra" "${assets[@]}" \
    -F "$t/resources.ap_"
# src/main/java holds Manifest.java with the same permission names
rm -f "$t/generated-sources/r/com/almelin/student/Manifest.java"
