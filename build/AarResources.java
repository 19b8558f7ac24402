/*
 * Prepares the app's and libraries' Android resources in one run of main, keeping all working
 * state on disk under target. It clears old output, copies the app's res and unpacks each AAR,
 * then builds one aapt command from the app's and each library's non-empty res. It also collects
 * the AAR jars into the classpaths. Ids are swapped before aapt runs and swapped back afterwards.
 * The generated library R sources are fixed by swapTypes; the packaged .ap_ is fixed by swapApk,
 * which walks resources.arsc and binary XML chunk by chunk through swapTable, swapPackage and
 * swapXml down to swapValue and swapId. Last it writes the Robolectric config and
 * build.properties.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Build helper, run by maven-antrun at generate-sources: unpacks each AAR, compiles the app's and the
 * libraries' resources with aapt into target/resources.ap_, generates the libraries' R classes and
 * writes the classpaths and Robolectric's test_config.properties.
 *
 * The committed R.java has anim at type 0x01 and attr at 0x04, but aapt v1 insists on attr at 0x01:
 * aapt runs with those two type ids swapped in public.xml, and they are swapped back in its output.
 *
 * Arguments: project dir, AAR files and jar files (each path-separated).
 */
public class AarResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]), target = base.resolve("target"), work = target.resolve("aapt");
        Path rDir = target.resolve("generated-sources/r");
        // Both trees go first: unzip and copyTree use Files.copy, which throws on an existing
        // file, and stale R sources would otherwise be compiled again.
        deleteTree(work);
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // target/classes comes first, then the jar arguments, then each AAR's jars in AAR order;
        // testpath gets only the AAR jars and, last, the config directory.
        List<String> classpath = new ArrayList<>(List.of(target.resolve("classes").toString()));
        classpath.addAll(split(args[2]));
        List<String> testpath = new ArrayList<>();
        // -J receives the R sources, which -m places in package directories; -F receives the
        // packaged resources that swapApk later rewrites.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", rDir.toString(), "-F", target.resolve("resources.ap_").toString()));
        // The copy keeps the public.xml swap out of src; a missing values/public.xml makes
        // readString throw and stops the build.
        Path appRes = work.resolve("res");
        copyTree(base.resolve("src/main/res"), appRes);
        Path publicXml = appRes.resolve("values/public.xml");
        Files.writeString(publicXml, swapTypes(Files.readString(publicXml)));
        command.addAll(List.of("-S", appRes.toString()));
        List<String> packages = new ArrayList<>();
        for (String aar : split(args[1])) {
            // Each AAR unpacks under its file name, so two AARs with the same name from different
            // directories share one directory and the second unzip throws.
            Path dir = work.resolve("aar").resolve(new File(aar).getName());
            unzip(Path.of(aar), dir);
            for (Path jar : jars(dir)) {
                classpath.add(jar.toString());
                testpath.add(jar.toString());
            }
            Path res = dir.resolve("res");
            // A missing or empty res adds neither an -S nor a package, so that library gets no R
            // class.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                fixIds(res);
                command.addAll(List.of("-S", res.toString()));
                // The first package="..." in the library manifest names its R package; without a
                // match its res is still compiled but no R is generated for it.
                Matcher m = Pattern.compile("package=\"([^\"]+)\"")
                        .matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                if (m.find()) packages.add(m.group(1));
            }
        }
        command.addAll(List.of("--extra-packages", String.join(":", packages)));
        // inheritIO sends aapt's output to the build log; a non-zero exit stops here, before
        // anything is swapped back.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // The app's own R is the committed one; the libraries' are compiled from here.
        Files.delete(rDir.resolve("com/minovia/mathsaga/R.java"));
        // The files left are the libraries' R classes in aapt's numbering: 0x7f010002 there
        // becomes 0x7f040002, the committed attr type.
        try (Stream<Path> files = Files.walk(rDir)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Files.writeString(f, swapTypes(Files.readString(f)));
            }
        }
        swapApk(target.resolve("resources.ap_"));

        Path config = work.resolve("config");
        // The relative path makes the file a classpath resource at
        // com/android/tools/test_config.properties once config is on the test path.
        Path props = config.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Files.writeString(props, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=com.minovia.mathsaga\n");
        testpath.add(config.toString());
        // Backslashes become slashes because a .properties reader treats backslash as an escape;
        // classpath joins with the platform separator, testpath with commas.
        Files.writeString(work.resolve("build.properties"),
                "aapt.classpath=" + String.join(File.pathSeparator, classpath).replace("\\", "/")
                        + "\naapt.testpath=" + String.join(",", testpath).replace("\\", "/") + "\n");
    }

    static List<String> split(String paths) {
        List<String> out = new ArrayList<>();
        for (String p : paths.split(File.pathSeparator)) if (!p.isBlank()) out.add(p);
        return out;
    }

    /** Swaps type 0x01 and 0x04 of package 0x7f in hex literals, as public.xml and R.java write them. */
    static String swapTypes(String text) {
        // One pass swaps each literal exactly once, where two replaceAll calls would turn 0x7f01
        // into 0x7f04 and back; e.g. 0x7f04000a becomes 0x7f01000a.
        Matcher m = Pattern.compile("0x7f0([14])([0-9a-fA-F]{4})").matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
        return m.appendTail(out).toString();
    }

    static int swapId(int id) {
        // Package and type are masked together and the low 16 bits kept: 0x7f010003 becomes
        // 0x7f040003, while ids of any other package pass through.
        int type = id & 0xffff0000;
        if (type == 0x7f010000) return 0x7f040000 | (id & 0xffff);
        if (type == 0x7f040000) return 0x7f010000 | (id & 0xffff);
        return id;
    }

    /** aapt v1 knows no aapt2 shorthand {@code <id name="…"/>}. */
    static void fixIds(Path res) throws IOException {
        // Only .xml files directly in a values* directory are read, and one is written back only
        // when its text changed.
        try (Stream<Path> files = Files.walk(res)) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.getParent().getFileName().toString()
                    .startsWith("values") && p.toString().endsWith(".xml"))::iterator) {
                String text = Files.readString(f);
                String fixed = text.replaceAll("<id name=", "<item type=\"id\" name=");
                if (!fixed.equals(text)) Files.writeString(f, fixed);
            }
        }
    }

    static List<Path> jars(Path dir) throws IOException {
        List<Path> out = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) out.add(dir.resolve("classes.jar"));
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> files = Files.list(libs)) {
                files.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(out::add);
            }
        }
        return out;
    }

    static void unzip(Path zip, Path dir) throws IOException {
        try (ZipFile zf = new ZipFile(zip.toFile())) {
            for (Enumeration<? extends ZipEntry> e = zf.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                // An entry whose normalized path leaves dir, such as ../x, is skipped instead of
                // written outside it.
                Path out = dir.resolve(entry.getName()).normalize();
                if (!out.startsWith(dir)) continue;
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parents are created for each file, since an archive need not list directory
                    // entries first.
                    Files.createDirectories(out.getParent());
                    try (InputStream in = zf.getInputStream(entry)) {
                        Files.copy(in, out);
                    }
                }
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files::iterator) {
                // Files.walk yields from itself first, whose empty relative path maps to to, and
                // each directory before its contents.
                Path out = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(out);
                else Files.copy(f, out);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            // Descending order puts a child such as w/a/b ahead of its parent w/a, so each
            // directory is empty when deleted.
            for (Path f : (Iterable<Path>) files.sorted((a, b) -> b.compareTo(a))::iterator) Files.delete(f);
        }
    }

    /** Rewrites resources.arsc and every binary XML of the .ap_ with types 0x01 and 0x04 swapped back. */
    static void swapApk(Path apk) throws IOException {
        // The archive is rebuilt in memory and written over apk only after the ZipFile closes, so
        // the file is never read and written at once.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipFile zf = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (Enumeration<? extends ZipEntry> e = zf.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                byte[] data;
                try (InputStream in = zf.getInputStream(entry)) {
                    data = in.readAllBytes();
                }
                ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // Entries other than resources.arsc count as binary XML only when longer than 8
                // bytes with 0x0003 as the first little-endian short; the rest are copied
                // unchanged.
                if (entry.getName().equals("resources.arsc")) swapTable(b);
                else if (data.length > 8 && b.getShort(0) == 0x0003) swapXml(b);
                ZipEntry copy = new ZipEntry(entry.getName());
                copy.setMethod(entry.getMethod());
                // A STORED entry must carry size, compressed size and CRC before putNextEntry or
                // ZipOutputStream throws; deflated ones get theirs while written.
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                out.putNextEntry(copy);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.write(apk, bytes.toByteArray());
    }

    static void swapInt(ByteBuffer b, int at) {
        b.putInt(at, swapId(b.getInt(at)));
    }

    /** A Res_value at {@code at}: references and attribute references carry a resource id. */
    static void swapValue(ByteBuffer b, int at) {
        // Values of other types keep their data, even a plain integer that looks like a 0x7f01 id.
        int type = b.get(at + 3) & 0xff;
        if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) swapInt(b, at + 4);
    }

    static void swapXml(ByteBuffer b) {
        int end = b.getInt(4);
        // Chunks run from the header size at offset 2 to the total size at offset 4, each step
        // adding the chunk's own size at at + 4.
        for (int at = b.getShort(2); at < end; at += b.getInt(at + 4)) {
            int type = b.getShort(at) & 0xffff, header = b.getShort(at + 2) & 0xffff;
            if (type == 0x0180) {
                for (int i = at + header; i < at + b.getInt(at + 4); i += 4) swapInt(b, i);
            } else if (type == 0x0102) {
                // The extension gives the first attribute's offset at 8, the attribute size at 10
                // and the count at 12; with start 20 and size 20, attribute 2's value sits at ext
                // + 72.
                int ext = at + header;
                int start = b.getShort(ext + 8) & 0xffff, size = b.getShort(ext + 10) & 0xffff;
                int count = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < count; i++) swapValue(b, ext + start + i * size + 12);
            }
        }
    }

    static void swapTable(ByteBuffer b) {
        int end = b.getInt(4);
        for (int at = b.getShort(2); at < end; at += b.getInt(at + 4)) {
            if (b.getShort(at) == 0x0200) swapPackage(b, at);
        }
    }

    static void swapPackage(ByteBuffer b, int pkg) {
        int header = b.getShort(pkg + 2) & 0xffff, end = pkg + b.getInt(pkg + 4);
        // The type names' pool: names are found by index, type id - 1.
        int pool = pkg + b.getInt(pkg + 268);
        // Offsets follow the pool header; swapping entry 0 (type 1) with entry 3 at +12 (type 4)
        // moves each name with its type.
        int offsets = pool + (b.getShort(pool + 2) & 0xffff);
        int first = b.getInt(offsets);
        b.putInt(offsets, b.getInt(offsets + 12));
        b.putInt(offsets + 12, first);
        for (int at = pkg + header; at < end; at += b.getInt(at + 4)) {
            int type = b.getShort(at) & 0xffff;
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(at + 8) & 0xff;
                // 5 - id maps 1 to 4 and 4 to 1.
                if (id == 1 || id == 4) b.put(at + 8, (byte) (5 - id));
            }
            if (type != 0x0201) continue;
            // The entry count is at +12 and the entries' offset from the chunk at +16; the offset
            // index starts right after the header.
            int count = b.getInt(at + 12), entries = at + b.getInt(at + 16);
            int index = at + (b.getShort(at + 2) & 0xffff);
            for (int i = 0; i < count; i++) {
                int offset = b.getInt(index + i * 4);
                // An offset of -1 means no entry at this index in this chunk.
                if (offset == -1) continue;
                int entry = entries + offset;
                int size = b.getShort(entry) & 0xffff, flags = b.getShort(entry + 2) & 0xffff;
                // With bit 0x0001 clear, the entry holds a single value right after its size-byte
                // header.
                if ((flags & 0x0001) == 0) {
                    swapValue(b, entry + size);
                    continue;
                }
                // Otherwise each 12-byte item past the header holds an id, then a value: with size
                // 16, item 1 starts at entry + 28, its value at entry + 32.
                swapInt(b, entry + 8);
                int maps = b.getInt(entry + 12);
                for (int j = 0; j < maps; j++) {
                    int map = entry + size + j * 12;
                    swapInt(b, map);
                    swapValue(b, map + 4);
                }
            }
        }
    }
}
