// Build step run by exec-maven-plugin in generate-sources: puts each AAR's classes on the
// classpath (target/classes) and its res/ beside the app's for Debian's aapt, which writes R
// (for the app and every library package) and target/resources.ap_ for Robolectric.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class Aars {
    public static void main(String[] args) throws Exception {
        Path aars = Paths.get("target/aars"), classes = Paths.get("target/classes"), res = Paths.get("target/aar-res");
        // -m writes R.java into package directories under -J. src/main/res is the first -S, and
        // --auto-add-overlay admits resources that exist only in an AAR's directory.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", "src/main/AndroidManifest.xml", "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", "target/generated-sources/r", "-F", "target/resources.ap_", "-S", "src/main/res"));
        // A TreeSet keeps the package names sorted and drops duplicates, so two AARs declaring the
        // same package yield one entry.
        Set<String> packages = new TreeSet<>();
        Files.createDirectories(Paths.get("target/generated-sources/r"));
        for (Path aar : Files.newDirectoryStream(aars, "*.aar")) {
            // Each AAR gets its own directory named after its file, e.g. target/aar-res/x.aar, so
            // resources from different AARs never overwrite one another.
            Path out = res.resolve(aar.getFileName().toString());
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String name = e.getName();
                    if (name.equals("classes.jar")) {
                        // classes.jar is nested inside the AAR, so it is streamed entry by entry.
                        // Only .class entries are copied, keeping their package path, and a class
                        // already written by an earlier AAR is overwritten.
                        ZipInputStream jar = new ZipInputStream(zip.getInputStream(e));
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; )
                            if (c.getName().endsWith(".class")) write(classes.resolve(c.getName()), jar.readAllBytes());
                    } else if (name.equals("AndroidManifest.xml")) {
                        // Takes the first package="..." attribute in the manifest text, decoded
                        // with the platform charset; a manifest without one adds no package.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes()));
                        if (m.find()) packages.add(m.group(1));
                    } else if (name.startsWith("res/") && !e.isDirectory()) {
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // aapt 1 does not know aapt2's <id name="x"/> shorthand in res/values
                        if (name.startsWith("res/values"))
                            data = new String(data, "UTF-8").replaceAll("<id name=", "<item type=\"id\" name=").getBytes("UTF-8");
                        write(out.resolve(name), data);
                    }
                }
            }
            // Only an AAR that had at least one res/ file gets a -S; an AAR without one adds
            // classes only.
            if (Files.isDirectory(out.resolve("res"))) cmd.addAll(List.of("-S", out.resolve("res").toString()));
        }
        // Package names are joined with colons, e.g. {a.b, c.d} gives a.b:c.d, so aapt writes an R
        // class for each of them besides the app's.
        cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        // Exits with aapt's own status, so a failing aapt fails the build step; inheritIO sends
        // aapt's output to the build log.
        System.exit(new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    static void write(Path path, byte[] data) throws IOException {
        Files.createDirectories(path.getParent());
        Files.write(path, data);
    }
}
