// Build step run by Maven (exec-maven-plugin, generate-sources) in Java's source-launcher mode.
// Puts the classes of each AAR on the class paths (target/classes), makes the resources of the
// AARs readable by Debian's aapt (v1), builds a small framework-ext.apk with the android:
// resources that API 29's framework-res.apk lacks, runs aapt to make R.java and the resource
// apk, and writes the test config that Robolectric reads.
// Arguments: basedir target appPackage androidAllJar
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidBuild {
    /**
     * Debian's packaged API 29 framework: dumped for the names it already defines, and passed
     * first as -I to the app build.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Set once by main before any other method runs; every helper resolves its paths from these.
     */
    static Path base, target, android;
    static String appPackage;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        target = Paths.get(args[1]);
        appPackage = args[2];
        android = target.resolve("android");
        Files.createDirectories(android);
        List<Path> libRes = new ArrayList<>();
        // Sorted and de-duplicated, so --extra-packages and the library R files come out in a
        // stable order; the app's own package is left out.
        Set<String> libPackages = new TreeSet<>();
        Path aars = target.resolve("aar/main");
        List<Path> files = new ArrayList<>();
        // Sorted so that the class copies and the order of the resource -S directories are the
        // same on every run; a later jar's class overwrites an earlier one of the same name.
        if (Files.isDirectory(aars)) try (Stream<Path> s = Files.list(aars)) { s.sorted().forEach(files::add); }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = target.resolve("aar-x/" + name);
            // The .done marker is written last, so an AAR whose extraction or rewrite threw is
            // redone whole on the next run; a done AAR is not extracted again, and its classes are
            // not copied again.
            if (!Files.exists(dir.resolve(".done"))) {
                unzip(aar, dir);
                for (Path jar : jars(dir)) copyClasses(jar, target.resolve("classes"));
                Path res = dir.resolve("res");
                if (Files.isDirectory(res)) fixLibraryResources(res);
                Files.writeString(dir.resolve(".done"), "");
            }
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                // Only the first package attribute counts; a library that shares the app's package
                // gets no separate R.
                if (m.find() && !m.group(1).equals(appPackage)) libPackages.add(m.group(1));
            }
            if (Files.isDirectory(dir.resolve("res"))) libRes.add(dir.resolve("res"));
        }
        // aapt runs again only when the app's resources, manifest, assets or libraries changed.
        String inputs = fingerprint(files);
        Path stamp = android.resolve("inputs.txt");
        // Also reruns when generated-sources/aapt is gone, as after a clean of that directory
        // alone, even if the stamp matches.
        if (!Files.exists(stamp) || !Files.readString(stamp).equals(inputs)
                || !Files.exists(target.resolve("generated-sources/aapt"))) {
            // Order matters: ids and framework-ext must exist before aapt reads them, and the
            // stamp is written only after aapt succeeded, so a failed run repeats next time.
            Path ids = writeReferencedIds(libRes);
            Path frameworkExt = buildFrameworkExt(args[3]);
            Path appRes = stageAppResources();
            runAapt(appRes, ids, libRes, libPackages, frameworkExt);
            Files.writeString(stamp, inputs);
        }
        // Written on every run, whether aapt was skipped or not, with absolute paths, so the tests
        // see the current manifest and resource apk.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath()
                + "\nandroid_resource_apk=" + android.resolve("resources.ap_").toAbsolutePath()
                + "\nandroid_custom_package=" + appPackage + "\n");
    }

    /**
     * AARs count by file name alone; app resources, assets and the manifest count by relative
     * path, size and modification time in milliseconds, one line per file, walked in sorted order
     * so the text is identical when nothing changed.
     */
    static String fingerprint(List<Path> aars) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Path p : aars) sb.append(p.getFileName()).append('\n');
        for (String dir : List.of("src/main/res", "src/main/assets", "src/main/AndroidManifest.xml")) {
            Path d = base.resolve(dir);
            // Missing paths add nothing; Files.walk on the manifest yields just that file.
            if (!Files.exists(d)) continue;
            try (Stream<Path> s = Files.walk(d)) {
                for (Path p : s.sorted().collect(Collectors.toList()))
                    if (Files.isRegularFile(p))
                        sb.append(base.relativize(p)).append(' ').append(Files.size(p)).append(' ')
                                .append(Files.getLastModifiedTime(p).toMillis()).append('\n');
            }
        }
        return sb.toString();
    }

    /**
     * Extracts every entry under dir and replaces files already there.
     */
    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // An entry whose normalized path would land outside dir is skipped.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
        return jars;
    }

    /** Copies the classes of a jar, with its Kotlin module files and services, into a class directory. */
    static void copyClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String n = e.getName();
                // module-info.class is dropped, since every modular jar has one under that same
                // name and they would overwrite one another in one directory.
                if (e.isDirectory() || n.equals("module-info.class")) continue;
                // Of META-INF, only Kotlin module files and service registrations are kept; every
                // other META-INF entry is dropped.
                if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module") && !n.startsWith("META-INF/services/")) continue;
                Path out = classes.resolve(n);
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static List<Path> xmlFiles(Path res) throws IOException {
        try (Stream<Path> s = Files.walk(res)) {
            return s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
    }

    /** Rewrites what aapt v1 cannot read in a library's resources (they are a copy, made by unzip). */
    static void fixLibraryResources(Path res) throws IOException {
        // Two passes: the first gathers every macro of this library, so a file can use a macro
        // that is defined in a file walked later.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : xmlFiles(res)) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : xmlFiles(res)) {
            String s = Files.readString(f), o = s;
            // Macro definitions are removed and their uses are inlined; a name with no definition
            // keeps its @macro/ text.
            s = macro.matcher(s).replaceAll("");
            // Up to five rounds, for macros whose value is another macro: with a=@macro/b and
            // b=4dp, @macro/a turns into @macro/b and then 4dp; an unknown name stops only at the
            // limit.
            for (int i = 0; i < 5 && s.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                s = sb.toString();
            }
            // The value rewrites apply only to files under values* folders, e.g. values-v21.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // <id name="x"> becomes an <item type="id"> entry, and every </id> becomes
                // </item>.
                s = s.replaceAll("<id name=", "<item type=\"id\" name=").replaceAll("</id>", "</item>");
                // Attributes redeclared from android: lose their format, which aapt v1 does not
                // accept on an android: attr.
                Matcher a = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(s);
                StringBuilder ab = new StringBuilder();
                while (a.find()) a.appendReplacement(ab, Matcher.quoteReplacement(a.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                a.appendTail(ab);
                s = ab.toString();
                // Percent dimens become float items: <dimen name="w">50%</dimen> gives
                // Double.parseDouble("50") / 100 = 0.5, written with format float.
                Matcher m = Pattern.compile("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+)%\\s*</dimen>").matcher(s);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, "<item name=\"" + m.group(1) + "\" type=\"dimen\" format=\"float\">"
                        + Double.parseDouble(m.group(2)) / 100 + "</item>");
                m.appendTail(sb);
                s = sb.toString();
            }
            // Only changed files are rewritten, so the other files keep their timestamps.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    /** Declares every id that library resources name with @id/ (aapt v1 takes no forward references). */
    static Path writeReferencedIds(List<Path> libRes) throws IOException {
        // The TreeSet keeps ids.xml sorted, with no name twice across all libraries.
        Set<String> ids = new TreeSet<>();
        // Matches both @id/ and @+id/ anywhere in the text, declarations included.
        Pattern p = Pattern.compile("@(?:\\+)?id/([A-Za-z0-9_]+)");
        for (Path res : libRes)
            for (Path f : xmlFiles(res)) {
                Matcher m = p.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        Path dir = android.resolve("ids-res");
        Files.createDirectories(dir.resolve("values"));
        // Passed to aapt as the last -S directory.
        Files.writeString(dir.resolve("values/ids.xml"), "<resources>\n" + ids.stream()
                .map(i -> "  <item type=\"id\" name=\"" + i + "\"/>\n").collect(Collectors.joining()) + "</resources>\n");
        return dir;
    }

    /** The android: resources of API 35 (android-all) that API 29's framework-res.apk lacks, with their real ids. */
    static Path buildFrameworkExt(String androidAll) throws Exception {
        Path apk = android.resolve("framework-ext.apk");
        // Built once per target: an existing apk is reused, even if androidAll changed.
        if (Files.exists(apk)) return apk;
        Set<String> known = new HashSet<>();
        // check is false, so the dump text is used even if aapt exits non-zero; known holds names
        // in the form type/name, such as attr/foo.
        Matcher dump = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[A-Za-z0-9_.]+)")
                .matcher(run(List.of("aapt", "dump", "resources", FRAMEWORK), false));
        while (dump.find()) known.add(dump.group(1));
        StringBuilder pub = new StringBuilder("<resources>\n"), defs = new StringBuilder("<resources>\n");
        // The null parent keeps the running JVM's classpath out, so android.R comes only from
        // androidAll.
        try (URLClassLoader loader = new URLClassLoader(new URL[]{Paths.get(androidAll).toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color", "dimen", "id", "string", "bool", "integer", "drawable")) {
                Class<?> c = loader.loadClass("android.R$" + type);
                Map<Integer, Integer> byteCount = new HashMap<>();
                // The type byte is bits 16 to 23, so 0x01040003 gives 0x04; the most common byte
                // is taken to be the type's own.
                for (Field f : c.getFields()) byteCount.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
                int usual = Collections.max(byteCount.entrySet(), Map.Entry.comparingByValue()).getKey();
                for (Field f : c.getFields()) {
                    int id = f.getInt(null);
                    // Fields with another type byte, and names that framework-res already has, are
                    // skipped.
                    if (((id >> 16) & 0xff) != usual || known.contains(type + "/" + f.getName())) continue;
                    // public.xml pins each new resource to its android-all id, so references
                    // compiled against framework-ext carry that same id.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, f.getName(), id));
                    // Each definition is a placeholder of the right type; only its name and id
                    // carry meaning.
                    defs.append(switch (type) {
                        case "attr" -> "  <attr name=\"" + f.getName() + "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n";
                        case "color" -> "  <color name=\"" + f.getName() + "\">#ff000000</color>\n";
                        case "dimen" -> "  <dimen name=\"" + f.getName() + "\">0dp</dimen>\n";
                        case "id" -> "  <item type=\"id\" name=\"" + f.getName() + "\"/>\n";
                        case "string" -> "  <string name=\"" + f.getName() + "\">" + f.getName() + "</string>\n";
                        case "bool" -> "  <bool name=\"" + f.getName() + "\">false</bool>\n";
                        case "integer" -> "  <integer name=\"" + f.getName() + "\">0</integer>\n";
                        default -> "  <drawable name=\"" + f.getName() + "\">#00000000</drawable>\n";
                    });
                }
            }
        }
        Path dir = android.resolve("framework-ext");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/public.xml"), pub + "</resources>\n");
        Files.writeString(dir.resolve("res/values/values.xml"), defs + "</resources>\n");
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // check is true, so a failed build throws instead of returning the apk.
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), true);
        return apk;
    }

    /** Copies src/main/res; aapt v1 has no navigation type, so navigation graphs become xml resources. */
    static Path stageAppResources() throws IOException {
        Path src = base.resolve("src/main/res"), out = android.resolve("res");
        // Cleared first, so files deleted from src/main/res do not stay in the staged copy.
        deleteTree(out);
        Files.createDirectories(out);
        if (!Files.isDirectory(src)) return out;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                if (Files.isDirectory(p)) continue;
                // Only a leading navigation is renamed: navigation/nav.xml and
                // navigation-land/nav.xml become xml/nav.xml and xml-land/nav.xml.
                String rel = src.relativize(p).toString().replaceFirst("^navigation", "xml");
                Path o = out.resolve(rel);
                Files.createDirectories(o.getParent());
                // Only .xml text is rewritten, turning @navigation/ references into @xml/; other
                // files are copied byte for byte.
                if (p.toString().endsWith(".xml"))
                    Files.writeString(o, Files.readString(p).replace("@navigation/", "@xml/"));
                else Files.copy(p, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return out;
    }

    static void runAapt(Path appRes, Path ids, List<Path> libRes, Set<String> libPackages, Path frameworkExt) throws Exception {
        Path gen = target.resolve("generated-sources/aapt");
        // Cleared so that R files of libraries that are no longer present do not stay behind.
        deleteTree(gen);
        Files.createDirectories(gen);
        // FRAMEWORK is given before framework-ext; the app's res is the first -S, then the library
        // res in AAR order, then the ids.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK, "-I", frameworkExt.toString(),
                "-J", gen.toString(), "-F", android.resolve("resources.ap_").toString(), "--custom-package", appPackage,
                "-S", appRes.toString()));
        for (Path r : libRes) { cmd.add("-S"); cmd.add(r.toString()); }
        cmd.add("-S"); cmd.add(ids.toString());
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        if (!libPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", libPackages)); }
        // The command line is saved to aapt-command.txt before it runs, so the file exists even
        // when aapt fails.
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd, true);
        // The app's R classes open for extension; each library R extends them instead of repeating every field.
        Path appR = gen.resolve(appPackage.replace('.', '/') + "/R.java");
        // Every nested final class loses final; the top-level R keeps it, since only "public
        // static final class " matches.
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        boolean hasNavigation = Files.isDirectory(base.resolve("src/main/res/navigation"));
        // aapt v1 makes no navigation type, so a navigation class is added whose fields alias the
        // xml ids: nav_graph.xml gives navigation.nav_graph = xml.nav_graph.
        if (hasNavigation) {
            StringBuilder nav = new StringBuilder("    public static class navigation {\n");
            try (Stream<Path> s = Files.list(base.resolve("src/main/res/navigation"))) {
                s.sorted().forEach(p -> {
                    String n = p.getFileName().toString().replaceAll("\\.xml$", "");
                    nav.append("        public static final int ").append(n).append(" = xml.").append(n).append(";\n");
                });
            }
            // Inserted before the file's last closing brace, so it lands inside R.
            r = r.substring(0, r.lastIndexOf('}')) + nav + "    }\n}\n";
        }
        Files.writeString(appR, r);
        List<String> types = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (m.find()) types.add(m.group(1));
        for (String pkg : libPackages) {
            Path libR = gen.resolve(pkg.replace('.', '/') + "/R.java");
            // For library com.lib and app com.app, com.lib.R.string extends com.app.R.string, so
            // library code that reads R.string.x gets the app's constant through inheritance.
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (String t : types) sb.append("    public static final class ").append(t).append(" extends ")
                    .append(appPackage).append(".R.").append(t).append(" {}\n");
            Files.createDirectories(libR.getParent());
            Files.writeString(libR, sb + "}\n");
        }
    }

    static String run(List<String> cmd, boolean check) throws Exception {
        // stderr is merged into stdout, and all output is read before waitFor, so the pipe cannot
        // fill up and stall the process.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0 && check) {
            System.err.println(out);
            // The message names only the first three words of the command; the full output was
            // printed to stderr just above.
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, Math.min(3, cmd.size()))));
        }
        return out;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their parents, since a non-empty directory
            // cannot be deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
