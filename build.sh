set -e
npm ci
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -retrieve 'build/lib/[artifact]-[revision].[ext]'
cap=node_modules/@capacitor/android/capacitor/src/main
cp=build/lib/* res= pkgs=
for a in build/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  [ -d $d/res ] && res="$res -S $d/res"
  cp=$cp:$d/classes.jar
  pkgs=$pkgs:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
sed -i 's/<id name=/<item type="id" name=/' build/lib/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -S $cap/res $res \
  -A src/main/assets -A $cap/assets -I build/lib/android-all-*.jar --min-sdk-version 22 --target-sdk-version 34 \
  -F build/app.apk -J build --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
javac -d build/classes -cp "$cp" $(find src/main/java src/test/java $cap/java build -name '*.java')
java -cp "build/classes:src/test/resources:$cp" org.junit.runner.JUnitCore com.fendalix.dugsiapp.MainActivityTest
