#!/bin/sh
# Run by Maven (exec-maven-plugin, phase generate-sources), see pom.xml. Argument: the class path of
# the build tools (Jetifier, AGP's manifest merger), i.e. the exec plugin's dependencies.
# In:  target/aars.txt, target/test-aars.txt  ':'-separated AAR files (dependency:build-classpath)
#      target/processors/*.jar                annotation processors to jetify (dependency:copy)
# Out: target/jetified/       support-library AARs/jars rewritten to androidx (Jetifier)
#      target/classes/        classes of every main-scope AAR, so javac and surefire see them
#      target/test-classes/   classes of every test-scope AAR (androidx.test:monitor, ...)
#      target/generated-sources/r/  R.java for the app package and for every AAR package with resources
#      target/app.ap_         resources.arsc + compiled XML + binary manifest + assets, read by Robolectric
set -eu
cd "$(dirname "$0")"
TOOLS_CP=$1
T=target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# app packages whose R the code imports (no hand-written R of the first commit there)
APP_PACKAGES=com.privinia.client.android.community:com.privinia.client.android.module_user:com.privinia.saas.login:\
com.privinia.core.module_wiki:com.privinia.core.detail_long_article:com.privinia.core.detail_dianping:\
com.privinia.core.zzuifeature.library:com.privinia.core.compat:com.geetest.sdk
rm -rf $T/jetified $T/aar $T/res $T/assets $T/generated-sources/r
mkdir -p $T/jetified $T/aar $T/res $T/assets $T/classes $T/test-classes $T/generated-sources/r
aars=$(tr ':' ' ' < $T/aars.txt)

# 1. Jetifier, as Gradle's android.enableJetifier=true: libraries built against the old support
#    library (android.support.*) get their references rewritten to androidx. androidx's own
#    artifacts are left alone (as AGP does); a library that already uses androidx is skipped.
java -cp "$TOOLS_CP" build/Jetify.java $T/jetified \
  $(printf '%s\n' $aars | grep -v '/androidx/') $T/processors/*.jar

# 2. aapt v1 (Debian's, 10.0.0) does not know some aapt2 shorthands used by newer AARs (and by
#    layouts written for AGP). Rewrite them on the unpacked copy:
#      <id name="x"/>                        -> <item type="id" name="x"/>
#      <attr format="..." name="android:x"/> -> <attr name="android:x"/>   (in declare-styleable)
#      "@id/x" (forward reference)           -> "@+id/x"                   (layouts, xml, menus, ...)
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"[ ]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  find "$1" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}

# 3. Unpack every AAR: classes -> target/classes, res/ -> one aapt -S each, assets merged
cp -R src/main/res $T/res/app
fix_res $T/res/app
res="-S $T/res/app"; pkgs=""; manifests=""
for aar in $aars; do
  name=$(basename "$aar" .aar)
  if [ -f "$T/jetified/$name.aar" ]; then aar=$T/jetified/$name.aar; fi
  d=$T/aar/$name
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then fix_res "$d/res"; res="$res -S $d/res"; fi
  if [ -d "$d/assets" ]; then cp -R "$d/assets/." $T/assets/; fi
  manifests="$manifests:$d/AndroidManifest.xml"
  # library code reads its own <package>.R: one is generated for every AAR that has resources
  if [ -s "$d/R.txt" ]; then pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"; fi
done
for aar in $(tr ':' ' ' < $T/test-aars.txt); do
  unzip -p "$aar" classes.jar > $T/test-aar.jar
  unzip -qo $T/test-aar.jar -d $T/test-classes
done
if [ -d src/main/assets ]; then cp -R src/main/assets/. $T/assets/; fi

# 4. Merge the manifests (AAR activities, providers, permissions, ${applicationId}), as AGP does
java -cp "$TOOLS_CP" com.android.manifmerger.Merger --main src/main/AndroidManifest.xml \
  --libs "${manifests#:}" --log WARNING --out $T/AndroidManifest.xml

# 5. aapt: the first -S wins over later ones, so the app comes first, then the AARs in Maven's
#    dependency order. Writes R.java (app + --extra-packages) and the resource APK.
aapt package -f -m --auto-add-overlay \
  -M $T/AndroidManifest.xml -I "$FRAMEWORK" \
  $res -A $T/assets \
  -J $T/generated-sources/r --extra-packages "${pkgs#:}:$APP_PACKAGES" \
  -F $T/app.ap_

# 6. The first commit's com/google/android/material/R$drawable.java stands for material's drawable
#    class: the generated nested one would be a duplicate class
sed -i '/^    public static final class drawable {/,/^    }/d' $T/generated-sources/r/com/google/android/material/R.java
