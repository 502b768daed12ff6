/*
 * Plain mutable holder of a label with two integers, time and count.
 */
package app.ui2;

public final class ItemData
{
    public int time, count;
    public String label;
}
