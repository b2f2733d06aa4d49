#!/usr/bin/env bash
# Jetifier for the served SmartRefresh 2.x AARs, which are compiled against the old support library:
# remaps their android.support.* references to the AndroidX/material names in <target>/classes/com/scwang/smart
# with ASM's ClassRemapper. Run by prepare.sh after the AARs are unpacked; a marker file makes it idempotent.
# Usage: bash build/jetify.sh <target dir>
set -euo pipefail
target=$1
classes="$target/classes"
dir="$classes/com/scwang/smart"
marker="$classes/.jetified-smartrefresh"
[ -d "$dir" ] || exit 0
sum() { find "$dir" -name '*.class' | LC_ALL=C sort | xargs md5sum | md5sum | cut -d' ' -f1; }
[ -f "$marker" ] && [ "$(cat "$marker")" = "$(sum)" ] && exit 0

m2=${M2_REPO:-$HOME/.m2/repository}
asm_v=9.7
asm="$m2/org/ow2/asm/asm/$asm_v/asm-$asm_v.jar"
commons="$m2/org/ow2/asm/asm-commons/$asm_v/asm-commons-$asm_v.jar"
tree="$m2/org/ow2/asm/asm-tree/$asm_v/asm-tree-$asm_v.jar"
if [ ! -f "$asm" ] || [ ! -f "$commons" ] || [ ! -f "$tree" ]; then
  mvn -q dependency:get -Dartifact=org.ow2.asm:asm-commons:$asm_v >&2
fi

src=$(mktemp -d)
trap 'rm -rf "$src"' EXIT
cat > "$src/Jetify.java" <<'JAVA'
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;

public class Jetify {
    static final String[][] PACKAGES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/animation/", "androidx/interpolator/view/animation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    };

    public static void main(String[] args) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(Paths.get(args[0]))) {
            files = s.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
        }
        Set<String> left = new TreeSet<>();
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] p : PACKAGES) {
                    if (name.startsWith(p[0])) return p[1] + name.substring(p[0].length());
                }
                if (name.startsWith("android/support/")) left.add(name);
                return name;
            }
        };
        int changed = 0;
        for (Path f : files) {
            byte[] in = Files.readAllBytes(f);
            ClassReader reader = new ClassReader(in);
            ClassWriter writer = new ClassWriter(0);
            reader.accept(new ClassRemapper(writer, remapper), 0);
            byte[] out = writer.toByteArray();
            if (!Arrays.equals(in, out)) {
                Files.write(f, out);
                changed++;
            }
        }
        System.out.println("jetify: " + changed + " of " + files.size() + " classes remapped");
        if (!left.isEmpty()) {
            System.err.println("jetify: no AndroidX name for " + left);
            System.exit(1);
        }
    }
}
JAVA
java -cp "$asm:$commons:$tree" "$src/Jetify.java" "$dir"
sum > "$marker"
