/*
 * Checks by reflection that four classes in package hw2 (ScoreCalculator, WordPair, Words,
 * WordScrambler) exist and have the required public shape: class modifiers, constructor and method
 * signatures, return types and exact modifier sets. It also flags added fields, constructors and
 * methods that are more visible than the tests allow. main either prints the string
 * SpecCheck.grade returns, or hands this class and the four source paths to SpecCheck.testAndZip
 * on the Swing event thread. Each JUnit test loads its class by name, and every Assert failure
 * throws, so a test stops at its first mismatch. getModifierDiff and getTypesList only build the
 * text used in those failure messages.
 */
package hw2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import javax.swing.SwingUtilities;

import org.junit.Assert;
import org.junit.Test;

import speccheck.SpecCheck;
import speccheck.SpecCheckTest;

/**
 * Has no fields, and each test method looks up its target class again through Class.forName, so
 * the tests share no state and need no set-up.
 */
public class SpecChecker {

  public static void main(String[] args) {
    // Any command-line argument at all, whatever its value, selects the text-only path; with no
    // arguments the Swing path runs.
    boolean testOnly = args.length > 0;
    if (testOnly) {
      // Passes the class object rather than an instance, and prints the returned string unchanged.
      String result = SpecCheck.grade(SpecChecker.class);
      System.out.println(result);
    } else {
      // invokeLater queues the Runnable on the Swing event dispatch thread and returns at once, so
      // main can end before testAndZip starts.
      SwingUtilities.invokeLater(new Runnable() {
        @Override
        public void run() {
          // The four relative paths name the source files of exactly the four classes the test
          // methods below inspect.
          SpecCheck.testAndZip(SpecChecker.class, "SUBMIT_THIS_hw2",
            "hw2",
            "src/main/java/hw2/ScoreCalculator.java",
            "src/main/java/hw2/WordPair.java",
            "src/main/java/hw2/Words.java",
            "src/main/java/hw2/WordScrambler.java"
          );
        }
      });
    }
  }

  public void initializationError() {
    System.out.println("foo");
  }

  /**
   * Returns one sentence for each compared modifier on which expected and actual disagree, worded
   * from actual's side. A flag that actual has and expected lacks gives "It should not be X.", and
   * the reverse gives "It should be X.". Only static, public, protected, private, final, interface
   * and abstract are compared, so an empty result means those seven agree. Example: expected
   * PUBLIC, actual PUBLIC|STATIC|FINAL gives "It should not be static. It should not be final. ".
   */
  public static String getModifierDiff(int expected, int actual) {
    // Each sentence ends with a space, so callers append the result straight after their own
    // sentence and the pieces read as one message.
    String msg = "";
    if (Modifier.isStatic(expected) != Modifier.isStatic(actual)) {
      // The ternary adds "not " only when actual carries the flag, which here means expected does
      // not.
      msg += "It should " + (Modifier.isStatic(actual) ? "not " : "") + "be static. ";
    }
    if (Modifier.isPublic(expected) != Modifier.isPublic(actual)) {
      msg += "It should " + (Modifier.isPublic(actual) ? "not " : "") + "be public. ";
    }
    if (Modifier.isProtected(expected) != Modifier.isProtected(actual)) {
      msg += "It should " + (Modifier.isProtected(actual) ? "not " : "") + "be protected. ";
    }
    if (Modifier.isPrivate(expected) != Modifier.isPrivate(actual)) {
      msg += "It should " + (Modifier.isPrivate(actual) ? "not " : "") + "be private. ";
    }
    if (Modifier.isFinal(expected) != Modifier.isFinal(actual)) {
      msg += "It should " + (Modifier.isFinal(actual) ? "not " : "") + "be final. ";
    }
    // Interface is tested before abstract, and abstract only when the interface bits agree,
    // because interface types also report the ABSTRACT bit; an interface compared with a class
    // therefore yields one sentence instead of two.
    if (Modifier.isInterface(expected) != Modifier.isInterface(actual)) {
      msg += "It should " + (Modifier.isInterface(actual) ? "not " : "") + "be interface. ";
    } else if (Modifier.isAbstract(expected) != Modifier.isAbstract(actual)) {
      msg += "It should " + (Modifier.isAbstract(actual) ? "not " : "") + "be abstract. ";
    }
    return msg;
  }

