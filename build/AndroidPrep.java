/*
 * Unpacks every .aar and .apklib archive found in the archive folder into a folder of its own
 * under the unpack folder, then extracts the AARs' jars into the class output and copies the
 * apklib sources. While doing so it collects the Java packages whose R classes those libraries
 * refer to, along with every library res folder that holds files. When an aapt path is given, it
 * runs aapt package once over the app's res, the library res folders and the assets, writing
 * R.java files for the app and the collected packages into a temporary folder. It then syncs that
 * folder into the gen folder, writing only the files whose bytes changed and deleting the ones
 * aapt no longer produces.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (java build/AndroidPrep.java ...): unpacks the AAR and apklib dependencies,
 * puts their classes into the class output folder, copies apklib sources, and runs Debian's aapt over
 * the app's res, the libraries' res and the assets to make R.java files and the resource table
 * (resources.ap_) that Robolectric loads.
 */
public class AndroidPrep {

    public static void main(String[] args) throws Exception {
        // Arguments are read as flag/value pairs, so "--aars x --unpack y" gives {--aars=x,
        // --unpack=y}; a trailing flag without a value is ignored, and a repeated flag keeps its
        // last value.
        Map<String, String> a = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            a.put(args[i], args[i + 1]);
        }
        // --aars, --unpack and --classes are required, since Paths.get fails with a
        // NullPointerException when the map has no value.
        Path aars = Paths.get(a.get("--aars"));
        Path unpack = Paths.get(a.get("--unpack"));
        Path classes = Paths.get(a.get("--classes"));
        Files.createDirectories(classes);
        List<Path> resDirs = new ArrayList<>();
        // The TreeSet keeps the package names unique and sorted, so the --extra-packages value is
        // the same from run to run.
        Set<String> rPackages = new TreeSet<>();
        Path apklibSrc = a.containsKey("--apklib-src") ? Paths.get(a.get("--apklib-src")) : null;
        List<Path> files = new ArrayList<>();
        if (Files.isDirectory(aars)) {
            try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars)) {
                for (Path p : ds) {
                    files.add(p);
                }
            }
        }
        // Sorting fixes the order of archives, and with it the order of the -S folders passed to
        // aapt.
        Collections.sort(files);
        for (Path f : files) {
            String name = f.getFileName().toString();
            boolean apklib = name.endsWith(".apklib");
            if (!name.endsWith(".aar") && !apklib) {
                continue;
            }
            // Each archive gets a folder named without its extension, e.g. foo-1.0.aar unpacks
            // into <unpack>/foo-1.0.
            Path dir = unpack.resolve(name.substring(0, name.lastIndexOf('.')));
            Path stamp = dir.resolve(".stamp");
            // The archive is unpacked again when the stamp is missing or older than it; the stamp
            // is written only after unzip finishes, so an interrupted unpack is redone on the next
            // run.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(f)) < 0) {
                deleteTree(dir);
                unzip(f, dir, null);
                Files.write(stamp, new byte[0]);
            }
            if (apklib) {
                if (apklibSrc != null && Files.isDirectory(dir.resolve("src"))) {
                    copyTree(dir.resolve("src"), apklibSrc);
                }
                Path manifest = dir.resolve("AndroidManifest.xml");
                if (Files.exists(manifest)) {
                    // Only the first package="..." attribute of the apklib manifest is taken as
                    // its R package.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
                    if (m.find()) {
                        rPackages.add(m.group(1));
                    }
                }
            } else {
                List<Path> jars = new ArrayList<>();
                if (Files.exists(dir.resolve("classes.jar"))) {
                    jars.add(dir.resolve("classes.jar"));
                }
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(libs, "*.jar")) {
                        for (Path j : ds) {
                            jars.add(j);
                        }
                    }
                }
                for (Path j : jars) {
                    // Passing rPackages makes unzip also record every package whose R$ classes the
                    // extracted classes name.
                    unzip(j, classes, rPackages);
                }
            }
            Path res = dir.resolve("res");
            // A res tree with no regular files anywhere inside it is not passed to aapt.
            if (Files.isDirectory(res) && hasFiles(res)) {
                resDirs.add(res);
            }
        }
        // Without --aapt the run ends after unpacking and extracting.
        if (!a.containsKey("--aapt")) {
            return;
        }
        // --extra-packages names a file, required once --aapt is given, that may be absent; its
        // trimmed lines add packages, skipping blank lines and lines starting with #.
        Path extra = Paths.get(a.get("--extra-packages"));
        if (Files.exists(extra)) {
            for (String line : Files.readAllLines(extra)) {
                line = line.trim();
                if (!line.isEmpty() && !line.startsWith("#")) {
                    rPackages.add(line);
                }
            }
        }
        // --no-r is a colon-separated list of packages to leave out; when it is absent, the empty
        // default only tries to remove "".
        for (String p : a.getOrDefault("--no-r", "").split(":")) {
            rPackages.remove(p);
        }
        // The AAR classes also name the framework's android/R$...; that one must not be generated.
        rPackages.remove("android");
        String manifestText = new String(Files.readAllBytes(Paths.get(a.get("--manifest"))), StandardCharsets.UTF_8);
        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(manifestText);
        if (pm.find()) {
            // The app's own package is dropped, since aapt already writes its R class from the -M
            // manifest.
            rPackages.remove(pm.group(1));
        }
        Path gen = Paths.get(a.get("--gen"));
        // aapt writes into a fresh temporary folder, so the gen folder is touched only by the
        // comparison below.
        Path tmp = Files.createTempDirectory("aapt-gen");
        Path apk = Paths.get(a.get("--apk"));
        Files.createDirectories(apk.getParent());
        // -f overwrites existing output, -m creates package folders for R.java, and
        // --auto-add-overlay lets later -S folders add resources the app's res lacks.
        List<String> cmd = new ArrayList<>(Arrays.asList(a.get("--aapt"), "package", "-f", "-m", "--auto-add-overlay",
                "-M", a.get("--manifest"), "-I", a.get("--framework"), "-J", tmp.toString(), "-F", apk.toString()));
        cmd.add("-S");
        // The app's res comes first and the library res folders follow it in sorted archive order.
        cmd.add(a.get("--res"));
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        if (a.containsKey("--assets") && Files.isDirectory(Paths.get(a.get("--assets")))) {
            cmd.add("-A");
            cmd.add(a.get("--assets"));
        }
        if (!rPackages.isEmpty()) {
            cmd.add("--extra-packages");
            cmd.add(String.join(":", rPackages));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes to this process's console through inheritIO; a nonzero exit prints
        // the full command and stops the build with status 1.
        if (p.waitFor() != 0) {
            System.err.println("aapt failed: " + String.join(" ", cmd));
            System.exit(1);
        }
        // Copy only the R.java files that changed, so an unchanged build recompiles nothing.
        try (java.util.stream.Stream<Path> s = Files.walk(tmp)) {
            for (Path src : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path dst = gen.resolve(tmp.relativize(src).toString());
                byte[] data = Files.readAllBytes(src);
                if (!Files.exists(dst) || !Arrays.equals(data, Files.readAllBytes(dst))) {
                    Files.createDirectories(dst.getParent());
                    Files.write(dst, data);
                }
            }
        }
        // Drop R files that aapt no longer writes.
        if (Files.isDirectory(gen)) {
            try (java.util.stream.Stream<Path> s = Files.walk(gen)) {
                for (Path old : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    // Only regular files in gen with no counterpart in the temporary folder are
                    // deleted; emptied directories stay.
                    if (!Files.exists(tmp.resolve(gen.relativize(old).toString()))) {
                        Files.delete(old);
                    }
                }
            }
        }
        deleteTree(tmp);
    }

    private static boolean hasFiles(Path dir) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
            // True as soon as one regular file is found at any depth.
            return s.anyMatch(Files::isRegularFile);
        }
    }

    private static void unzip(Path zip, Path to, Set<String> rPackages) throws IOException {
        // Matches internal class names in the class bytes, e.g. com/example/lib/R$string yields
        // com.example.lib; the name has to start with a lowercase letter.
        Pattern rRef = Pattern.compile("([a-z][a-zA-Z0-9_/]*)/R\\$");
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                String n = e.getName();
                // Entries under META-INF and entries whose names contain ".." are not written.
                if (n.startsWith("META-INF") || n.contains("..")) {
                    continue;
                }
                Path out = to.resolve(n);
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                    continue;
                }
                Files.createDirectories(out.getParent());
                byte[] data = in.readAllBytes();
                Files.write(out, data);
                if (rPackages != null && n.endsWith(".class")) {
                    // ISO-8859-1 maps each byte to exactly one char, so the pattern scans the raw
                    // class bytes.
                    Matcher m = rRef.matcher(new String(data, StandardCharsets.ISO_8859_1));
                    while (m.find()) {
                        rPackages.add(m.group(1).replace('/', '.'));
                    }
                }
            }
        }
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (java.util.stream.Stream<Path> s = Files.walk(from)) {
            for (Path src : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path dst = to.resolve(from.relativize(src).toString());
                Files.createDirectories(dst.getParent());
                String text = new String(Files.readAllBytes(src), StandardCharsets.UTF_8);
                // viewpagerindicator 2.4.1 declares a private method that newer LinearLayouts have as
                // protected, which javac refuses as a weaker override.
                text = text.replace("private boolean hasDividerBeforeChildAt", "protected boolean hasDividerBeforeChildAt");
                byte[] data = text.getBytes(StandardCharsets.UTF_8);
                // Like the R.java sync, a source file is rewritten only when its bytes after the
                // replacement differ, so its timestamp stays and it is not recompiled.
                if (!Files.exists(dst) || !Arrays.equals(data, Files.readAllBytes(dst))) {
                    Files.write(dst, data);
                }
            }
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (java.util.stream.Stream<Path> s = Files.walk(dir)) {
            List<Path> all = new ArrayList<>();
            s.forEach(all::add);
            // Reversing the walk order puts children before their parents, so each directory is
            // already empty when Files.delete reaches it.
            Collections.reverse(all);
            for (Path p : all) {
                Files.delete(p);
            }
        }
    }
}
