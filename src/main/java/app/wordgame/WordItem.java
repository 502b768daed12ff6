/*
 * Holds one word string. WordAdapter compares it with "1" and "2" to pick a row's icon.
 */
package app.wordgame;

public final class WordItem {
    public final String word;

    public WordItem(String word) {
        this.word = word;
    }
}
