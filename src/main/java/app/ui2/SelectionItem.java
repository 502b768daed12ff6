/*
 * Plain holder with two public mutable fields and no validation, so both stay null until set.
 */
package app.ui2;

/**
 * One tile of the games menu (ActivityAnimalTools): its label and its key "1".."10", which names
 * the tile's picture ("item_" + key) and the screen that SharedClickHandler case 10 opens.
 */
public final class SelectionItem {
    public String label;
    public String key;
}