  /**
   * Joins canonical type names written as class literals, separated by a comma and a space: {int,
   * String} gives "int.class, java.lang.String.class", and an empty array gives "". Callers remove
   * the ".class" suffixes again to print a plain parameter list.
   */
  private static String getTypesList(Class<?>[] types) {
    String list = "";
    // The first name is written on its own so that the separator appears only between entries,
    // never before the first one.
    if (types.length > 0) {
      list += types[0].getCanonicalName() + ".class";
      for (int i = 1; i < types.length; i++) {
        list += ", " + types[i].getCanonicalName() + ".class";
      }
      return list;
    } else {
      return list;
    }
  }

  @SpecCheckTest(order = 0)
  @Test
  public void testForClasses() throws Exception {
    try {
      // Class.forName(String) also initialises the class it loads, so any static initialiser in
      // the checked class runs here.
      Class.forName("hw2.ScoreCalculator");
    } catch (ClassNotFoundException e) {
      Assert.fail("A class by the name of hw2.ScoreCalculator could not be found. Check case, spelling, and that you created your class in the right package.");
    }
    try {
      Class.forName("hw2.WordPair");
    } catch (ClassNotFoundException e) {
      Assert.fail("A class by the name of hw2.WordPair could not be found. Check case, spelling, and that you created your class in the right package.");
    }
    try {
      Class.forName("hw2.Words");
    } catch (ClassNotFoundException e) {
      Assert.fail("A class by the name of hw2.Words could not be found. Check case, spelling, and that you created your class in the right package.");
    }
    try {
      Class.forName("hw2.WordScrambler");
    } catch (ClassNotFoundException e) {
      Assert.fail("A class by the name of hw2.WordScrambler could not be found. Check case, spelling, and that you created your class in the right package.");
    }
  }

