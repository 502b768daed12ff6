/*
 * Plain holder of public fields with no logic; CategoryFragment reads only catGroup, category and
 * categoryImage from a category_tbl row.
 */
package com.jalvotia.entertainment.kids_fruit.ghooghooli_shop;

/**
 * One stored shop row: a product of digi_tbl (id to setShow) or a category of category_tbl (id,
 * category, catGroup, categoryImage).
 */
public class Items_db_digi {
    public int id;
    public String category;
    public String name;
    public String shortDesc;
    public String completeDesc;
    public String link;
    public String image;
    public String shopName;
    public int setShow;
    public String catGroup;
    public String categoryImage;
}
