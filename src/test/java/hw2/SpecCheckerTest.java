/*
 * Tests SpecChecker three ways: the grade mode run headless, the interactive mode that writes
 * SUBMIT_THIS_hw2.zip, and grading altered versions of the four classes. The altered versions are
 * compiled into a temporary folder and loaded apart from the real ones. A last test pins the
 * messages of getModifierDiff. Sources and the zip are reached by relative paths, so the working
 * directory must be the project root.
 */
package hw2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.swing.SwingUtilities;
import javax.tools.ToolProvider;

import org.hamcrest.Matcher;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import util.PermutationGenerator;

public class SpecCheckerTest {

  /**
   * checksCatchMistakes pairs these names by index with its altered sources, so both arrays must
   * keep the same order.
   */
  private static final String[] CLASSES = {"ScoreCalculator", "WordPair", "Words", "WordScrambler"};

  @Rule
  public TemporaryFolder temp = new TemporaryFolder();

  @Test
  public void headlessGradePassesEveryCheck() throws Exception {
    PrintStream stdout = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Captures stdout as UTF-8 so the printed report can be searched; the finally block restores
    // it even if main throws.
    System.setOut(new PrintStream(out, true, "UTF-8"));
    try {
      SpecChecker.main(new String[] {"grade"});
    } finally {
      System.setOut(stdout);
    }
    String report = out.toString("UTF-8");
    for (String check : new String[] {"testForClasses", "testHw2ScoreCalculator", "testHw2WordPair",
        "testHw2WordScrambler", "testHw2Words"}) {
      assertTrue(report, report.contains(check + ": passed"));
    }
    // Besides each named pass, the total confirms that exactly five checks ran.
    assertTrue(report, report.contains("5 of 5 checks passed"));
  }

  @Test
  public void interactiveFlowZipsTheSources() throws Exception {
    SpecChecker.main(new String[0]);
    // invokeAndWait runs this empty task after any work already queued on the event thread, so
    // that work is done before the zip is opened.
    SwingUtilities.invokeAndWait(new Runnable() {
      @Override
      public void run() {
      }
    });
    // Opens the written zip as a file system so its entries can be read by path.
    FileSystem zip = FileSystems.newFileSystem(Paths.get("SUBMIT_THIS_hw2.zip"), (ClassLoader) null);
    try {
      for (String name : CLASSES) {
        // Each entry must hold the same bytes as the source under src/main/java, stored as
        // hw2/<name>.java.
        assertArrayEquals(name, Files.readAllBytes(Paths.get("src/main/java/hw2/" + name + ".java")),
            Files.readAllBytes(zip.getPath("hw2/" + name + ".java")));
      }
    } finally {
      zip.close();
      // Closes every window the run opened, then deletes the zip so later runs don't find an old
      // one.
      for (Window window : Window.getWindows()) {
        window.dispose();
      }
      Files.delete(Paths.get("SUBMIT_THIS_hw2.zip"));
    }
  }

  @Test
  public void checksCatchMistakes() throws Exception {
    String[] altered = {
      "public class ScoreCalculator { public ScoreCalculator(int a, int b, int c, int d) {} }",
      "public class WordPair { public int letters; }",
      "public class Words { public Words(String f) {} public String getWord(java.util.Random r) "
          + "{ return null; } public void extra() {} }",
      "public class WordScrambler { public String scramble(String w, util.PermutationGenerator g) "
          + "{ return w; } }"};
    File folder = temp.newFolder();
    new File(folder, "hw2").mkdir();
    // The four option strings (-d, folder, -cp, path) come before the source paths, hence the
    // offset of 4.
    String[] args = new String[CLASSES.length + 4];
    args[0] = "-d";
    args[1] = folder.getPath();
    args[2] = "-cp";
    // The WordScrambler variant names util.PermutationGenerator, so the classpath points at where
    // that class was loaded from.
    args[3] = new File(location(PermutationGenerator.class).toURI()).getPath();
    for (int i = 0; i < CLASSES.length; i++) {
      File source = new File(folder, "hw2/" + CLASSES[i] + ".java");
      Files.write(source.toPath(), ("package hw2; " + altered[i]).getBytes(StandardCharsets.UTF_8));
      args[i + 4] = source.getPath();
    }
    // run returns 0 only when every source compiles; the null streams use the default in, out and
    // err.
    assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args));

    // Making the system loader's parent the parent leaves the application classpath out. folder is
    // listed first, so its hw2 classes are found before any under SpecChecker's location.
    URLClassLoader loader = new URLClassLoader(new URL[] {folder.toURI().toURL(),
        location(SpecChecker.class), location(Test.class), location(Matcher.class)},
        ClassLoader.getSystemClassLoader().getParent());
    // Reflection makes SpecCheck and SpecChecker come from the new loader, so they grade the
    // altered classes; a direct call would grade the real ones.
    String report = (String) loader.loadClass("speccheck.SpecCheck").getMethod("grade", Class.class)
        .invoke(null, loader.loadClass("hw2.SpecChecker"));
    loader.close();
    // Each altered class breaks one rule: WordPair has a public field, Words an extra method,
    // WordScrambler a non-static scramble and ScoreCalculator no start. Only the class-presence
    // check passes, giving 1 of 5.
    assertTrue(report, report.contains("testForClasses: passed"));
    assertTrue(report, report.contains("testHw2WordPair: failed: Instance variables must be private"));
    assertTrue(report, report.contains("testHw2Words: failed: Method hw2.Words.extra() is not in the specification"));
    // (?s) lets .* span lines, and [^\n]* allows other text before the modifier note on the same
    // line.
    assertTrue(report, report.matches("(?s).*testHw2WordScrambler: failed: [^\n]*It should be static\\..*"));
    assertTrue(report, report.contains("testHw2ScoreCalculator: failed: You need a start method"));
    assertTrue(report, report.contains("1 of 5 checks passed"));
  }

  @Test
  public void modifierDiffNamesTheFlagToChange() {
    // The expected modifiers come first and the actual ones second; each flag to add or remove
    // gets its own sentence ending in a space.
    assertEquals("It should not be static. ",
        SpecChecker.getModifierDiff(Modifier.PUBLIC, Modifier.PUBLIC | Modifier.STATIC));
    assertEquals("It should be public. ", SpecChecker.getModifierDiff(Modifier.PUBLIC, 0));
    assertEquals("It should be public. It should not be private. ",
        SpecChecker.getModifierDiff(Modifier.PUBLIC, Modifier.PRIVATE));
    // ABSTRACT is also extra here, yet only the interface flag is expected in the message.
    assertEquals("It should not be interface. ", SpecChecker.getModifierDiff(Modifier.PUBLIC,
        Modifier.PUBLIC | Modifier.INTERFACE | Modifier.ABSTRACT));
    // An extra synchronized flag gives an empty string, so that flag is not compared.
    assertEquals("", SpecChecker.getModifierDiff(Modifier.PUBLIC,
        Modifier.PUBLIC | Modifier.SYNCHRONIZED));
  }

  private static URL location(Class<?> cls) {
    // Gives the directory or jar a class was loaded from, used both as javac's classpath and as a
    // loader URL.
    return cls.getProtectionDomain().getCodeSource().getLocation();
  }
}
