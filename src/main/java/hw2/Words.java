/*
 * Loads every whitespace-separated token of a file into a list once, then hands out random entries
 * from it.
 */
package hw2;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Random;
import java.util.Scanner;

/**
 * The words of a word file, to pick from.
 */
public class Words {

  private ArrayList<String> words = new ArrayList<String>();

  /**
   * Reads the whitespace-separated words of the named file.
   */
  public Words(String fileName) throws FileNotFoundException {
    // A missing file throws FileNotFoundException here, before any word is read.
    Scanner in = new Scanner(new File(fileName));
    while (in.hasNext()) {
      words.add(in.next());
    }
    in.close();
  }

  /**
   * Returns one of the words, picked with the given Random.
   */
  public String getWord(Random rand) {
    // nextInt(size) gives 0..size-1; if the file had no words, the size is 0 and nextInt throws
    // IllegalArgumentException.
    return words.get(rand.nextInt(words.size()));
  }
}
