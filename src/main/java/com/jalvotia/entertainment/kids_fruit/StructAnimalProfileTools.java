/*
 * Plain holder for a title, a description and an image name.
 */
package com.jalvotia.entertainment.kids_fruit;

public class StructAnimalProfileTools {
    public String title;
    public String description;
    public String imageName;
}
