import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, `java tools/AarPrep.java ...`, JDK source launcher):
 * stands in for what the Android Gradle plugin does with AARs, using Debian's aapt (aapt1).
 *
 *   sources SRC_DIR LIST OUT_DIR
 *       copy SRC_DIR into OUT_DIR, less the files that LIST names (one path a line, relative to
 *       SRC_DIR; '#' starts a comment): the files kept out of the compile for now
 *   classes AAR_DIR CLASSES_DIR
 *       unzip classes.jar and libs/*.jar of every *.aar under AAR_DIR into CLASSES_DIR
 *   aapt AAR_DIR WORK_DIR MANIFEST APP_RES R_DIR RESOURCE_APK FRAMEWORK_APK [AAPT [APP_PACKAGES]]
 *       copy every AAR's res/ into WORK_DIR/res/NAME, rewritten so that aapt1 with an API-29
 *       framework accepts it, then run aapt once: one resource table, R.java for the app package and
 *       (--extra-packages) for every AAR's package and the app's module packages (APP_PACKAGES,
 *       ':'-separated), and the resource apk for Robolectric.
 */
public class AarPrep {
  static final int MAX_API = 29;  // the framework-res.apk aapt links against
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");
  static final Pattern MACRO_DEF = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage=\"([^\"]+)\"", Pattern.DOTALL);

  public static void main(String[] a) throws Exception {
    if (a[0].equals("sources")) {
      sources(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]));
    } else if (a[0].equals("classes")) {
      classes(Paths.get(a[1]), Paths.get(a[2]));
    } else if (a[0].equals("aapt")) {
      aapt(Paths.get(a[1]), Paths.get(a[2]), Paths.get(a[3]), Paths.get(a[4]), Paths.get(a[5]),
          Paths.get(a[6]), Paths.get(a[7]), a.length > 8 ? a[8] : "aapt", a.length > 9 ? a[9] : "");
    } else {
      throw new IllegalArgumentException(a[0]);
    }
  }

  static void sources(Path src, Path list, Path out) throws IOException {
    Set<String> left = new HashSet<>();
    for (String l : Files.readAllLines(list)) {
      l = l.replaceAll("#.*", "").trim();
      if (!l.isEmpty()) left.add(l);
    }
    deleteTree(out);
    int n = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(f).toString().replace(File.separatorChar, '/');
        if (left.remove(rel)) continue;
        Path t = out.resolve(rel);
        Files.createDirectories(t.getParent());
        Files.copy(f, t);
        n++;
      }
    }
    for (String l : left) System.out.println("AarPrep: left-out.txt names a file that is not there: " + l);
    System.out.println("AarPrep: " + n + " source files into " + out);
  }

  static List<Path> aars(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
  }

  static String name(Path aar) {
    return aar.getFileName().toString().replaceAll("\\.aar$", "");
  }

  static void classes(Path aarDir, Path out) throws IOException {
    int n = 0;
    for (Path aar : aars(aarDir)) {
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String en = e.getName();
          if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
            try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
              for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                if (c.isDirectory() || c.getName().equals("META-INF/MANIFEST.MF")) continue;
                Path t = out.resolve(c.getName()).normalize();
                if (!t.startsWith(out)) continue;
                Files.createDirectories(t.getParent());
                Files.copy(jar, t, StandardCopyOption.REPLACE_EXISTING);
                n++;
              }
            }
          }
        }
      }
    }
    System.out.println("AarPrep: " + n + " class-path entries from " + aars(aarDir).size() + " AARs into " + out);
  }

  static void aapt(Path aarDir, Path work, Path manifest, Path appRes, Path rDir, Path apk,
      Path framework, String aapt, String appPackages) throws Exception {
    deleteTree(work);
    deleteTree(rDir);
    Files.createDirectories(rDir);
    Map<String, String> macros = new HashMap<>();
    List<Path> resDirs = new ArrayList<>();
    Set<String> packages = new TreeSet<>();
    Map<String, Set<String>> symbols = new HashMap<>();  // library package -> "type name" of its R.txt
    for (String p : appPackages.split(":")) if (!p.isEmpty()) packages.add(p);
    // pass 1: unzip res/ of each AAR, keep the macros
    for (Path aar : aars(aarDir)) {
      Path res = work.resolve("res").resolve(name(aar));
      boolean any = false;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String en = e.getName();
          if (en.equals("AndroidManifest.xml")) {
            // an R class only for AARs whose code can reference one (non-empty R.txt)
            ZipEntry rtxt = z.getEntry("R.txt");
            Matcher m = PACKAGE.matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
            if (m.find() && rtxt != null && rtxt.getSize() != 0) {
              packages.add(m.group(1));
              Set<String> syms = symbols.computeIfAbsent(m.group(1), k -> new HashSet<>());
              for (String l : new String(z.getInputStream(rtxt).readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                String[] f = l.trim().split("\\s+");
                if (f.length >= 3) syms.add(f[1] + " " + f[2]);
              }
            }
          }
          if (!en.startsWith("res/") || e.isDirectory()) continue;
          String[] parts = en.split("/");
          if (parts.length != 3) continue;
          Matcher v = VERSION_QUALIFIER.matcher(parts[1]);
          if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) continue;  // aapt1 knows API <= 29
          Path t = res.resolve(parts[1]).resolve(parts[2]);
          Files.createDirectories(t.getParent());
          byte[] bytes = z.getInputStream(e).readAllBytes();
          if (en.endsWith(".xml")) {
            String s = new String(bytes, StandardCharsets.UTF_8);
            Matcher m = MACRO_DEF.matcher(s);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
          }
          Files.write(t, bytes);
          any = true;
        }
      }
      if (any) resDirs.add(res);
    }
    // the app's own res goes through the same rewrite (first -S: it wins over the libraries)
    Path appCopy = work.resolve("app-res");
    try (Stream<Path> s = Files.walk(appRes)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        // aapt1 has no 'navigation' type: graphs become xml resources (code must not say R.navigation)
        String rel = appRes.relativize(f).toString().replaceFirst("^navigation", "xml");
        Path t = appCopy.resolve(rel);
        Files.createDirectories(t.getParent());
        Files.copy(f, t);
      }
    }
    List<Path> all = new ArrayList<>(resDirs);
    all.add(appCopy);
    // pass 2: rewrite XML for aapt1
    for (Path res : all) {
      try (Stream<Path> s = Files.walk(res)) {
        for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
          String in = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
          String out = rewrite(in, macros, f.getParent().getFileName().toString().startsWith("values"));
          if (!out.equals(in)) Files.write(f, out.getBytes(StandardCharsets.UTF_8));
        }
      }
    }
    // the attribute that stands in for android:lStar (API 31) in library styleables
    Path compat = work.resolve("compat-res/values");
    Files.createDirectories(compat);
    Files.writeString(compat.resolve("compat_attrs.xml"),
        "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n"
            + "  <attr name=\"android_lStar\" format=\"float\"/>\n</resources>\n");

    // a library R class that the app's source already holds (coil/base/R.java) is not made again
    packages.removeIf(p -> Files.exists(manifest.resolveSibling("java").resolve(p.replace('.', '/') + "/R.java")));
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework.toString(), "-J", rDir.toString(),
        "-F", apk.toString()));
    if (!packages.isEmpty()) {
      cmd.add("--extra-packages");
      cmd.add(String.join(":", packages));
    }
    Path assets = manifest.resolveSibling("assets");
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.add("-S"); cmd.add(appCopy.toString());
    cmd.add("-S"); cmd.add(work.resolve("compat-res").toString());
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    System.out.println("AarPrep: aapt over " + resDirs.size() + " library res folders, "
        + packages.size() + " library packages (command in " + work.resolve("aapt-command.txt") + ")");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed: " + rc);
    // each library's R keeps only the symbols of its own R.txt (what its code can name): a fraction
    // of the whole table, which keeps the compile fast
    for (Map.Entry<String, Set<String>> e : symbols.entrySet()) {
      Path r = rDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      if (Files.exists(r) && !appPackages.contains(e.getKey())) trimR(r, e.getValue());
    }
  }

  static final Pattern FIELD = Pattern.compile("\\s*public static final int(\\[\\])? (\\w+)\\s*=.*");
  static final Pattern CLASS = Pattern.compile("\\s*public static final class (\\w+) \\{");

  static void trimR(Path r, Set<String> keep) throws IOException {
    StringBuilder out = new StringBuilder();
    String type = null;
    boolean comment = false, skipping = false;
    for (String l : Files.readAllLines(r)) {
      String t = l.trim();
      if (comment) { comment = !t.endsWith("*/"); continue; }
      if (type != null && t.startsWith("/*")) { comment = !t.endsWith("*/"); continue; }
      if (skipping) { skipping = !t.endsWith("};"); continue; }
      Matcher c = CLASS.matcher(l);
      if (c.matches()) type = c.group(1);
      Matcher f = FIELD.matcher(l);
      if (type != null && f.matches() && !keep.contains(type + " " + f.group(2))) {
        skipping = f.group(1) != null && !t.endsWith("};");
        continue;
      }
      out.append(l).append('\n');
    }
    Files.writeString(r, out.toString());
  }

  static String rewrite(String s, Map<String, String> macros, boolean isValues) {
    // aapt2-only <macro>: drop the definitions, expand the references
    s = MACRO_DEF.matcher(s).replaceAll("");
    for (int i = 0; i < 10 && s.contains("@macro/"); i++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuilder b = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
        m.appendReplacement(b, Matcher.quoteReplacement(v));
      }
      m.appendTail(b);
      s = b.toString();
    }
    // aapt2 takes @id/x before the @+id/x that declares it; aapt1 wants @+id (harmless outside values)
    if (!isValues) s = s.replace("\"@id/", "\"@+id/");
    // aapt2 allows a fraction in <dimen>; aapt1 wants an <item> that says so
    s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>",
        "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    s = s.replace("@navigation/", "@xml/");
    // <id name="x"/> (aapt2 shorthand) -> <item type="id" name="x"/>
    s = s.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    // android:lStar (API 31): drop the attribute in XML, a local stand-in attr in styleables
    s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
    s = s.replace("name=\"android:lStar\"", "name=\"android_lStar\"");
    // aapt1 refuses a format on a framework attr named inside a declare-styleable
    s = s.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
    s = s.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
    return s;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
    }
  }
}
