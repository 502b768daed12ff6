package app.fruit;

/**
 * Holds one row from readTable. The type column is not kept.
 */
public final class StoryEntry {
   public int id;
   public String imageName;
   public String description;
   public String text;
   public String title;
   public String audio;
}
