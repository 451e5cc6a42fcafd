#!/usr/bin/env bash
# 解包 aar（classes.jar 进 classes，Robolectric 自带的测试 aar 进 test-classes），
# 一次 aapt 调用生成应用与各库的 R 以及 Robolectric 读取的资源包。
# 用法：build/aars.sh <target 目录>（由 pom 的 generate-sources 调用）
set -euo pipefail
T=$1
B=$(cd "$(dirname "$0")/.." && pwd)
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/aars" "$T/generated-sources/r"
res_args=(); pkgs=()
IFS=: read -ra aars < "$T/aars.txt" || true
for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$T/aars/$name"
    case "$name" in monitor-*|espresso-idling-resource-*) out="$T/test-classes" ;; *) out="$T/classes" ;; esac
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
        done
        touch "$dir/.done"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
mkdir -p "$T/assets"
aapt package -f -m --auto-add-overlay ${extra:+--extra-packages "$extra"} \
    -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${res_args[@]}" \
    -A "$T/assets" -I "$FW" -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.garralia.android_assemble
PROPS
