package app.ui2;

/**
 * A mutable holder whose fields default to 0 and null until they are assigned.
 */
public final class ItemInfo {

  public String item1;

  public String item2;

  public String item3;

  public int item4;
}
