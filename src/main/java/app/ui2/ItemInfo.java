package app.ui2;

/**
 * A mutable holder whose fields default to 0 and null until they are assigned.
 */
public final class ItemInfo {

  public int count;

  public String label;

  public String subtitle;

  public String text;
}
