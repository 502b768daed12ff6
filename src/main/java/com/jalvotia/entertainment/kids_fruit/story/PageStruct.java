package com.jalvotia.entertainment.kids_fruit.story;

/**
 * Plain data for one page; fields are public and unvalidated.
 */
public class PageStruct {
    public int startMillis;
    public String audioPath;
    public int imageResId;
    public String narration;
    public int pageNumber;
    public String pageText;


}
