#!/usr/bin/env bash
# Build step run by Maven at generate-sources (pom.xml, antrun): Maven puts no AAR on a class path, and no
# Android plugin runs here, so this script does what the Android build would:
#  1. unpacks each AAR of target/aars, puts its classes.jar (and libs/*.jar) into target/classes;
#  2. mends the AAR resources that Debian's aapt (v1) cannot read (build notes in README);
#  3. runs aapt over src/main/res (and src/main/assets) and the AARs' res: R for the app and the extra packages, and the packed
#     resources (target/resources.ap_) that Robolectric loads;
#  4. writes R2 for the packages that ButterKnife binds through R2 (tidalmusic);
#  5. writes com/android/tools/test_config.properties for Robolectric;
#  6. links the compile set (the pom's compile.includes less compile.excludes) into target/src-set, and the tests
#     (less compile.excludes) into target/test-set.
set -euo pipefail
target=$1 app_package=$2 extra=$3 includes=${4:-.} excludes=${5:-^$}
root=$(pwd)
framework=/usr/share/android-framework-res/framework-res.apk
# Packages whose R the first commit holds; aapt must not write a second one.
given_r=" androidx.cardview androidx.lifecycle.ktx androidx.lifecycle.viewmodel.savedstate com.shockwave.pdfium "

mkdir -p "$target/classes" "$target/aar" "$target/generated-sources/r"
res_args=()
[ -d src/main/res ] && res_args+=(-S src/main/res)
[ -d stubs/res ] && res_args+=(-S stubs/res)
[ -d src/main/assets ] && res_args+=(-A src/main/assets)
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA'
    done
    if [ -d "$dir/res" ]; then
      # Fix 1: <id name="x"/> in values (lifecycle, savedstate).
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      # Fix 2: constraintlayout redefines android: attrs with a format.
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="(android:[A-Za-z]+)"#<attr name="\1"#g; s#(<attr name="android:[A-Za-z]+") format="[^"]*"#\1#g' {} +
      # Fix 3: forward @id/ references in material layouts.
      find "$dir/res" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  case "$given_r" in *" $pkg "*) ;; *) extra="$extra:$pkg" ;; esac
done

# Jetify the AARs that still call the old support library (stubs/README: SmartRefresh 2.x).
if [ -f build/jetify.sh ]; then bash build/jetify.sh "$target"; fi

rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --custom-package "$app_package" --extra-packages "$extra" \
  -F "$target/resources.ap_"

# ButterKnife's R2: R's names as compile-time constants for annotations.
for pkg in com.selnolia.tidalmusic; do
  r="$target/generated-sources/r/${pkg//.//}/R.java"
  [ -f "$r" ] && sed 's/public final class R {/public final class R2 {/' "$r" > "${r%R.java}R2.java"
done

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=$app_package
PROPS

for kind in main test; do
  set_dir="$target/$([ $kind = main ] && echo src-set || echo test-set)"
  rm -rf "$set_dir"; mkdir -p "$set_dir"
  [ -d "$root/src/$kind/java" ] || continue
  cp -rs "$root/src/$kind/java/." "$set_dir"
  ( cd "$set_dir" && all=$(find . -type l | sed 's#^\./##') &&
    { [ $kind = test ] || grep -Ev "$includes" <<< "$all" || true; grep -E "$excludes" <<< "$all" || true; } | xargs -r rm -f )
done
