/*
 * Plain holder for one story page: start time, sound, image, narration, id, text.
 */
package com.jalvotia.entertainment.kids_fruit.story;

public class PageStruct {
    public int startMillis;
    public String soundPath;
    public int imageResId;
    public String narration;
    public int id;
    public String text;


}
