#!/bin/sh
# Run by exec-maven-plugin in generate-sources (cwd = project dir), right after
# maven-dependency-plugin copied every .aar dependency (transitive + test ones) to target/aar.
set -e
T=target S= P=
for a in $T/aar/*.aar; do
  x=${a%.aar}; rm -rf $x; unzip -qo $a -d $x
  if [ -d $x/res ]; then
    S="$S -S $x/res"
    # aapt1 rejects <id name=../> (lifecycle 2.3, savedstate 1.1) and format= on android: attrs (constraintlayout 2.x)
    find $x/res -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  fi
  # every library with a non-empty R.txt needs its own R class (package taken from its manifest)
  if [ -s $x/R.txt ]; then P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml)"; fi
  # library classes go straight into target/classes => on javac's and surefire's classpath
  for j in $x/classes.jar $x/libs/*.jar; do if [ -f $j ]; then unzip -qo $j -d $T/classes; fi; done
done
mkdir -p $T/generated-sources/r $T/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -A src/main/assets $S \
  -J $T/generated-sources/r --extra-packages ${P#:} -F $T/resources.ap_
# Robolectric (binary resources) reads /com/android/tools/test_config.properties from the test classpath
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
