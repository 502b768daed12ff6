#!/bin/bash
# Called by Maven (generate-sources) as: android-res.sh ANDROID_ALL_JAR
# after maven-dependency-plugin copied the AARs to target/aar/{main,test}; aapt2 is Debian's (package aapt).
#  - every AAR's classes.jar (and libs/*.jar) is unzipped into target/classes (test AARs: target/test-classes),
#    where javac and Surefire find them;
#  - aapt2 compiles each AAR's res/ and the app's src/main/res, links them (app last, so it wins) against the
#    framework resources inside android-all, writes R.java for the app and for every library package to
#    target/generated-sources/aapt, and target/app.ap_ (resources.arsc, manifest, assets) for Robolectric.
set -euo pipefail
ANDROID_JAR=$1
AAPT2=aapt2
T=target; X=$T/aar/x; FLAT=$T/aar/flat; GEN=$T/generated-sources/aapt
rm -rf "$X" "$FLAT" "$GEN"; mkdir -p "$X" "$FLAT" "$GEN" $T/classes $T/test-classes


overlays=(); pkgs=()
for scope in main test; do
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $T/aar/$scope/*.aar; do
    n=$(basename "$aar" .aar); d=$X/$n
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
    done
    [ $scope = main ] || continue
    if [ -d "$d/res" ]; then $AAPT2 compile --dir "$d/res" -o $FLAT/$n.zip; overlays+=(-R $FLAT/$n.zip); fi
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  done
done
rm -f $T/classes/META-INF/MANIFEST.MF $T/test-classes/META-INF/MANIFEST.MF

$AAPT2 compile --dir src/main/res -o $FLAT/app.zip
$AAPT2 link -I "$ANDROID_JAR" --manifest src/main/AndroidManifest.xml "${overlays[@]}" -R $FLAT/app.zip \
  --auto-add-overlay -A src/main/assets --java "$GEN" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o $T/app.ap_
