#!/bin/sh -e
# Unpacks AARs, links resources into target/app.apk, compiles Capacitor.
npm ci
mvn -B -q dependency:copy-dependencies
C=node_modules/@capacitor/android/capacitor/src/main
T=target
mkdir -p $T/aar $T/classes $T/flat $T/gen
for f in $T/dependency/*.aar; do
  d=$T/aar/$(basename $f .aar)
  unzip -qo $f -d $d
  unzip -qo $d/classes.jar -d $T/classes
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $T/flat/$(basename $d).zip
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -d'"' -f2)
done
aapt2 compile --dir $C/res -o $T/flat/capacitor.zip
aapt2 link -o $T/app.apk -I $T/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml \
  --auto-add-overlay -A src/main/assets -A $C/assets --java $T/gen \
  --custom-package com.getcapacitor.android --extra-packages ${P#:} $T/flat/*.zip
javac -d $T/classes -cp "$T/classes:$T/dependency/*" $(find $C/java $T/gen -name '*.java')
