/*
 * Declares an empty class with no fields or methods.
 */
package com.jalvotia.entertainment.kids_fruit.word_game;

public class BlurBuilder {
}
