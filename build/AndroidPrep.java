// Build step run by Maven (see pom.xml): unpacks the Android libraries' AARs, links every resource with
// Debian's aapt into R sources and a resource apk, and writes Robolectric's test config.
//   java build/AndroidPrep.java <project dir> <build dir> <framework-res.apk> <android-all jar>
import java.io.*;
import java.lang.module.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every helper is static and keeps no state. The steps share only the build directory: they read
 * aar/ and aar-test/ and write aar-unpacked/, aar-res/, generated-sources/r/, resources.ap_ and
 * android-all-nojdk.jar.
 */
public class AndroidPrep {
    // SmartRefreshLayout's served builds name the old support library; these turn its names into AndroidX ones.
    static final String[][] SUPPORT_TO_ANDROIDX = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath();
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        List<String> resDirs = new ArrayList<>(), packages = new ArrayList<>();
        // Each pair names a source folder under the build directory and the output folder that its
        // AAR classes are unpacked into, so only the test classpath sees the test-scope AARs.
        for (String[] set : new String[][] {{"aar", "classes"}, {"aar-test", "test-classes"}}) {
            Path dir = target.resolve(set[0]);
            if (!Files.isDirectory(dir)) continue;
            // The sorted listing fixes the order, so when two AARs hold the same entry path, the
            // later AAR's file overwrites the earlier one.
            for (Path aar : list(dir)) {
                // For example, lib-1.0.aar unpacks to aar-unpacked/lib-1.0, and the same name
                // later picks its aar-res folder.
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = target.resolve("aar-unpacked").resolve(name);
                unzip(Files.readAllBytes(aar), out, null);
                // Only AARs whose file name starts with "refresh-" get their class files passed
                // through toAndroidX, and all others are copied byte for byte.
                boolean rewrite = name.startsWith("refresh-");
                Path dest = set[1].equals("classes") ? classes : testClasses;
                List<Path> jars = new ArrayList<>();
                if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
                // Jars under libs/ are unpacked into the same output folder as classes.jar.
                if (Files.isDirectory(out.resolve("libs"))) jars.addAll(list(out.resolve("libs")));
                for (Path jar : jars) unzip(Files.readAllBytes(jar), dest, rewrite ? AndroidPrep::toAndroidX : null);
                Path res = out.resolve("res");
                // Resources are taken from main-scope AARs only, and an absent or empty res folder
                // adds nothing.
                if (set[1].equals("classes") && Files.isDirectory(res) && list(res).size() > 0) {
                    Path copy = target.resolve("aar-res").resolve(name);
                    copyRes(res, copy);
                    resDirs.add(copy.resolve("res").toString());
                    // Every main-scope AAR with resources must ship an AndroidManifest.xml,
                    // because readString throws otherwise and the build stops.
                    String manifest = Files.readString(out.resolve("AndroidManifest.xml"));
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    // Only the first package attribute is taken, and each package is listed once.
                    // These packages feed --extra-packages, so aapt also writes an R class in each
                    // library's package.
                    if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
                }
            }
        }
        Path gen = target.resolve("generated-sources").resolve("r");
        Files.createDirectories(gen);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path apk = target.resolve("resources.ap_");
        // -m with -J writes R.java under package folders, and --auto-add-overlay lets the extra -S
        // folders add resources that the app's own res lacks, not only override existing ones.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-S", base.resolve("src/main/res").toString()));
        // The app's res comes first and the library folders follow in sorted AAR order, which is
        // the order aapt receives them in.
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        // -I links against the framework apk given as the third argument, -J names the R source
        // folder and -F names the packaged resource apk.
        cmd.addAll(List.of("-I", args[2], "-J", gen.toString(), "-F", apk.toString()));
        // Packages are joined with colons, so for example a.b and c.d become "a.b:c.d".
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        // inheritIO sends aapt's output to the build log, and a non-zero exit aborts before the
        // jar copy and the test config are made.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        stripJdkPackages(Paths.get(args[3]), target.resolve("android-all-nojdk.jar"));
        // Written under test-classes so that the file is on the test classpath at
        // com/android/tools/test_config.properties, where Robolectric looks it up as a resource.
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Both paths are absolute, because base and target were made absolute at the start, so the
        // tests find them from any working directory.
        Files.writeString(config, "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk
                + "\nandroid_custom_package=com.lorsatec.www\n");
    }

    // ECJ can't take java.* from both the JDK and android-all: a copy of android-all without the JDK's packages.
    static void stripJdkPackages(Path androidAll, Path out) throws IOException {
        // An existing output is kept as it is, so a changed android-all jar needs this file
        // removed first.
        if (Files.exists(out)) return;
        Set<String> jdk = new HashSet<>();
        // Collects the dotted package names of every module in the running JDK, such as java.lang
        // or javax.net.
        for (ModuleReference m : ModuleFinder.ofSystem().findAll()) jdk.addAll(m.descriptor().packages());
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(androidAll));
             ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                int slash = e.getName().lastIndexOf('/');
                // For "java/lang/Object.class" the folder "java/lang" becomes java.lang, which is
                // a JDK package, so the entry is dropped. Directory entries are always dropped,
                // and entries with no folder part are always kept.
                if (e.isDirectory() || slash > 0 && jdk.contains(e.getName().substring(0, slash).replace('/', '.'))) continue;
                // A fresh entry with only the name lets ZipOutputStream work out size, CRC and
                // compression itself instead of reusing the source entry's values.
                zip.putNextEntry(new ZipEntry(e.getName()));
                in.transferTo(zip);
            }
        }
    }

    /**
     * Returns the entries of dir sorted by path and closes the directory stream that the listing
     * holds.
     */
    static List<Path> list(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) { return s.sorted().collect(Collectors.toList()); }
    }

    /**
     * Takes the bytes of one class file and returns the bytes to write. Unlike
     * java.util.function.Function, it may throw IOException, as toAndroidX does.
     */
    interface Rewriter { byte[] apply(byte[] classFile) throws IOException; }

    /**
     * Extracts every file entry of an in-memory zip below dest, passing .class entries through the
     * rewriter when it is not null.
     */
    static void unzip(byte[] zip, Path dest, Rewriter rewriter) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // An entry whose normalized path would fall outside dest, such as "../x", is
                // skipped.
                if (!out.startsWith(dest)) continue;
                byte[] data = in.readAllBytes();
                if (rewriter != null && e.getName().endsWith(".class")) data = rewriter.apply(data);
                // Folders are created per file because directory entries were skipped above, and
                // existing files are overwritten.
                Files.createDirectories(out.getParent());
                Files.write(out, data);
            }
        }
    }

    // Copies an AAR's res/ with the three rewrites that Debian's aapt (v1) needs.
    static void copyRes(Path res, Path copy) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The path below res is kept, so res/layout/a.xml lands at copy/res/layout/a.xml.
                Path out = copy.resolve("res").resolve(res.relativize(f).toString());
                Files.createDirectories(out.getParent());
                // The immediate folder name, such as values-v21 or layout-land, decides by its
                // prefix which rewrite applies.
                String folder = f.getParent().getFileName().toString();
                // Non-XML files such as images are copied unchanged, and XML outside values* and
                // layout* folders is read and written back unchanged.
                if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
                String text = Files.readString(f);
                if (folder.startsWith("values")) {
                    // For example, <id name="top"/> becomes <item type="id" name="top"/>.
                    text = text.replaceAll("<id\\s+name=\"([^\"]*)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Strips format from attr declarations of android: attributes, so <attr
                    // name="android:textColor" format="color"/> becomes <attr
                    // name="android:textColor"/>. quoteReplacement keeps any $ or \ in the tag
                    // from being read as a group reference.
                    text = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(text)
                            .replaceAll(m -> Matcher.quoteReplacement(m.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                } else if (folder.startsWith("layout")) {
                    // Turns every quoted @id/ reference into @+id/, so an id first named in a
                    // layout is created there instead of needing an existing declaration.
                    text = text.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(out, text);
            }
        }
    }

    // Rewrites the class names in a class file's constant pool (its UTF-8 entries); the rest is kept as is.
    static byte[] toAndroidX(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The magic number, then the minor and major version read together as one int, are copied
        // unchanged.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // The count is one more than the number of entries because slot 0 is unused, which is why
        // the loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // The entry count and the indices never change, so every index elsewhere in the file stays
        // valid after an entry grows or shrinks.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1: {
                    byte[] b = new byte[in.readUnsignedShort()];
                    in.readFully(b);
                    // ISO-8859-1 maps each byte to one char and back, so non-ASCII modified-UTF-8
                    // bytes survive untouched and the written length counts bytes, not chars.
                    String text = new String(b, StandardCharsets.ISO_8859_1);
                    // The pairs apply in table order, so the ViewPager pair must come before the
                    // general v4/view/ one. For example, "Landroid/support/v4/app/Fragment;"
                    // becomes "Landroidx/fragment/app/Fragment;".
                    for (String[] r : SUPPORT_TO_ANDROIDX) text = text.replace(r[0], r[1]);
                    b = text.getBytes(StandardCharsets.ISO_8859_1);
                    out.writeShort(b.length);
                    out.write(b);
                    break;
                }
                // Long and double entries take two pool slots, so the index skips one.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // Integer, float, field, method and interface-method references, name-and-type and
                // the two dynamic kinds each carry four bytes.
                case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
                // A method handle carries one kind byte and a two-byte reference index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // Class, string, method type, module and package entries each carry one two-byte
                // index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // An unknown tag stops the rewrite, because its length can't be known and nothing
                // after it could be read.
                default: throw new IOException("constant pool tag " + tag);
            }
        }
        // Everything after the pool, such as flags, this and super, fields, methods and
        // attributes, refers to pool entries only by index, so it is copied verbatim.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }
}
