/*
 * Builds scrambled words by reading a word's letters in the order of an index permutation from
 * PermutationGenerator.
 */
package hw2;

import util.PermutationGenerator;

/**
 * Scrambles the letters of words.
 */
public class WordScrambler {

  /**
   * Returns the word with the letters before index start kept in place and the rest reordered by
   * the generator.
   */
  public static String scramble(String word, int start, PermutationGenerator gen) {
    String result = word.substring(0, start);
    // generate yields each of 0..length-start-1 once, so every letter after the prefix is used
    // exactly once; when start equals the length, the word comes back unchanged.
    for (int i : gen.generate(word.length() - start)) {
      result += word.charAt(start + i);
    }
    return result;
  }

  /**
   * Returns the word with all of its letters reordered by the generator.
   */
  public static String scramble(String word, PermutationGenerator gen) {
    return scramble(word, 0, gen);
  }
}
