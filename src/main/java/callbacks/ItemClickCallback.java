/*
 * Carries only a final mode number and defines no methods, so any behaviour rests on code that
 * reads mode.
 */
package callbacks;

/**
 * The tile callback that MultiTypeAdapter.callback holds (ActivityAnimalTools sets mode 4).
 * SharedClickHandler case 11 hands it a tap on a whole tile; mode 4 has no action of its own,
 * because the tile's picture opens its screen through SharedClickHandler case 10.
 */
public final class ItemClickCallback {
    public final int mode;

    public ItemClickCallback(int mode) {
        this.mode = mode;
    }
}
