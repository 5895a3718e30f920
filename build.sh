# Builds, packs the resources under R.java's ids with aapt, and runs the tests.
set -e
mvn -q test-compile
m=~/.m2/repository
rm -rf target/res; cp -r src/main/res target
awk 'BEGIN{print "<resources>"}/class/{t=$5}/int/{sub(";","",$6);if(t=="id")print "<item type=\"id\" name=\""$4"\"/>";print "<public type=\""t"\" name=\""$4"\" id=\""$6"\"/>"}END{print "</resources>"}' src/main/java/com/ralnerex/science15161/R.java >target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $m/org/robolectric/android-all/*/*.jar -F target/res.apk
unzip -p $m/androidx/test/monitor/*/*.aar classes.jar >target/m.jar
unzip -oq target/m.jar -d target/test-classes
mvn -q surefire:test
