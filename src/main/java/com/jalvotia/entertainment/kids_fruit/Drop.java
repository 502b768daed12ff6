/*
 * Plain mutable holder for a position and a velocity on two axes.
 */
package com.jalvotia.entertainment.kids_fruit;

public class Drop {
    public float posX;
    public float posY;
    public float velocityX;
    public float velocityY;
}
