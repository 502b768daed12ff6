/*
 * Adds a fixed int to ScrambledWord: word and answer go to the superclass, and value is set once.
 */
package model;

import app.wordgame.ScrambledWord;

/**
 * The word game's stage as word_game/BaseActivity lists it: a ScrambledWord with one more number.
 */
public final class WordEntry extends ScrambledWord {
    public final int value;

    public WordEntry(String word, String answer, int value) {
        super(word, answer);
        this.value = value;
    }
}
