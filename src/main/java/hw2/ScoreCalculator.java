/*
 * Tracks the score still available for one word. start sets the score from the word length. Each
 * penalty method subtracts a fixed amount and stops at zero. getPossibleScore subtracts the
 * elapsed seconds only when it is read. Until start is called, the score is the default 0.
 */
package hw2;

/**
 * Keeps the score a player can still earn for the current word.
 */
public class ScoreCalculator {

  private int pointsPerLetter;
  private int hintPenalty;
  private int rescramblePenalty;
  private int incorrectGuessPenalty;
  /**
   * Penalties are subtracted from this field permanently, but elapsed time never is, so repeated
   * reads with growing times don't add up.
   */
  private int possibleScore;

  /**
   * Creates a calculator with the points a letter is worth and the penalty for each action.
   */
  public ScoreCalculator(int pointsPerLetter, int hintPenalty, int rescramblePenalty,
      int incorrectGuessPenalty) {
    this.pointsPerLetter = pointsPerLetter;
    this.hintPenalty = hintPenalty;
    this.rescramblePenalty = rescramblePenalty;
    this.incorrectGuessPenalty = incorrectGuessPenalty;
  }

  /**
   * Starts a new word of the given length, whose possible score is its letters' points.
   */
  public void start(int wordLength) {
    // Replaces any earlier score and penalties; for example, 5 letters at 10 points each gives 50.
    possibleScore = wordLength * pointsPerLetter;
  }

  /**
   * Lowers the possible score by the hint penalty, never below 0.
   */
  public void applyHintPenalty() {
    // With 50 left and a hint penalty of 60, the score becomes 0 rather than -10.
    possibleScore = Math.max(0, possibleScore - hintPenalty);
  }

  /**
   * Lowers the possible score by the rescramble penalty, never below 0.
   */
  public void applyRescramblePenalty() {
    possibleScore = Math.max(0, possibleScore - rescramblePenalty);
  }

  /**
   * Lowers the possible score by the incorrect guess penalty, never below 0.
   */
  public void applyIncorrectGuessPenalty() {
    possibleScore = Math.max(0, possibleScore - incorrectGuessPenalty);
  }

  /**
   * Returns the possible score less one point for each second elapsed, never below 0.
   */
  public int getPossibleScore(int secondsElapsed) {
    // Each call starts again from the stored score, so 40 stored and 15 seconds gives 25, and a
    // later call with 20 seconds gives 20.
    return Math.max(0, possibleScore - secondsElapsed);
  }
}
