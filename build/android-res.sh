#!/usr/bin/env bash
# Ressources Android, appelé par Maven (generate-sources) : bash build/android-res.sh <build.dir>
#  - les AAR androidx copiés par maven-dependency-plugin dans <build.dir>/aar (code) et
#    <build.dir>/aar-test (tests) : leur classes.jar va dans <build.dir>/classes (classpath de
#    compilation, des tests et d'exécution), resp. <build.dir>/aar-test-classes (tests) ;
#  - l'identifiant d'application com.normetec.prismandroid.cd80 remplace le paquet du manifeste
#    (com.normetec.prismandroid) dans le manifeste et dans la table des ressources, comme
#    getPackageName() le donne : PermissionsActivity cherche ses textes par nom dans
#    getPackageName() ; R reste dans com.normetec.prismandroid (--custom-package) ;
#  - aapt (Debian) lie src/main/res et le res/ de chaque AAR contre le framework de Debian et
#    génère R (ids final) dans <build.dir>/generated-sources/aapt, plus le paquet de
#    ressources <build.dir>/android/prism.ap_ ;
#  - test_config.properties indique à Robolectric ce paquet et le manifeste de l'application.
set -euo pipefail
racine=$(cd "$(dirname "$0")/.." && pwd)
cible=$(mkdir -p "$1" && cd "$1" && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
PAQUET=com.normetec.prismandroid
APPLICATION=com.normetec.prismandroid.cd80

android=$cible/android
gen=$cible/generated-sources/aapt
rm -rf "$android" "$gen" "$cible/aar-test-classes"
mkdir -p "$android/aar" "$gen" "$cible/classes" "$cible/aar-test-classes"

# classes d'un jar vers un dossier, sans son META-INF
classes() {
  if unzip -Z1 "$1" | grep -q '^META-INF/'; then unzip -qq -o "$1" -x 'META-INF/*' -d "$2"
  else unzip -qq -o "$1" -d "$2"; fi
}

sources=(-S "$racine/src/main/res")
paquets=()
for aar in "$cible"/aar/*.aar; do
  [ -e "$aar" ] || continue
  nom=$(basename "$aar" .aar)
  dossier=$android/aar/$nom
  unzip -q -o "$aar" -d "$dossier"
  [ -f "$dossier/classes.jar" ] && classes "$dossier/classes.jar" "$cible/classes"
  if [ -d "$dossier/res" ] && [ -n "$(ls -A "$dossier/res")" ]; then
    # aapt ne lit pas la forme <id name="x"/> d'aapt2
    find "$dossier/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    sources+=(-S "$dossier/res")
    paquets+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$dossier/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$cible"/aar-test/*.aar; do
  [ -e "$aar" ] || continue
  unzip -q -o -d "$android/test" "$aar" classes.jar
  classes "$android/test/classes.jar" "$cible/aar-test-classes"
  rm -f "$android/test/classes.jar"
done

extra=()
if [ ${#paquets[@]} -gt 0 ]; then
  extra=(--extra-packages "$(IFS=:; echo "${paquets[*]}")")
fi
sed "s/package=\"$PAQUET\"/package=\"$APPLICATION\"/" "$racine/src/main/AndroidManifest.xml" \
  > "$android/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay \
  -M "$android/AndroidManifest.xml" "${sources[@]}" -I "$FRAMEWORK" \
  --custom-package "$PAQUET" "${extra[@]}" \
  -J "$gen" -F "$android/prism.ap_"

# Robolectric : manifeste de l'application et ressources liées
config=$cible/generated-test-resources/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<FIN
android_resource_apk=$android/prism.ap_
android_merged_manifest=$android/AndroidManifest.xml
android_custom_package=$PAQUET
FIN
