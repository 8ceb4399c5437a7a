#!/usr/bin/env bash
# Maven's generate-sources step for the Android parts: unpacks the AARs that maven-dependency-plugin
# copied to target/aar (main) and target/aar-test (tests only), puts their classes on the class
# paths, runs aapt over the app's and the AARs' resources (R classes and target/resources.ap_) and
# writes the file that tells Robolectric where the manifest, resources and R package are.
set -euo pipefail
cd "$(dirname "$0")/.."
target=$PWD/target
r_package=com.rennenex.translator.core
# Packages of this project (and of stubs/lib) whose classes import an R of their own.
own_packages=com.rennenex.premium:com.sellevex.premium:com.sellevex.mediacion.admob:com.zenvafen.helper:com.danielstone.materialaboutlibrary

unpack() { # $1: folder of AARs, $2: classes folder
    [ -d "$1" ] || return 0
    find "$1" -name '*.aar' | sort | while read -r aar; do
        dir=${aar%.aar}
        if [ ! -d "$dir" ]; then
            unzip -qo "$aar" -d "$dir"
            # aapt 1 rejects format= on android: attributes (constraintlayout has them).
            find "$dir" -path '*/res/values*' -name '*.xml' -exec \
                sed -i -E -e 's/(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"/\1/g' \
                    -e 's/<attr format="[^"]*"[[:space:]]+(name="android:)/<attr \1/g' {} +
        fi
        mkdir -p "$2"
        for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qqo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' || true
        done
        true
    done
}
unpack "$target/aar" "$target/classes"
unpack "$target/aar-test" "$target/test-classes"

res_args=(-S src/main/res)
packages=$own_packages
while read -r dir; do
    manifest=$dir/AndroidManifest.xml
    [ -f "$manifest" ] || continue
    pkg=$(grep -o 'package="[^"]*"' "$manifest" | head -1 | cut -d'"' -f2)
    [ -n "$pkg" ] && packages=$packages:$pkg
    # The old support libraries' attributes clash with AndroidX's: their R comes from the app's
    # merged resources through --extra-packages alone.
    case "$dir" in */com/android/support/*|*/android/arch/*) continue ;; esac
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
done < <(find "$target/aar" -name '*.aar' | sed 's/\.aar$//' | sort)

mkdir -p "$target/generated-sources/r" src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${res_args[@]}" -A src/main/assets \
    --custom-package "$r_package" --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$r_package
EOF