  /**
   * Checks ScoreCalculator in a fixed sequence: class modifiers, field visibility, the four-int
   * constructor, extra public constructors, five required methods, then any leftover methods. The
   * throws clause lets the unguarded Class.forName calls below propagate, though the first block
   * has already failed if the class is absent.
   */
  @SpecCheckTest(order = 10)
  @Test
  public void testHw2ScoreCalculator() throws Exception {
    try {
      // cls is scoped to this try block; later blocks call Class.forName again, which returns the
      // class loaded here.
      Class<?> cls = Class.forName("hw2.ScoreCalculator");
      // The modifier bits must equal PUBLIC exactly, so a public class that is also final or
      // abstract fails; getModifierDiff names the flag that differs.
      Assert.assertTrue("The modifiers for class hw2.ScoreCalculator are not correct. " + getModifierDiff(
          Modifier.PUBLIC,
          cls.getModifiers()),
          Modifier.PUBLIC == cls.getModifiers());
    } catch (ClassNotFoundException e) {
      Assert.fail("A class by the name of hw2.ScoreCalculator could not be found. Check case, spelling, and that you created your class in the right package.");
    }

    // These locals are reused by every block below and set back to null at the start of each one.
    List<Class<?>> exceptions = null;
    List<Class<?>> outlawedExceptions = null;
    Constructor<?> ctor = null;
    Method method = null;

    // The fields are copied into a list and then checked one by one; the first field that is
    // neither private nor protected ends the test.
    LinkedList<Field> fields = new LinkedList<Field>();
    // getDeclaredFields returns fields of any visibility declared in this class only, so inherited
    // fields are not checked.
    for (Field actual: Class.forName("hw2.ScoreCalculator").getDeclaredFields())  fields.add(actual);
    for (Field actual: fields) {
      // Both branches require private or protected; the static test only chooses which message is
      // shown, so a public static final field also fails, with the static-field message.
      if (Modifier.isStatic(actual.getModifiers())) {
        Assert.assertTrue(String.format("Field hw2.ScoreCalculator.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()), 
            Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
      } else {
        Assert.assertTrue("Instance variables must be private (or possibly protected). hw2.ScoreCalculator." + actual.getName() + 
            " is not. The only public variables should be specified constants, which must be static and final.", 
            Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
      }
    }
    exceptions = null;
    outlawedExceptions = null;
    ctor = null;
    try {
      // getDeclaredConstructor matches the parameter types exactly and in order; on a miss
      // Assert.fail throws, so ctor is never used while null.
      ctor = Class.forName("hw2.ScoreCalculator").getDeclaredConstructor(int.class, int.class, int.class, int.class);
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a constructor in class hw2.ScoreCalculator taking 4 arguments, having types int, int, int, int.");
    }
    // Exact equality with PUBLIC: a constructor that is not public, or has any further modifier
    // bit set, fails.
    Assert.assertTrue("The modifiers for constructor hw2.ScoreCalculator(int, int, int, int) are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        ctor.getModifiers()),
        Modifier.PUBLIC == ctor.getModifiers());
    // getExceptionTypes lists the throws clause. outlawedExceptions is empty, so contains is false
    // for every entry and no declared exception fails in this loop.
    exceptions = Arrays.asList(ctor.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires constructor hw2.ScoreCalculator(int, int, int, int) to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }

    // Collects every declared constructor, then drops the required one; Constructor.equals
    // compares declaring class and parameter types, so the second lookup removes the matching
    // entry.
    LinkedList<Constructor<?>> ctors = new LinkedList<Constructor<?>>();
    for (Constructor<?> actual: Class.forName("hw2.ScoreCalculator").getDeclaredConstructors())  ctors.add(actual);
    try {
      ctor = Class.forName("hw2.ScoreCalculator").getDeclaredConstructor(int.class, int.class, int.class, int.class);
      ctors.remove(ctor);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    // A leftover constructor fails only when it is public and takes parameters; a public
    // no-argument constructor and any non-public one are accepted.
    for (Constructor<?> actual: ctors) {
      if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
        // actual.getName() is the fully qualified class name, and the stripped type list gives
        // text such as "hw2.ScoreCalculator(int, java.lang.String)".
        Assert.fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
      }
    }

    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      // getDeclaredMethod finds only a method declared directly in ScoreCalculator with exactly
      // one int parameter; an Integer parameter or an inherited start does not match.
      method = Class.forName("hw2.ScoreCalculator").getDeclaredMethod("start", int.class);
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a start method in class hw2.ScoreCalculator taking 1 argument, having type int.");
    }
    // The return type is compared with void.class by equals, so a start returning any value fails
    // even though its name and parameters match.
    Assert.assertEquals("Your method start(int) in class hw2.ScoreCalculator has the wrong return type.", void.class, method.getReturnType());
    // As with the class, the bits must equal PUBLIC exactly, so a start that is also static, final
    // or synchronized fails.
    Assert.assertTrue("The modifiers for method start(int) in class hw2.ScoreCalculator are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method start(int) in class hw2.ScoreCalculator to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      // int.class and Integer.class are distinct Class objects, so a boxed parameter fails the
      // lookup and a boxed return fails the check below.
      method = Class.forName("hw2.ScoreCalculator").getDeclaredMethod("getPossibleScore", int.class);
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a getPossibleScore method in class hw2.ScoreCalculator taking 1 argument, having type int.");
    }
    Assert.assertEquals("Your method getPossibleScore(int) in class hw2.ScoreCalculator has the wrong return type.", int.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method getPossibleScore(int) in class hw2.ScoreCalculator are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method getPossibleScore(int) in class hw2.ScoreCalculator to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      // No parameter types are passed, so only the zero-argument applyHintPenalty matches; an
      // applyHintPenalty(int) alone is reported missing.
      method = Class.forName("hw2.ScoreCalculator").getDeclaredMethod("applyHintPenalty");
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a applyHintPenalty method in class hw2.ScoreCalculator taking 0 arguments.");
    }
    Assert.assertEquals("Your method applyHintPenalty() in class hw2.ScoreCalculator has the wrong return type.", void.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method applyHintPenalty() in class hw2.ScoreCalculator are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method applyHintPenalty() in class hw2.ScoreCalculator to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      method = Class.forName("hw2.ScoreCalculator").getDeclaredMethod("applyRescramblePenalty");
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a applyRescramblePenalty method in class hw2.ScoreCalculator taking 0 arguments.");
    }
    Assert.assertEquals("Your method applyRescramblePenalty() in class hw2.ScoreCalculator has the wrong return type.", void.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method applyRescramblePenalty() in class hw2.ScoreCalculator are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method applyRescramblePenalty() in class hw2.ScoreCalculator to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      // Of the five required methods, only getPossibleScore returns a value; the other four must
      // be void.
      method = Class.forName("hw2.ScoreCalculator").getDeclaredMethod("applyIncorrectGuessPenalty");
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a applyIncorrectGuessPenalty method in class hw2.ScoreCalculator taking 0 arguments.");
    }
    Assert.assertEquals("Your method applyIncorrectGuessPenalty() in class hw2.ScoreCalculator has the wrong return type.", void.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method applyIncorrectGuessPenalty() in class hw2.ScoreCalculator are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method applyIncorrectGuessPenalty() in class hw2.ScoreCalculator to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    // Starts from every declared method and removes each required one found by a second lookup,
    // leaving only the methods the specification does not list. A lookup that fails here already
    // failed above, which ended the test, so the empty catch blocks exist only because
    // NoSuchMethodException is checked.
    LinkedList<Method> methods = new LinkedList<Method>();
    for (Method m: Class.forName("hw2.ScoreCalculator").getDeclaredMethods())  methods.add(m);
    try {
      method = Class.forName("hw2.ScoreCalculator").getDeclaredMethod("start", int.class);
      // remove relies on Method.equals, which compares declaring class, name, parameter types and
      // return type, so only the exact required method leaves the list.
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    try {
      method = Class.forName("hw2.ScoreCalculator").getDeclaredMethod("getPossibleScore", int.class);
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    try {
      method = Class.forName("hw2.ScoreCalculator").getDeclaredMethod("applyHintPenalty");
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    try {
      method = Class.forName("hw2.ScoreCalculator").getDeclaredMethod("applyRescramblePenalty");
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    try {
      method = Class.forName("hw2.ScoreCalculator").getDeclaredMethod("applyIncorrectGuessPenalty");
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    // A leftover method fails when it is public or package-private, unless it is a bridge method,
    // which the language adds for generic or covariant overrides, or is named main, which passes
    // with any parameters.
    for (Method m : methods) {
      if (!m.isBridge() && !Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
        // Unlike the constructor rule, package-private methods fail here, because only private and
        // protected are exempt.
        Assert.fail(String.format("Method hw2.ScoreCalculator.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
      }
    }
  }

  /**
   * Same sequence for WordPair, with a two-String constructor and ten required methods, two of
   * which are overloads of checkSolution.
   */
  @SpecCheckTest(order = 10)
  @Test
  public void testHw2WordPair() throws Exception {
    try {
      Class<?> cls = Class.forName("hw2.WordPair");
      Assert.assertTrue("The modifiers for class hw2.WordPair are not correct. " + getModifierDiff(
          Modifier.PUBLIC,
          cls.getModifiers()),
          Modifier.PUBLIC == cls.getModifiers());
    } catch (ClassNotFoundException e) {
      Assert.fail("A class by the name of hw2.WordPair could not be found. Check case, spelling, and that you created your class in the right package.");
    }

    List<Class<?>> exceptions = null;
    List<Class<?>> outlawedExceptions = null;
    Constructor<?> ctor = null;
    Method method = null;

    LinkedList<Field> fields = new LinkedList<Field>();
    // Only visibility is checked: private or protected fields of any name and type pass, static or
    // not.
    for (Field actual: Class.forName("hw2.WordPair").getDeclaredFields())  fields.add(actual);
    for (Field actual: fields) {
      if (Modifier.isStatic(actual.getModifiers())) {
        Assert.assertTrue(String.format("Field hw2.WordPair.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()), 
            Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
      } else {
        Assert.assertTrue("Instance variables must be private (or possibly protected). hw2.WordPair." + actual.getName() + 
            " is not. The only public variables should be specified constants, which must be static and final.", 
            Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
      }
    }
    exceptions = null;
    outlawedExceptions = null;
    ctor = null;
    try {
      // Both parameters are String, so the lookup matches any constructor declared with exactly
      // two String parameters.
      ctor = Class.forName("hw2.WordPair").getDeclaredConstructor(String.class, String.class);
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a constructor in class hw2.WordPair taking 2 arguments, having types java.lang.String, java.lang.String.");
    }
    Assert.assertTrue("The modifiers for constructor hw2.WordPair(java.lang.String, java.lang.String) are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        ctor.getModifiers()),
        Modifier.PUBLIC == ctor.getModifiers());
    exceptions = Arrays.asList(ctor.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires constructor hw2.WordPair(java.lang.String, java.lang.String) to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }

    LinkedList<Constructor<?>> ctors = new LinkedList<Constructor<?>>();
    for (Constructor<?> actual: Class.forName("hw2.WordPair").getDeclaredConstructors())  ctors.add(actual);
    try {
      ctor = Class.forName("hw2.WordPair").getDeclaredConstructor(String.class, String.class);
      ctors.remove(ctor);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    for (Constructor<?> actual: ctors) {
      // For example, an extra public WordPair(String) fails here, while an extra public WordPair()
      // passes.
      if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
        Assert.fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
      }
    }

    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      // getScrambledWord and getRealWord must both return String exactly; a return type of
      // CharSequence or Object fails assertEquals.
      method = Class.forName("hw2.WordPair").getDeclaredMethod("getScrambledWord");
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a getScrambledWord method in class hw2.WordPair taking 0 arguments.");
    }
    Assert.assertEquals("Your method getScrambledWord() in class hw2.WordPair has the wrong return type.", String.class, method.getReturnType());
    // The getters must also be instance methods: a public static getScrambledWord has modifier
    // bits 9, not 1, and fails with "It should not be static."
    Assert.assertTrue("The modifiers for method getScrambledWord() in class hw2.WordPair are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method getScrambledWord() in class hw2.WordPair to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("getRealWord");
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a getRealWord method in class hw2.WordPair taking 0 arguments.");
    }
    Assert.assertEquals("Your method getRealWord() in class hw2.WordPair has the wrong return type.", String.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method getRealWord() in class hw2.WordPair are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method getRealWord() in class hw2.WordPair to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      // moveRight and moveLeft are each looked up with two int parameters; a version taking one
      // int, or a long, is reported missing.
      method = Class.forName("hw2.WordPair").getDeclaredMethod("moveRight", int.class, int.class);
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a moveRight method in class hw2.WordPair taking 2 arguments, having types int, int.");
    }
    Assert.assertEquals("Your method moveRight(int, int) in class hw2.WordPair has the wrong return type.", void.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method moveRight(int, int) in class hw2.WordPair are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method moveRight(int, int) in class hw2.WordPair to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("moveLeft", int.class, int.class);
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a moveLeft method in class hw2.WordPair taking 2 arguments, having types int, int.");
    }
    Assert.assertEquals("Your method moveLeft(int, int) in class hw2.WordPair has the wrong return type.", void.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method moveLeft(int, int) in class hw2.WordPair are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method moveLeft(int, int) in class hw2.WordPair to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("getNumLetterHints");
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a getNumLetterHints method in class hw2.WordPair taking 0 arguments.");
    }
    // getNumLetterHints must return the primitive int, while doLetterHint below must return void.
    Assert.assertEquals("Your method getNumLetterHints() in class hw2.WordPair has the wrong return type.", int.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method getNumLetterHints() in class hw2.WordPair are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method getNumLetterHints() in class hw2.WordPair to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("doLetterHint");
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a doLetterHint method in class hw2.WordPair taking 0 arguments.");
    }
    Assert.assertEquals("Your method doLetterHint() in class hw2.WordPair has the wrong return type.", void.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method doLetterHint() in class hw2.WordPair are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method doLetterHint() in class hw2.WordPair to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      // The util.PermutationGenerator class literal must resolve when this checker is compiled, so
      // the checker builds only alongside that class; the lookup then requires that exact
      // parameter type, not a subtype or supertype.
      method = Class.forName("hw2.WordPair").getDeclaredMethod("rescramble", util.PermutationGenerator.class);
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a rescramble method in class hw2.WordPair taking 1 argument, having type util.PermutationGenerator.");
    }
    Assert.assertEquals("Your method rescramble(util.PermutationGenerator) in class hw2.WordPair has the wrong return type.", void.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method rescramble(util.PermutationGenerator) in class hw2.WordPair are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method rescramble(util.PermutationGenerator) in class hw2.WordPair to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      // isSolutionPossible and both checkSolution overloads must return the primitive boolean;
      // Boolean.class does not equal boolean.class.
      method = Class.forName("hw2.WordPair").getDeclaredMethod("isSolutionPossible");
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a isSolutionPossible method in class hw2.WordPair taking 0 arguments.");
    }
    Assert.assertEquals("Your method isSolutionPossible() in class hw2.WordPair has the wrong return type.", boolean.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method isSolutionPossible() in class hw2.WordPair are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method isSolutionPossible() in class hw2.WordPair to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      // With no parameter types this lookup picks only the zero-argument checkSolution; the String
      // overload is checked on its own below, and both must exist.
      method = Class.forName("hw2.WordPair").getDeclaredMethod("checkSolution");
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a checkSolution method in class hw2.WordPair taking 0 arguments.");
    }
    Assert.assertEquals("Your method checkSolution() in class hw2.WordPair has the wrong return type.", boolean.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method checkSolution() in class hw2.WordPair are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method checkSolution() in class hw2.WordPair to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("checkSolution", String.class);
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a checkSolution method in class hw2.WordPair taking 1 argument, having type java.lang.String.");
    }
    Assert.assertEquals("Your method checkSolution(java.lang.String) in class hw2.WordPair has the wrong return type.", boolean.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method checkSolution(java.lang.String) in class hw2.WordPair are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method checkSolution(java.lang.String) in class hw2.WordPair to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    // Each Method object stands for one parameter list, so the two checkSolution overloads are
    // removed by separate lookups.
    LinkedList<Method> methods = new LinkedList<Method>();
    for (Method m: Class.forName("hw2.WordPair").getDeclaredMethods())  methods.add(m);
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("getScrambledWord");
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("getRealWord");
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("moveRight", int.class, int.class);
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("moveLeft", int.class, int.class);
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("getNumLetterHints");
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("doLetterHint");
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("rescramble", util.PermutationGenerator.class);
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("isSolutionPossible");
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("checkSolution");
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    try {
      method = Class.forName("hw2.WordPair").getDeclaredMethod("checkSolution", String.class);
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    for (Method m : methods) {
      if (!m.isBridge() && !Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
        // A public helper such as swap(int, int) would be reported as "hw2.WordPair.swap(int,
        // int)".
        Assert.fail(String.format("Method hw2.WordPair.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
      }
    }
  }

  /**
   * Same checks for Words: one String constructor and a single required method, getWord(Random).
   */
  @SpecCheckTest(order = 10)
  @Test
  public void testHw2Words() throws Exception {
    try {
      Class<?> cls = Class.forName("hw2.Words");
      Assert.assertTrue("The modifiers for class hw2.Words are not correct. " + getModifierDiff(
          Modifier.PUBLIC,
          cls.getModifiers()),
          Modifier.PUBLIC == cls.getModifiers());
    } catch (ClassNotFoundException e) {
      Assert.fail("A class by the name of hw2.Words could not be found. Check case, spelling, and that you created your class in the right package.");
    }

    List<Class<?>> exceptions = null;
    List<Class<?>> outlawedExceptions = null;
    Constructor<?> ctor = null;
    Method method = null;

    LinkedList<Field> fields = new LinkedList<Field>();
    for (Field actual: Class.forName("hw2.Words").getDeclaredFields())  fields.add(actual);
    for (Field actual: fields) {
      if (Modifier.isStatic(actual.getModifiers())) {
        Assert.assertTrue(String.format("Field hw2.Words.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()), 
            Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
      } else {
        Assert.assertTrue("Instance variables must be private (or possibly protected). hw2.Words." + actual.getName() + 
            " is not. The only public variables should be specified constants, which must be static and final.", 
            Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
      }
    }
    exceptions = null;
    outlawedExceptions = null;
    ctor = null;
    try {
      // Only the one-String constructor is required; any other constructor is judged by the
      // leftover rule below.
      ctor = Class.forName("hw2.Words").getDeclaredConstructor(String.class);
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a constructor in class hw2.Words taking 1 argument, having type java.lang.String.");
    }
    Assert.assertTrue("The modifiers for constructor hw2.Words(java.lang.String) are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        ctor.getModifiers()),
        Modifier.PUBLIC == ctor.getModifiers());
    exceptions = Arrays.asList(ctor.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires constructor hw2.Words(java.lang.String) to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }

    LinkedList<Constructor<?>> ctors = new LinkedList<Constructor<?>>();
    for (Constructor<?> actual: Class.forName("hw2.Words").getDeclaredConstructors())  ctors.add(actual);
    try {
      ctor = Class.forName("hw2.Words").getDeclaredConstructor(String.class);
      ctors.remove(ctor);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    for (Constructor<?> actual: ctors) {
      if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
        Assert.fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
      }
    }

    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      // The parameter type must be java.util.Random itself, matched by its Class object; a method
      // taking a subclass of Random is not found.
      method = Class.forName("hw2.Words").getDeclaredMethod("getWord", Random.class);
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a getWord method in class hw2.Words taking 1 argument, having type java.util.Random.");
    }
    Assert.assertEquals("Your method getWord(java.util.Random) in class hw2.Words has the wrong return type.", String.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method getWord(java.util.Random) in class hw2.Words are not correct. " + getModifierDiff(
        Modifier.PUBLIC,
        method.getModifiers()), 
        Modifier.PUBLIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method getWord(java.util.Random) in class hw2.Words to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    LinkedList<Method> methods = new LinkedList<Method>();
    // Only getWord(Random) is removed, so any other getWord overload stays in the list and fails
    // unless it is private or protected.
    for (Method m: Class.forName("hw2.Words").getDeclaredMethods())  methods.add(m);
    try {
      method = Class.forName("hw2.Words").getDeclaredMethod("getWord", Random.class);
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    for (Method m : methods) {
      if (!m.isBridge() && !Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
        Assert.fail(String.format("Method hw2.Words.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
      }
    }
  }

  /**
   * WordScrambler has no required constructor, and both required methods must be public and
   * static.
   */
  @SpecCheckTest(order = 10)
  @Test
  public void testHw2WordScrambler() throws Exception {
    try {
      Class<?> cls = Class.forName("hw2.WordScrambler");
      Assert.assertTrue("The modifiers for class hw2.WordScrambler are not correct. " + getModifierDiff(
          Modifier.PUBLIC,
          cls.getModifiers()),
          Modifier.PUBLIC == cls.getModifiers());
    } catch (ClassNotFoundException e) {
      Assert.fail("A class by the name of hw2.WordScrambler could not be found. Check case, spelling, and that you created your class in the right package.");
    }

    // No ctor local is declared here because no constructor signature is looked up for this class.
    List<Class<?>> exceptions = null;
    List<Class<?>> outlawedExceptions = null;
    Method method = null;

    LinkedList<Field> fields = new LinkedList<Field>();
    for (Field actual: Class.forName("hw2.WordScrambler").getDeclaredFields())  fields.add(actual);
    for (Field actual: fields) {
      if (Modifier.isStatic(actual.getModifiers())) {
        Assert.assertTrue(String.format("Field hw2.WordScrambler.%1$s is not in the specification. Any static fields you add should be private.", actual.getName()), 
            Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
      } else {
        Assert.assertTrue("Instance variables must be private (or possibly protected). hw2.WordScrambler." + actual.getName() + 
            " is not. The only public variables should be specified constants, which must be static and final.", 
            Modifier.isPrivate(actual.getModifiers()) || Modifier.isProtected(actual.getModifiers()));
      }
    }
    exceptions = null;
    outlawedExceptions = null;
    // Every declared constructor stays in the list, so any public one with parameters fails; the
    // implicit no-argument constructor of a public class that declares none is public and passes.
    LinkedList<Constructor<?>> ctors = new LinkedList<Constructor<?>>();
    for (Constructor<?> actual: Class.forName("hw2.WordScrambler").getDeclaredConstructors())  ctors.add(actual);
    for (Constructor<?> actual: ctors) {
      if (Modifier.isPublic(actual.getModifiers()) && actual.getParameterTypes().length != 0) {
        Assert.fail(String.format("Constructor %1$s(%2$s) is not in the specification. Any constructors you add should be private (or possibly protected).", actual.getName(), getTypesList(actual.getParameterTypes()).replaceAll(".class", "")));
      }
    }

    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      // First scramble overload, taking (String, PermutationGenerator); the three-argument
      // overload is a separate method and is looked up on its own.
      method = Class.forName("hw2.WordScrambler").getDeclaredMethod("scramble", String.class, util.PermutationGenerator.class);
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a scramble method in class hw2.WordScrambler taking 2 arguments, having types java.lang.String, util.PermutationGenerator.");
    }
    Assert.assertEquals("Your method scramble(java.lang.String, util.PermutationGenerator) in class hw2.WordScrambler has the wrong return type.", String.class, method.getReturnType());
    // Modifier.PUBLIC + Modifier.STATIC is 1 + 8 = 9, the same as OR-ing the two distinct bits, so
    // the method must be public and static and nothing more; public static final (9 + 16 = 25)
    // fails with "It should not be final."
    Assert.assertTrue("The modifiers for method scramble(java.lang.String, util.PermutationGenerator) in class hw2.WordScrambler are not correct. " + getModifierDiff(
        Modifier.PUBLIC + Modifier.STATIC,
        method.getModifiers()), 
        Modifier.PUBLIC + Modifier.STATIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method scramble(java.lang.String, util.PermutationGenerator) in class hw2.WordScrambler to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    exceptions = null;
    outlawedExceptions = null;
    method = null;
    try {
      // The second overload puts an int between the String and the generator; order matters, so
      // (String, PermutationGenerator, int) does not match.
      method = Class.forName("hw2.WordScrambler").getDeclaredMethod("scramble", String.class, int.class, util.PermutationGenerator.class);
    } catch (NoSuchMethodException e) {
      Assert.fail("You need a scramble method in class hw2.WordScrambler taking 3 arguments, having types java.lang.String, int, util.PermutationGenerator.");
    }
    Assert.assertEquals("Your method scramble(java.lang.String, int, util.PermutationGenerator) in class hw2.WordScrambler has the wrong return type.", String.class, method.getReturnType());
    Assert.assertTrue("The modifiers for method scramble(java.lang.String, int, util.PermutationGenerator) in class hw2.WordScrambler are not correct. " + getModifierDiff(
        Modifier.PUBLIC + Modifier.STATIC,
        method.getModifiers()), 
        Modifier.PUBLIC + Modifier.STATIC == method.getModifiers());
    exceptions = Arrays.asList(method.getExceptionTypes());
    outlawedExceptions = Arrays.asList();
    for (Class<?> exception: exceptions) {
      Assert.assertFalse("The specification requires method scramble(java.lang.String, int, util.PermutationGenerator) in class hw2.WordScrambler to handle and not throw " + exception.getName() + ".", 
          outlawedExceptions.contains(exception));
    }
    LinkedList<Method> methods = new LinkedList<Method>();
    // Removing both scramble overloads leaves only added methods; a public static helper fails
    // here, while a private one passes.
    for (Method m: Class.forName("hw2.WordScrambler").getDeclaredMethods())  methods.add(m);
    try {
      method = Class.forName("hw2.WordScrambler").getDeclaredMethod("scramble", String.class, util.PermutationGenerator.class);
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    try {
      method = Class.forName("hw2.WordScrambler").getDeclaredMethod("scramble", String.class, int.class, util.PermutationGenerator.class);
      methods.remove(method);
    } catch (NoSuchMethodException e) {
      // Already reported above.
    }
    for (Method m : methods) {
      if (!m.isBridge() && !Modifier.isPrivate(m.getModifiers()) && !Modifier.isProtected(m.getModifiers()) && !m.getName().equals("main")) {
        // A leftover method named main passes the test above whatever its modifiers or parameters,
        // since only its name is compared.
        Assert.fail(String.format("Method hw2.WordScrambler.%1$s(%2$s) is not in the specification. Any methods you add should be private (or possibly protected).", m.getName(), getTypesList(m.getParameterTypes()).replaceAll(".class", "")));
      }
    }
  }
}
