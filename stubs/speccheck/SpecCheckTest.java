/*
 * Stand-in for the unpublished speccheck library: the annotation that hw2.SpecChecker puts on each
 * check.
 */
package speccheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a check and gives its place in the run: lower orders run first.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SpecCheckTest {

  /**
   * The place of the check in the run; checks with the same order run by method name.
   */
  int order();
}
