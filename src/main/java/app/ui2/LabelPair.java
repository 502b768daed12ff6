/*
 * Plain mutable pair of strings, primary and secondary, with no behaviour.
 */
package app.ui2;

public final class LabelPair
{
    public String primary, secondary;
}
