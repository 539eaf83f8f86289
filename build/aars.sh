#!/usr/bin/env bash
# Unpacks the served AARs, puts their classes on the class paths, and links the app's resources
# with theirs into target/resources.ap_ (read by Robolectric) and R classes in one id space.
# Usage: aars.sh <basedir> <target dir> <framework-res.apk>
set -euo pipefail
base=$1; target=$2; framework=$3
app_package=com.gyjc.funwidgets
aar_dir=$target/aar
mkdir -p "$aar_dir" "$target/classes" "$target/test-classes"

list() { # the AAR paths of one list file, one a line (the file has no trailing newline)
  tr ':' '\n' < "$1" | while read -r x || [ -n "$x" ]; do [ -n "$x" ] && echo "$x"; done
}
unzip_to() { # archive, destination
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else python3 -m zipfile -e "$1" "$2"; fi
}

main_aars=$(list "$target/aars-main.txt")
test_aars=$(comm -13 <(echo "$main_aars" | sort) <(list "$target/aars-test.txt" | sort))

# Old AAR classes must not linger when the list changes.
stamp=$target/aars.list
if [ "$(cat "$stamp" 2>/dev/null)" != "$main_aars$test_aars" ]; then
  rm -rf "$target/classes" "$target/test-classes"
  mkdir -p "$target/classes" "$target/test-classes"
  echo "$main_aars$test_aars" > "$stamp"
fi

unpack() { # aar, class destination
  local name dir
  name=$(basename "$1" .aar); dir=$aar_dir/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip_to "$1" "$dir"
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.flata"
    fi
    touch "$dir/.done"
  fi
  if [ ! -f "$dir/.classes" ] || [ ! -f "$2/.aar-$name" ]; then
    [ -f "$dir/classes.jar" ] && unzip_to "$dir/classes.jar" "$2"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip_to "$jar" "$2"; done
    touch "$dir/.classes" "$2/.aar-$name"
  fi
}
for aar in $main_aars; do unpack "$aar" "$target/classes"; done
for aar in $test_aars; do unpack "$aar" "$target/test-classes"; done

# Link: the last -R wins, so the AARs go in reverse pom order and the app last.
manifest=$base/src/main/AndroidManifest.xml
res=$base/src/main/res
assets=$base/src/main/assets
inputs=$( (cat "$manifest" "$stamp"; find "$res" "$assets" -type f | sort | xargs cat; echo "$framework") | sha1sum)
if [ "$(cat "$target/link.sha1" 2>/dev/null)" == "$inputs" ] && [ -f "$target/resources.ap_" ]; then
  echo "aapt2: up to date"; exit 0
fi
overlays=()
for aar in $(echo "$main_aars" | tac); do
  flata=$aar_dir/$(basename "$aar" .aar)/res.flata
  [ -f "$flata" ] && overlays+=(-R "$flata")
done
rm -rf "$target/app-res.zip" "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
aapt2 compile --dir "$res" -o "$target/app-res.zip"
# Resources of res/ that a first-commit R file names keep the id given there.
mkdir -p "$target/public/values"
python3 "$base/build/public_ids.py" "$base/src/main/java" "$res" > "$target/public/values/public.xml"
aapt2 compile "$target/public/values/public.xml" -o "$target/public"
aapt2 link -I "$framework" --manifest "$manifest" --auto-add-overlay "${overlays[@]}" \
  "$target/app-res.zip" "$target/public/values_public.arsc.flat" -A "$assets" \
  --java "$target/generated-sources/r" --output-text-symbols "$target/R.txt" -o "$target/resources.ap_"

# The app's R gets non-final nested classes; every other package that code names gets an R
# whose nested classes extend them, so all share one id space.
app_r=$target/generated-sources/r/${app_package//.//}/R.java
sed -i 's/public static final class /public static class /' "$app_r"
types=$(grep -o 'public static class [a-z_]*' "$app_r" | awk '{print $4}')
packages=$(for aar in $main_aars; do
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar_dir/$(basename "$aar" .aar)/AndroidManifest.xml" | head -1
done; cat "$base/build/r-packages.txt")
for pkg in $(echo "$packages" | sort -u); do
  [ "$pkg" == "$app_package" ] && continue
  dir=$target/generated-sources/r/${pkg//.//}
  mkdir -p "$dir"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do
      # a nested class that a first-commit top-level R\$x file already declares would clash
      [ -f "$base/src/main/java/${pkg//.//}/R\$$t.java" ] && [ "$pkg.$t" != "com.selmenix.edit.mipmap" ] && continue
      echo "  public static final class $t extends $app_package.R.$t {}"
    done
    echo "}"
  } > "$dir/R.java"
done
echo "$inputs" > "$target/link.sha1"
