#!/usr/bin/env bash
# Android part of the Maven build (generate-sources): puts the AARs' classes on the class path and
# makes the resource table and every R class with Debian's aapt.
# usage: android.sh <project dir> <target dir>
set -euo pipefail
base=$1 target=$2
out=$target/android aars=$target/aars
mkdir -p "$out" "$aars" "$target/classes" "$target/test-classes"
list() { tr ':' '\n' < "$out/$1-aars.txt" | grep -v '^$' || true; }
main=$(list main)
res_args=() packages=()
for aar in $(list test); do
    name=$(basename "$aar" .aar) dir=$aars/$(basename "$aar" .aar)
    if [ ! -e "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
        if [ -d "$dir/res" ]; then
            # aapt v1 reads neither API 30+ folders, android:lStar nor <id name=".."/>
            find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v([3-9][0-9])([^0-9].*)?$' -exec rm -rf {} +
            { grep -rl 'android:lStar' "$dir/res" || true; } | xargs -r sed -i '/android:lStar/d'
            { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g'
        fi
        touch "$dir/.done"
    fi
    dest=$target/test-classes
    if grep -qxF "$aar" <<<"$main"; then dest=$target/classes; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
rm -rf "$out/gen" && mkdir -p "$out/gen" "$out/assets"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -m -J "$out/gen" -F "$out/resources.ap_"
javac -nowarn -d "$target/classes" $(find "$out/gen" -name '*.java')
