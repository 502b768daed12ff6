/*
 * Holds an immutable pair of strings for the word game; the constructor stores both without any
 * check.
 */
package app.wordgame;

/**
 * One stage of the word game: word holds the answer's letters in another order, joined by "-",
 * and answer is the fruit's name that the tiles must spell.
 */
public class ScrambledWord {
    public final String word;
    public final String answer;

    public ScrambledWord(String word, String answer) {
        this.word = word;
        this.answer = answer;
    }
}
