/*
 * Prepares downloaded Android library archives (AARs) for a build that runs aapt v1 itself. In
 * "classes" mode it copies the classes of every AAR into one class folder. In resources mode it
 * unzips each AAR, rewrites the resource XML that aapt v1 rejects, and runs one aapt package over
 * the app's resources and the libraries' resources. It then reads the linked R.txt so that each
 * library package gets its own R.java whose ids match the linked package. The steps must run in
 * this order: sanitize finishes before aapt runs, and the library symbols are resolved only after
 * aapt has written symbols/R.txt.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step for the AARs that Maven downloads but cannot use.
 *
 * resources: unzips every AAR under the given folder, rewrites the resource forms that Debian's aapt v1 rejects,
 * links the app's resources with theirs (aapt), and writes an R class for each library package that has resources.
 * classes: unzips the classes of every AAR into a class output folder (the app's classes are compiled after them).
 */
public class AarPrep {

    public static void main(String[] args) throws Exception {
        // args[0] picks the mode; "classes" takes the AAR folder and the class output folder as
        // args[1] and args[2].
        if (args[0].equals("classes")) {
            for (Path aar : aars(Paths.get(args[1]))) copyClasses(aar, Paths.get(args[2]));
            return;
        }
        // resources <aarDir> <extractDir> <manifest> <appRes> <assets> <frameworkApk> <rJavaDir> <apOut>
        Path aarDir = Paths.get(args[1]), extract = Paths.get(args[2]), assets = Paths.get(args[5]);
        Path rDir = Paths.get(args[7]), apOut = Paths.get(args[8]);
        List<Path> libs = new ArrayList<>();
        for (Path aar : aars(aarDir)) {
            // Each AAR is unpacked into a folder named after the file without ".aar", so
            // foo-1.0.aar goes to extract/foo-1.0; libs keeps the sorted order of aars.
            Path out = extract.resolve(aar.getFileName().toString().replace(".aar", ""));
            unzip(aar, out);
            sanitize(out.resolve("res"));
            libs.add(out);
        }
        // -m makes aapt create package folders under -J, and --auto-add-overlay lets later -S
        // folders add resources the first folder lacks; aapt lets the leftmost -S folder win, so
        // app resources take precedence.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", args[3], "-I", args[6], "-S", args[4]));
        for (Path lib : libs) {
            Path res = lib.resolve("res");
            // A library with no res folder, or an empty one, is not passed to aapt.
            if (Files.isDirectory(res) && hasEntries(res)) {
                cmd.add("-S");
                cmd.add(res.toString());
            }
        }
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        Path symbols = extract.resolve("symbols");
        Files.createDirectories(symbols);
        Files.createDirectories(rDir);
        Files.createDirectories(apOut.getParent());
        cmd.addAll(List.of("-J", rDir.toString(), "--output-text-symbols", symbols.toString(), "-F", apOut.toString()));
        Path log = extract.resolve("aapt.log");
        // aapt's output and errors are merged into aapt.log; on failure only the lines containing
        // "rror" are echoed, which matches both "Error" and "error".
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()).start();
        if (p.waitFor() != 0) {
            Files.readAllLines(log).stream().filter(l -> l.contains("rror")).forEach(System.err::println);
            throw new IllegalStateException("aapt failed, see " + log);
        }
        Map<String, String> values = new HashMap<>();
        // R.txt lines read "kind type name value", for example "int string app_name 0x7f0b0001".
        // The split limit of 4 keeps an int[] value with spaces in one piece, and the map goes
        // from "type name" to the linked value.
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            values.put(f[1] + " " + f[2], f[3]);
        }
        Map<String, Map<String, String>> byPackage = new TreeMap<>();
        for (Path lib : libs) {
            Path rTxt = lib.resolve("R.txt");
            // A library is skipped when its R.txt is missing or empty, or when its manifest has no
            // package attribute.
            if (!Files.exists(rTxt) || Files.size(rTxt) == 0) continue;
            Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                    .matcher(Files.readString(lib.resolve("AndroidManifest.xml")));
            if (!m.find()) continue;
            Map<String, String> symbolsOfPackage = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                // Each symbol keeps its kind from the library's R.txt and takes its value from the
                // linked R.txt, falling back to the library's own value. Libraries that share a
                // package merge into one map.
                symbolsOfPackage.put(f[1] + " " + f[2], f[0] + " " + values.getOrDefault(f[1] + " " + f[2], f[3]));
            }
        }
        for (Map.Entry<String, Map<String, String>> e : byPackage.entrySet()) {
            // Skipping this package stops writeR from writing an R.java at that package path in
            // rDir, such as one aapt's -J wrote.
            if (e.getKey().equals("com.torrinex.blue.expense")) continue;
            writeR(rDir, e.getKey(), e.getValue());
        }
    }

    static List<Path> aars(Path dir) throws IOException {
        // A missing folder yields no AARs rather than an error, and sorting keeps the order stable
        // between runs.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    private static boolean hasEntries(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isPresent();
        }
    }

    static void unzip(Path zip, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Directory entries, and entries whose normalized path falls outside out (such as
                // "../x"), are not written.
                Path target = out.resolve(e.getName()).normalize();
                if (e.isDirectory() || !target.startsWith(out)) continue;
                Files.createDirectories(target.getParent());
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Unzips classes.jar and libs/*.jar of an AAR, leaving out the jar manifest and module-info. */
    static void copyClasses(Path aar, Path classes) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry jar : Collections.list(zip.entries())) {
                String n = jar.getName();
                // Only classes.jar and the jars under libs/ are read. A class already written by
                // an earlier AAR in sorted order is overwritten, so the last one wins.
                if (!(n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))) continue;
                try (ZipInputStream in = new ZipInputStream(zip.getInputStream(jar))) {
                    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                        String name = e.getName();
                        if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")) {
                            continue;
                        }
                        Path target = classes.resolve(name);
                        Files.createDirectories(target.getParent());
                        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
        }
    }

    /** Rewrites what aapt v1 rejects: id tags in values, formats on android: attrs, forward @id references. */
    static void sanitize(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f), fixed = text;
            // id and attr declarations live only in values* folders; in every other XML file, @id
            // references are rewritten instead.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                fixed = fixed.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                fixed = fixed.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // format may come before or after the android: name, so two patterns are needed;
                // <attr format="color" name="android:textColor"/> becomes <attr
                // name="android:textColor"/>.
                fixed = Pattern.compile("<attr([^>]*?)\\s+format=\"[^\"]*\"([^>]*name=\"android:[^\"]+\"[^>]*)>")
                        .matcher(fixed).replaceAll("<attr$1$2>");
                fixed = Pattern.compile("<attr([^>]*name=\"android:[^\"]+\"[^>]*?)\\s+format=\"[^\"]*\"([^>]*)>")
                        .matcher(fixed).replaceAll("<attr$1$2>");
            } else {
                // "@id/x" becomes "@+id/x", so an id used before it is declared gets created
                // instead of being rejected.
                fixed = fixed.replace("\"@id/", "\"@+id/");
            }
            // A file is written back only when something changed.
            if (!fixed.equals(text)) Files.writeString(f, fixed);
        }
    }

    static void writeR(Path rDir, String pkg, Map<String, String> symbols) throws IOException {
        Map<String, StringBuilder> classes = new TreeMap<>();
        for (Map.Entry<String, String> s : symbols.entrySet()) {
            String[] typeName = s.getKey().split(" "), kindValue = s.getValue().split(" ", 2);
            // An int[] value is written as the field initializer unchanged, apart from a space
            // added after "{" and trimming.
            String value = kindValue[0].equals("int[]") ? kindValue[1].replace("{", "{ ").trim() : kindValue[1];
            // Fields are grouped by resource type into nested classes; the key "string app_name"
            // with the value "int 0x7f0b0001" becomes "public static final int app_name =
            // 0x7f0b0001;" in R.string. TreeMaps keep the output sorted.
            classes.computeIfAbsent(typeName[0], k -> new StringBuilder())
                    .append("    public static final ").append(kindValue[0]).append(' ').append(typeName[1])
                    .append(" = ").append(value).append(";\n");
        }
        StringBuilder java = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> c : classes.entrySet()) {
            java.append("  public static final class ").append(c.getKey()).append(" {\n").append(c.getValue()).append("  }\n");
        }
        // The package's dots become folders, so com.a.b is written to rDir/com/a/b/R.java.
        Path file = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, java.append("}\n").toString());
    }
}
