/*
 * Immutable holder for four edge values, padding, gap and a sizes array. The constructor takes
 * them in a different order from the fields, and the array is stored as given, not copied.
 */
package app.layout;

public final class LayoutSpec {
   public final int bottom;
   public final int right;
   public final int top;
   public final int padding;
   public final int left;
   public final int gap;
   public final int[] sizes;

   public LayoutSpec(int bottom, int right, int[] sizes, int top, int left, int padding, int gap) {
      this.bottom = bottom;
      this.sizes = sizes;
      this.right = right;
      this.top = top;
      this.left = left;
      this.padding = padding;
      this.gap = gap;
   }
}
