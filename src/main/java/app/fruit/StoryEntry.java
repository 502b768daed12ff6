package app.fruit;

/**
 * Holds one row from queryTable. The id and type columns are not kept.
 */
public final class StoryEntry {
   public String imageName;
   public String description;
   public String text;
   public String title;
   public String audio;
}
