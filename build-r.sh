#!/bin/bash
# Run by Maven before compiling: unpacks the AARs in target/aar, puts their classes in target/classes,
# and has aapt make R for the app and each library, and the resources that Robolectric reads.
set -e
cd target
res="-S ../src/main/res" packages=
for aar in aar/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    [ -d "$dir/res" ] && res="$res -S $dir/res"
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
mkdir -p generated-sources/r classes/com/android/tools
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml $res -J generated-sources/r \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.apk --extra-packages "${packages#:}"
printf '%s\n' "android_resource_apk=$PWD/resources.apk" android_custom_package=com.lanvifen.notepage \
    "android_merged_manifest=$(dirname "$PWD")/src/main/AndroidManifest.xml" > classes/com/android/tools/test_config.properties
