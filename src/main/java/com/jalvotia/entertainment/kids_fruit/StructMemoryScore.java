/*
 * Plain holder pairing a player name with a level and a score.
 */
package com.jalvotia.entertainment.kids_fruit;

public class StructMemoryScore {
    public String playerName;
    public int level;
    public int score;
}
