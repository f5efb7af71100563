#!/usr/bin/env bash
# Android side of the build, run by Maven (antrun) in generate-sources with the build directory as $1 and the JDK as $2:
# unpacks the AARs that maven-dependency-plugin copied to $1/aar/files (classes.jar into $1/classes, res/ and the
# manifest beside), then Debian's aapt links the app's res with the AARs' res, writes the R classes (app package,
# base package, each AAR package but androidx.cardview, whose R is checked in) and packs a resources apk, and the
# Robolectric test config that points at them. gcc builds the scanner's native stand-in (stubs/scanner) for this
# machine against the JDK's JNI headers, and it goes into the apk as lib/armeabi-v7a/libScanner.so: the
# apk is the app's ApplicationInfo.sourceDir under Robolectric, whose ABI is armeabi-v7a, and ReLinker copies the
# library from there into each sandbox's own app dir (a JVM loads one library file into one class loader only).
set -euo pipefail
out=$1
jdk=$2
root=$(cd "$(dirname "$0")/.." && pwd)
aar=$out/aar
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"
res=(-S "$root/src/main/res")
pkgs=de.codecentric.centerdevice.base.android
for f in "$aar"/files/*.aar; do
    d=$aar/$(basename "$f" .aar)
    if [ ! -f "$d/.done" ]; then
        rm -rf "$d" && mkdir -p "$d"
        unzip -qo "$f" -d "$d" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml || [ $? -eq 11 ]
        for j in "$d"/classes.jar "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qo "$j" -d "$out/classes" -x META-INF/MANIFEST.MF
        done
        touch "$d/.done"
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -d "$d/res" ]; then
        res+=(-S "$d/res")
        [ "$pkg" != androidx.cardview ] && pkgs=$pkgs:$pkg
    fi
done
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" --extra-packages "$pkgs" -F "$out/resources.apk"
mkdir -p "$out/native/lib/armeabi-v7a"
gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/native/lib/armeabi-v7a/libScanner.so" \
    "$root/stubs/scanner/scanner.c"
(cd "$out/native" && aapt add "$out/resources.apk" lib/armeabi-v7a/libScanner.so >/dev/null)
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=de.landbw.izlbw.izmyshare.android
PROPS
