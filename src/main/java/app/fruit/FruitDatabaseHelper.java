/*
 * Opens a bundled SQLite database named dbFruits1 and serves story rows, page rows and favourite
 * flags from it. The constructor first sets the static databasePath, because databaseExists and
 * copyDatabaseFromAssets build the file path from it. If no copy exists yet, the file is copied
 * from the app's assets before it is opened. Every query then goes through the one handle opened
 * in the constructor, and close releases that handle along with any the helper opened itself.
 */
package app.fruit;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.jalvotia.entertainment.kids_fruit.FruitApplication;
import com.jalvotia.entertainment.kids_fruit.story.PageStruct;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class FruitDatabaseHelper extends SQLiteOpenHelper {
   public final Context context;
   public SQLiteDatabase database;
   /**
    * Ends with a file separator, so file names are appended directly. Every construction
    * overwrites it, and the static databaseExists relies on a helper having been built first.
    */
   public static String databasePath;

   public FruitDatabaseHelper(Context context) throws IOException {
      super(context, "dbFruits1", null, 1);
      this.context = context;
      // getParent on the database file's path gives the app's database directory, not the file
      // itself.
      databasePath = context.getDatabasePath("dbFruits1").getParent() + File.separator;
      // An existing copy is opened read-write. Otherwise the bundled file is copied first and then
      // opened the same way.
      if (databaseExists()) {
         this.database = SQLiteDatabase.openDatabase(databasePath + "dbFruits1", null, SQLiteDatabase.OPEN_READWRITE);
         return;
      }

      ensureDatabase();
      this.database = SQLiteDatabase.openDatabase(databasePath + "dbFruits1", null, SQLiteDatabase.OPEN_READWRITE);
   }

   /**
    * Checks only that the file is present. It does not check whether the file holds a usable
    * database.
    */
   public static boolean databaseExists() {
      boolean isExist = false;

      try {
         String path = databasePath + "dbFruits1";
         File exist = new File(path);
         if (exist.exists()) {
            isExist = true;
         }
      } catch (SQLiteException e) {
         System.out.println("DatabaseStory doesn't exist");
      }

      return isExist;
   }

   // Copies the bundled database when a re-copy is requested or no copy exists yet.
   public final void ensureDatabase() throws IOException {
      Log.i("jordan", FruitApplication.recopyDatabase + "");

      // The flag is cleared after copying so later constructions in the same process do not copy
      // again.
      if (FruitApplication.recopyDatabase)
      {
         copyDatabaseFromAssets();
         FruitApplication.recopyDatabase=false;
      }

      if (!databaseExists()) {
         // Asking SQLiteOpenHelper for a database creates the databases directory and an empty
         // file, so the FileOutputStream below has a directory to write into. The copy then
         // overwrites that file.
         getReadableDatabase();

         try {
            copyDatabaseFromAssets();
         } catch (IOException e) {
            // The checked IOException becomes an unchecked Error, so a failed first copy stops
            // construction.
            throw new Error("Error copying database");
         }
      }

   }

   /**
    * Overwrites the target file in 1024-byte chunks and stops when read returns 0 or -1.
    * Afterwards it stores 104 under key_prefBuildVR in the default preferences.
    */
   public final void copyDatabaseFromAssets() throws IOException {
      InputStream mInput = this.context.getAssets().open("dbFruits1");
      String outFileName = databasePath + "dbFruits1";
      OutputStream mOutput = new FileOutputStream(outFileName);
      byte[] mBuffer = new byte[1024];

      int mLength;
      while((mLength = mInput.read(mBuffer)) > 0) {
         mOutput.write(mBuffer, 0, mLength);
      }

      mOutput.flush();
      mOutput.close();
      mInput.close();
      SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
      SharedPreferences.Editor mEditor = mPrefs.edit();
      // apply writes the preference asynchronously and does not report failure.
      mEditor.putInt("key_prefBuildVR", 104).apply();
   }

   @Override
   public final synchronized void close() {
      if (this.database != null) {
         this.database.close();
      }
      super.close();
   }

   @Override
   public final void onCreate(SQLiteDatabase db) {
   }

   @Override
   public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
   }

   /**
    * Returns a raw list of StoryEntry. Rows are ordered by ID compared as case-insensitive text.
    * For example, the name tblStory becomes "tblStory", and a"b becomes "a""b".
    */
   public final ArrayList readTable(String tableName) {
      // Table names cannot be bound as parameters, so the name is quoted as an identifier.
      String quotedTable = "\"" + String.valueOf(tableName).replace("\"", "\"\"") + "\"";
      Cursor c = this.database.rawQuery("SELECT * FROM " + quotedTable + " ORDER BY ID COLLATE NOCASE ASC", null);
      ArrayList entries = new ArrayList();

      // The loop runs getCount times and advances after each row, so an empty table yields an
      // empty list.
      c.moveToFirst();

      for(int i = 0; i < c.getCount(); ++i) {
         // Columns are read by position: id, title, image, description, type, audio, text. The type
         // value is read but not stored.
         int counter = c.getInt(0);
         String title = c.getString(1);
         String imageName = c.getString(2);
         String description = c.getString(3);
         int type = c.getInt(4);
         String audio = c.getString(5);
         String text = c.getString(6);
         StoryEntry entry = new StoryEntry();
         entry.id = counter;
         entry.title = title;
         entry.imageName = imageName;
         entry.description = description;
         entry.audio = audio;
         entry.text = text;
         entries.add(entry);
         c.moveToNext();
      }

      c.close();
      return entries;
   }

   /**
    * The story book's search: the rows of the table whose title or text holds the query.
    */
   public final ArrayList search(String query, String tableName) {
      // Reads the whole table on every call. Matching is case-sensitive, and an empty query
      // matches every row.
      ArrayList found = new ArrayList();
      for (Object row : readTable(tableName)) {
         StoryEntry entry = (StoryEntry) row;
         if (entry.title.contains(query) || entry.text.contains(query)) {
            found.add(entry);
         }
      }
      return found;
   }

   /**
    * The story book's pages of one row: each row is one page holding its text and sound.
    */
   public final ArrayList selectPages(int id, String tableName) {
      String quotedTable = "\"" + String.valueOf(tableName).replace("\"", "\"\"") + "\"";
      // The id is bound as a parameter. If no row has that ID, the list is empty.
      Cursor c = this.database.rawQuery("SELECT ID, audio, text FROM " + quotedTable + " WHERE ID = ?", new String[]{String.valueOf(id)});
      ArrayList pages = new ArrayList();
      while (c.moveToNext()) {
         PageStruct page = new PageStruct();
         page.id = c.getInt(0);
         page.soundPath = c.getString(1);
         page.text = c.getString(2);
         pages.add(page);
      }
      c.close();
      return pages;
   }

   /**
    * The story book's favourite flag (0 or 1) of a poem or story, kept in tblBookIndex.
    */
   public final int selectFavorite(int id, String tableName) {
      String quotedTable = "\"" + String.valueOf(tableName).replace("\"", "\"\"") + "\"";
      Cursor c = this.database.rawQuery("SELECT fav FROM " + quotedTable + " WHERE ID = ?", new String[]{String.valueOf(id)});
      // A missing row yields 0, the same as not favourite.
      int fav = c.moveToFirst() ? c.getInt(0) : 0;
      c.close();
      return fav;
   }

   public final void updateFavorite(int fav, int id, String tableName) {
      String quotedTable = "\"" + String.valueOf(tableName).replace("\"", "\"\"") + "\"";
      // Both values are bound as parameters. If no row has that ID, nothing changes and no error
      // is raised.
      this.database.execSQL("UPDATE " + quotedTable + " SET fav = ? WHERE ID = ?", new Object[]{fav, id});
   }
}
