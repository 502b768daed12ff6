/*
 * Plain holder for one story's id, page count, order, title, author and cover.
 */
package com.jalvotia.entertainment.kids_fruit.story;

public class Info {
    public int storyId;
    public int pageTotal;
    public int sortOrder;
    public String title;
    public String author;
    public String coverPath;
}
