#!/usr/bin/env bash
# Android build step run by Maven (exec-maven-plugin, phase generate-sources).
#   $1 project basedir   $2 project.build.directory   $3 framework-res.apk (aapt2 -I)
# Inputs prepared by maven-dependency-plugin in phase initialize:
#   target/aar/main/*.aar  AARs of compile/runtime scope
#   target/aar/all/*.aar   every AAR incl. test-only ones
#   /usr/bin/aapt2         from Debian's package aapt (apt-get install aapt android-framework-res)
# Outputs:
#   target/classes, target/test-classes      classes.jar (+ libs/*.jar) of each AAR, unpacked
#   target/android/resources.ap_             linked resources (binary, for Robolectric)
#   target/android/R.txt                     full symbol table
#   target/generated-sources/android-r       R.java of every library package (not the app's:
#                                            src/main/java/.../R.java is committed)
#   target/test-classes/com/android/tools/test_config.properties   Robolectric's pointer to them
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$2; FW=$3
APP_PKG=com.syvirio.clipcasapp
COMMITTED_R=$BASE/src/main/java/${APP_PKG//.//}/R.java
AAPT2=/usr/bin/aapt2
OUT=$T/android
GEN=$T/generated-sources/android-r

if [ ! -f "$FW" ]; then
  echo "android-res: $FW not found (apt-get install android-framework-res)" >&2; exit 1
fi
rm -rf "$OUT" "$GEN"
mkdir -p "$OUT/aar" "$OUT/flat" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

unzip_to() {  # archive dir
  mkdir -p "$2"
  if command -v unzip >/dev/null 2>&1; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

overlays=()
libs=()   # "package R.txt" of each main AAR whose R.txt is not empty
for aar in "$T"/aar/all/*.aar; do
  name=$(basename "$aar" .aar); x=$OUT/aar/$name
  unzip_to "$aar" "$x"
  if [ -f "$T/aar/main/$name.aar" ]; then main=1; dest=$T/classes; else main=0; dest=$T/test-classes; fi
  for j in "$x"/classes.jar "$x"/libs/*.jar; do
    if [ -f "$j" ]; then unzip_to "$j" "$dest"; fi
  done
  rm -f "$dest/META-INF/MANIFEST.MF"
  [ "$main" = 1 ] || continue
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    "$AAPT2" compile --dir "$x/res" -o "$OUT/flat/$name.zip"
    overlays+=(-R "$OUT/flat/$name.zip")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -n 1)
  if [ -s "$x/R.txt" ]; then libs+=("$pkg $x/R.txt"); fi
done

"$AAPT2" compile --dir "$BASE/src/main/res" -o "$OUT/flat/app.zip"
# Pin the committed R.java's ids: every id, and each other entry whose resource exists.
RES=$BASE/src/main/res
{
  for f in "$RES"/*/*; do
    t=$(basename "$(dirname "$f")"); t=${t%%-*}; n=$(basename "$f"); n=${n%%.*}
    [ "$t" = values ] || echo "$t $n $n"
  done
  sed -n 's/.*<\(string\|color\|style\|string-array\|dimen\) name="\([^"]*\)".*/\1 \2/p' "$RES"/values/*.xml |
    awk '{ t = $1 == "string-array" ? "array" : $1; r = $2; gsub(/\./, "_", r); print t, r, $2 }'
} > "$OUT/present.txt"
mkdir -p "$OUT/public/values"
awk '
  FNR==NR { real[$1" "$2]=$3; next }
  FNR==1 { print "<resources>" }
  match($0, /class [A-Za-z_]+/) { type=substr($0, RSTART+6, RLENGTH-6) }
  /static final int [A-Za-z0-9_]+ *= *0x/ {
    s=$0; sub(/.*static final int /, "", s); split(s, a, /[ =;]+/)
    if (type=="id") name=a[1]; else if ((type" "a[1]) in real) name=real[type" "a[1]]; else next
    print "  <public type=\"" type "\" name=\"" name "\" id=\"" a[2] "\"/>"
  }
  END { print "</resources>" }
' "$OUT/present.txt" "$COMMITTED_R" > "$OUT/public/values/public.xml"
"$AAPT2" compile "$OUT/public/values/public.xml" -o "$OUT/flat"
# Libraries first, the app last: with -R, a later overlay wins. --auto-add-overlay lets
# overlays add new resources. The public.xml made above keeps the committed ids.
"$AAPT2" link -o "$OUT/resources.ap_" -I "$FW" \
  --manifest "$BASE/src/main/AndroidManifest.xml" \
  --auto-add-overlay --output-text-symbols "$OUT/R.txt" \
  "${overlays[@]}" -R "$OUT/flat/app.zip" -R "$OUT/flat/values_public.arsc.flat"

# The committed R.java must agree with what was linked.
awk '
  FNR==NR { if ($1=="int" && $2!="styleable") v[$2" "$3]=tolower($4); next }
  match($0, /class [A-Za-z_]+/) { type=substr($0, RSTART+6, RLENGTH-6) }
  /static final int [A-Za-z0-9_]+ *= *0x/ {
    s=$0; sub(/.*static final int /, "", s); split(s, a, /[ =;]+/)
    k=type" "a[1]; n++
    if (!(k in v)) { unused++ }
    else if (v[k]!=tolower(a[2])) { print "committed R: " k "=" a[2] " but linked as " v[k]; bad++ }
  }
  END { if (bad) exit 1; print "committed R.java: " n - unused " ids match the linked resources, " unused+0 " have no resource" }
' "$OUT/R.txt" "$COMMITTED_R"

# R.java of each library package: the symbols its R.txt lists, with the linked values.
for lib in "${libs[@]}"; do
  pkg=${lib%% *}; rtxt=${lib#* }
  [ "$pkg" = "$APP_PKG" ] && continue
  dir=$GEN/${pkg//.//}; mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR==NR { if ($1=="int[]") want["[] "$3]=1; else want[$2" "$3]=1; next }
    $1=="int[]" && (("[] "$3) in want) {
      s=$0; sub(/^[^{]*/, "", s)
      body["styleable"]=body["styleable"] "    public static final int[] " $3 " = " s ";\n"; next }
    $1=="int" && (($2" "$3) in want) {
      body[$2]=body[$2] "    public static final int " $3 " = " $4 ";\n" }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (t in body) print "  public static final class " t " {\n" body[t] "  }"
      print "}"
    }' "$rtxt" "$OUT/R.txt" > "$dir/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res: ${#overlays[@]} overlay args, ${#libs[@]} library R classes, resources in $OUT/resources.ap_"
