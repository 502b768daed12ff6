/*
 * A plain holder of a shop tile's text fields, with no checks or logic; CategoryAdapter shows its
 * name and image.
 */
package core;

/**
 * One tile of a shop grid: a product, or a category shown the same way.
 */
public class ProductItem {
    public String category;
    public String name;
    public String shortDesc;
    public String completeDesc;
    public String link;
    public String image;
    public String price;
    public String shopName;

    /**
     * Eight strings in a fixed order; swapped arguments still compile and fill the wrong fields.
     */
    public ProductItem(String category, String name, String shortDesc, String completeDesc, String link, String image, String price, String shopName) {
        this.category = category;
        this.name = name;
        this.shortDesc = shortDesc;
        this.completeDesc = completeDesc;
        this.link = link;
        this.image = image;
        this.price = price;
        this.shopName = shopName;
    }
}
