/*
 * Mutable holder of a text, a label and an image path.
 */
package app.ui2;

public final class ContentInfo {

    public String text;

    public String label;

    public String imagePath;
}
