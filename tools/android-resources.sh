#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml). It
#  1. lays out target/build-src: the sources of src/main/java and stubs/*/java, less those named in tools/not-built.txt;
#  2. unpacks the AARs that Maven resolved (their classes go to target/classes or target/test-classes);
#  3. compiles the resources of the app, of the in-tree libraries in stubs/ and of the AARs with Debian's aapt
#     into target/android/resources.ap_, and writes the R classes (full ones for the app's two packages,
#     small ones from each library's R.txt, with the final ids).
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
T=$base/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PACKAGES=com.zalderex

# 1. Sources
rm -rf "$T/build-src"
mkdir -p "$T/build-src"
grep -v -e '^#' -e '^[[:space:]]*$' tools/not-built.txt | sort -u > "$T/not-built.sorted"
{
  (cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./|src/main/java/|')
  for s in stubs/*/java; do if [ -d "$s" ]; then (cd "$s" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed "s|^\./|$s/|"); fi; done
} | sort -u > "$T/all-sources.txt"
comm -23 "$T/all-sources.txt" "$T/not-built.sorted" | while read -r f; do
  rel=${f#src/main/java/}
  rel=${rel#stubs/*/java/}
  mkdir -p "$T/build-src/$(dirname "$rel")"
  ln -s "$base/$f" "$T/build-src/$rel"
done

# 2. AARs
unpack_aars() { # list-file, classes-dir
  local list=$1 classes=$2
  [ -s "$list" ] || return 0
  tr ':' '\n' < "$list" | grep '\.aar$' | sort | while read -r aar; do
    local name
    name=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")_$(basename "$aar" .aar)
    local dir=$T/aars/unpacked/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      if [ -d "$dir/res" ]; then
        find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)$' -exec rm -rf {} +
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i \
          -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
          -e 's|<attr format="[^"]*" name="android:\([^"]*\)"|<attr name="android:\1"|g' \
          -e 's|<attr name="android:\([^"]*\)" format="[^"]*"|<attr name="android:\1"|g' \
          -e 's|<dimen name="\([^"]*\)">\([-0-9.]*%\)</dimen>|<item type="dimen" format="fraction" name="\1">\2</item>|g' {} +
      fi
      mkdir -p "$classes"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*.kotlin_module' >/dev/null 2>&1 || true
      done
      touch "$dir/.done"
    fi
    echo "$dir"
  done
}
mkdir -p "$T/aars" "$T/android"
unpack_aars "$T/aars/main-aars.txt" "$T/classes" > "$T/aars/main-dirs.txt"
unpack_aars "$T/aars/test-aars.txt" "$T/test-classes" > /dev/null

# 3. Resources
libs=()   # in-tree libraries and AARs: dirs holding res/, R.txt and AndroidManifest.xml
for s in stubs/*; do if [ -d "$s/res" ]; then libs+=("$base/$s"); fi; done
while read -r d; do libs+=("$d"); done < "$T/aars/main-dirs.txt"

stamp=$T/android/stamp
if [ -f "$stamp" ] && [ -f "$T/android/resources.ap_" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml stubs tools "$T/aars/main-dirs.txt" -newer "$stamp" 2>/dev/null | head -n1)" ]; then
  echo "android resources: up to date"
  exit 0
fi

resdirs=()
[ -d src/main/res ] && resdirs+=(-S "$base/src/main/res")
for l in "${libs[@]}"; do if [ -d "$l/res" ]; then resdirs+=(-S "$l/res"); fi; done

# Every @+id/ is declared up front, so that a forward @id/ reference resolves.
ids=$T/android/ids-res/values
mkdir -p "$ids"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for ((i = 1; i < ${#resdirs[@]}; i += 2)); do
    grep -rhoE '@\+id/[A-Za-z0-9_.]+' "${resdirs[i]}" 2>/dev/null || true
  done | sed 's|@+id/||' | sort -u | sed 's|.*|  <item type="id" name="&"/>|'
  echo '</resources>'
} > "$T/android/ids.xml.new"
cmp -s "$T/android/ids.xml.new" "$ids/ids.xml" || cp "$T/android/ids.xml.new" "$ids/ids.xml"
rm -f "$T/android/ids.xml.new"

assets=()
[ -d src/main/assets ] && assets+=(-A "$base/src/main/assets")
for l in "${libs[@]}"; do if [ -d "$l/assets" ]; then assets+=(-A "$l/assets"); fi; done

rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r"
cmd=(aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" -I "$FRAMEWORK"
  "${resdirs[@]}" -S "$T/android/ids-res" "${assets[@]}" -J "$T/generated-sources/r" --extra-packages "$APP_PACKAGES"
  --output-text-symbols "$T/android" -F "$T/android/resources.ap_")
printf '%q ' "${cmd[@]}" > "$T/android/aapt-command.sh"
"${cmd[@]}"

# Library R classes, from each library's R.txt with the final ids of target/android/R.txt.
for l in "${libs[@]}"; do
  [ -f "$l/R.txt" ] && [ -f "$l/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$l/AndroidManifest.xml" | head -n1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$pkg" ] || continue
  out=$T/generated-sources/r/${pkg//.//}/R.java
  [ -f "$out" ] && continue
  mkdir -p "$(dirname "$out")"
  sort -k2,2 -s "$l/R.txt" | awk -v pkg="$pkg" '
    FNR == NR { key = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); final[key] = v; next }
    {
      key = $2 " " $3
      if (!(key in final)) next
      if ($2 != type) { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
      print "    public static final " $1 " " $3 " = " final[key] ";"
    }
    END { if (type != "") print "  }"; print "}" }
    BEGIN { print "package " pkg ";\n\npublic final class R {" }
  ' "$T/android/R.txt" - > "$out"
done
touch "$stamp"
echo "android resources: $T/android/resources.ap_"
