/*
 * Holds a target word and the player's current arrangement of its letters, which moves, hints and
 * rescrambles rewrite in place. numLetterHints counts the leading letters that hints have put in
 * their final places. doLetterHint moves letters through moveLeft, and rescramble passes that
 * count to WordScrambler so the fixed prefix is kept. isSolutionPossible compares letter counts,
 * while checkSolution compares the arrangement or a typed guess with the word.
 */
package hw2;

import java.util.Arrays;

import util.PermutationGenerator;

/**
 * A real word and the scrambled arrangement of it that the player works on.
 */
public class WordPair {

  private String realWord;
  private String scrambledWord;
  /**
   * Starts at 0 and is also the length of the prefix of scrambledWord that matches realWord.
   */
  private int numLetterHints;

  /**
   * Pairs the real word with its scrambled form.
   */
  public WordPair(String realWord, String scrambledWord) {
    this.realWord = realWord;
    this.scrambledWord = scrambledWord;
  }

  /**
   * Returns the real word.
   */
  public String getRealWord() {
    return realWord;
  }

  /**
   * Returns the current arrangement of the scrambled word.
   */
  public String getScrambledWord() {
    return scrambledWord;
  }

  /**
   * Moves the letter at index count places to the right, the letters in between shifting left.
   */
  public void moveRight(int index, int count) {
    // The letter is removed first, so rest is one shorter and the letter belongs at index + count
    // within it; for example, "abcde" with index 1 and count 2 gives rest "acde", then "acdbe".
    String rest = scrambledWord.substring(0, index) + scrambledWord.substring(index + 1);
    // index + count must lie in 0..length-1, or substring throws StringIndexOutOfBoundsException.
    scrambledWord = rest.substring(0, index + count) + scrambledWord.charAt(index)
        + rest.substring(index + count);
  }

  /**
   * Moves the letter at index count places to the left, the letters in between shifting right.
   */
  public void moveLeft(int index, int count) {
    // A negative count makes moveRight insert to the left; for example, "abcde" with index 3 and
    // count 2 gives rest "abce", then "adbce".
    moveRight(index, -count);
  }

  /**
   * Returns how many letters hints have fixed so far.
   */
  public int getNumLetterHints() {
    return numLetterHints;
  }

  /**
   * Fixes the next letter of the real word in place, moving it from where it first stands at or
   * after that position. Does nothing once every letter is fixed.
   */
  public void doLetterHint() {
    if (numLetterHints < realWord.length()) {
      // Starting the search at numLetterHints skips the fixed prefix, so a repeated letter is
      // taken from the unfixed part. The letter must be present there, or indexOf gives -1 and the
      // move throws.
      int from = scrambledWord.indexOf(realWord.charAt(numLetterHints), numLetterHints);
      // Moving by from - numLetterHints lands the letter exactly at numLetterHints; for example,
      // real "cat" and scrambled "tac" give from 2, and the result is "cta".
      moveLeft(from, from - numLetterHints);
      numLetterHints++;
    }
  }

  /**
   * Scrambles again every letter after those fixed by hints.
   */
  public void rescramble(PermutationGenerator gen) {
    // Letters before numLetterHints keep their places, so earlier hints survive a rescramble.
    scrambledWord = WordScrambler.scramble(scrambledWord, numLetterHints, gen);
  }

  /**
   * Returns whether the scrambled word holds exactly the real word's letters.
   */
  public boolean isSolutionPossible() {
    char[] real = realWord.toCharArray();
    char[] scrambled = scrambledWord.toCharArray();
    // Sorting both arrays makes the comparison ignore order while still counting repeated letters.
    Arrays.sort(real);
    Arrays.sort(scrambled);
    return Arrays.equals(real, scrambled);
  }

  /**
   * Returns whether the scrambled word now reads as the real word.
   */
  public boolean checkSolution() {
    return scrambledWord.equals(realWord);
  }

  /**
   * Returns whether the guess is the real word.
   */
  public boolean checkSolution(String guess) {
    return realWord.equals(guess);
  }
}
