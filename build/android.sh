#!/usr/bin/env bash
# Android resource step of the Maven build (generate-sources): unpacks the AARs that Maven copied to
# target/aar, lays their classes into the output folders, compiles the app's and the AARs' res with
# Debian's aapt into target/resources.ap_ and writes the library R classes and Robolectric's config.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-x
res=() pkgs=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    # aapt1 reads neither <id name=".."/> nor a format on a redeclared android: attr.
    [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
  fi
  case $name in androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ] && [[ $name != androidx.test* ]]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
gen=$T/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW -F $T/resources.ap_ \
  -J "$gen" -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# The committed R classes are compiled as they are; aapt's app R is only checked against them.
mv "$gen/com/example/superclean/R.java" $T/aapt-R.java
rm -rf "$gen/androidx/lifecycle/viewmodel/savedstate" "$gen/androidx/cardview"
python3 - src/main/java/com/example/superclean/R.java $T/aapt-R.java <<'PY'
import re, sys
def ids(f):
    out, cls = {}, None
    for line in open(f):
        m = re.search(r'class (\w+)', line)
        if m: cls = m.group(1)
        m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-f]+|\d+);', line)
        if m and cls != 'styleable': out[cls + '.' + m.group(1)] = int(m.group(2), 0)
    return out
committed, made = ids(sys.argv[1]), ids(sys.argv[2])
bad = [k for k in made if k in committed and committed[k] != made[k]]
if bad: sys.exit('resource ids differ from the committed R.java: ' + ', '.join(bad))
PY
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.example.superclean
P
