/*
 * Stand-in for the unpublished speccheck library: a small working replacement written from the two
 * calls that hw2.SpecChecker makes, grade and testAndZip. It runs the checks with JUnit 4 and packs
 * the sources with java.util.zip.
 */
package speccheck;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.junit.runner.Description;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

public class SpecCheck {

  /**
   * Runs the JUnit 4 tests of the checker in ascending SpecCheckTest order, ties by method name,
   * and returns a line per check in the order run, then a line with how many passed.
   */
  public static String grade(Class<?> checker) {
    Request request = Request.aClass(checker).sortWith(new Comparator<Description>() {
      @Override
      public int compare(Description a, Description b) {
        int diff = a.getAnnotation(SpecCheckTest.class).order()
            - b.getAnnotation(SpecCheckTest.class).order();
        return diff != 0 ? diff : a.getMethodName().compareTo(b.getMethodName());
      }
    });
    final StringBuilder report = new StringBuilder();
    JUnitCore core = new JUnitCore();
    core.addListener(new RunListener() {
      private Failure failure;

      @Override
      public void testFailure(Failure failure) {
        this.failure = failure;
      }

      @Override
      public void testFinished(Description description) {
        report.append(description.getMethodName()).append(failure == null ? ": passed"
            : ": failed: " + failure.getMessage()).append('\n');
        failure = null;
      }
    });
    Result result = core.run(request);
    int run = result.getRunCount();
    return report.toString() + (run - result.getFailureCount()) + " of " + run + " checks passed";
  }

  /**
   * Grades the checker, writes zipName.zip in the working directory holding each source file that
   * exists as packageName/its name, and shows the report, the zip and any missing file in a window.
   * Closing the window ends the program.
   */
  public static void testAndZip(Class<?> checker, String zipName, String packageName,
      String... sourceFiles) {
    String report = grade(checker) + "\n\n";
    File zip = new File(zipName + ".zip");
    String missing = "";
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
      for (String name : sourceFiles) {
        File file = new File(name);
        if (file.isFile()) {
          out.putNextEntry(new ZipEntry(packageName + "/" + file.getName()));
          Files.copy(file.toPath(), out);
          out.closeEntry();
        } else {
          missing += "\nNot found, left out of the zip: " + name;
        }
      }
      report += "Wrote " + zip.getAbsolutePath() + missing;
    } catch (IOException e) {
      report += "Could not write " + zip.getAbsolutePath() + ": " + e.getMessage();
    }
    JFrame frame = new JFrame(zipName);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(new JScrollPane(new JTextArea(report, 20, 90)));
    frame.pack();
    frame.setVisible(true);
  }
}
