/*
 * Produces shuffled index arrays from a Random it keeps, so a seeded Random gives repeatable
 * orderings.
 */
package util;

import java.util.Random;

/**
 * Generates random orderings of the numbers 0 to n - 1.
 */
public class PermutationGenerator {

  private Random rand;

  /**
   * Creates a generator that draws its orderings from the given Random.
   */
  public PermutationGenerator(Random rand) {
    this.rand = rand;
  }

  /**
   * Returns a random ordering of 0..n-1, shuffled with Fisher-Yates.
   */
  public int[] generate(int n) {
    int[] result = new int[n];
    for (int i = 0; i < n; i++) {
      result[i] = i;
    }
    for (int i = n - 1; i > 0; i--) {
      // j covers 0..i inclusive, so an element may stay where it is. When n is 0 or 1, the loop
      // doesn't run and the identity array is returned.
      int j = rand.nextInt(i + 1);
      int temp = result[i];
      result[i] = result[j];
      result[j] = temp;
    }
    return result;
  }
}
