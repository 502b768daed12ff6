/*
 * Builds a static lookup table of small integers. Each of nine fixed slots gets a value from 1 to
 * 9. The table has one slot per entry of EnumValues.values(9), and it is filled once, when the
 * class loads.
 */
package app.core;

import enums.EnumValues;

public abstract class EnumOrdinals {
    public static final int[] ordinalMap;

    static {
        // The array must have at least nine slots. A shorter one makes class loading fail, because
        // only NoSuchFieldError is caught below.
        int[] map = new int[EnumValues.values(9).length];

        try{
            map[0] = 1;
        } catch (NoSuchFieldError e8) {}

        try {
            map[1] = 2;
        } catch (NoSuchFieldError e7) {}

        try {
            map[6] = 3;
        } catch (NoSuchFieldError e6) {}

        try {
            map[2] = 4;
        } catch (NoSuchFieldError e5) {}

        try {
            map[3] = 5;
        } catch (NoSuchFieldError e4) {}

        try {
            map[4] = 6;
        } catch (NoSuchFieldError e3) {}

        try {
            map[5] = 7;
        } catch (NoSuchFieldError e2) {}

        try {
            map[7] = 8;
        } catch (NoSuchFieldError e1) {}

        try {
            map[8] = 9;
        } catch (NoSuchFieldError e0) {}

        // Unassigned slots stay 0, so 0 marks an unmapped index.
        ordinalMap = map;
    }
}
