/*
 * Plain data holder for one item's two names, number and sound flag.
 */
package app.ui2;

public final class ItemInfo {

  public String persianName;

  public String englishName;

  public String number;

  public int hasSound;
}
