/*
 * Keeps shop products in digi_tbl and categories in category_tbl, both written and read through
 * Items_db_digi. insertItem picks the columns by table name, and readRow reads them back the same
 * way, one row at a time by its place in rowid order. Each count method uses the same condition as
 * its getItem partner, so indices from 0 to that count minus one reach every matching row.
 */
package core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.jalvotia.entertainment.kids_fruit.ghooghooli_shop.Items_db_digi;

/**
 * The shop's local store: digi_tbl holds the products fetched from the server, category_tbl the
 * category rows. Rows are read back by their position in insertion order.
 */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(Context context) {
        // Opens or creates the database "shop_db" at version 1; onCreate runs only when the
        // database does not exist yet.
        super(context, "shop_db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Neither table has a primary key or unique column, so inserting the same item twice keeps
        // two rows. set_show holds its number as text.
        db.execSQL("CREATE TABLE digi_tbl (id INTEGER, category TEXT, name TEXT, short_desc TEXT, complete_desc TEXT, link TEXT, image TEXT, shop_name TEXT, set_show TEXT)");
        db.execSQL("CREATE TABLE category_tbl (id INTEGER, cat_group TEXT, category TEXT, image TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void clearTable(String table) {
        getWritableDatabase().delete(table, null, null);
    }

    public void insertItem(Items_db_digi item, String table) {
        ContentValues values = new ContentValues();
        values.put("id", item.id);
        values.put("category", item.category);
        // Both tables use the image column: category_tbl stores categoryImage there, and digi_tbl
        // stores the product image.
        values.put("image", table.equals("category_tbl") ? item.categoryImage : item.image);
        // Any table name other than category_tbl gets the product columns.
        if (table.equals("category_tbl")) {
            values.put("cat_group", item.catGroup);
        } else {
            values.put("name", item.name);
            values.put("short_desc", item.shortDesc);
            values.put("complete_desc", item.completeDesc);
            values.put("link", item.link);
            values.put("shop_name", item.shopName);
            values.put("set_show", String.valueOf(item.setShow));
        }
        getWritableDatabase().insert(table, null, values);
    }

    public int getCount(String table) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table);
    }

    /** The rows whose set_show is the given value ("1": listed). */
    public int getCount(String table, String setShow) {
        // Only digi_tbl has a set_show column.
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table, "set_show = ?", new String[]{setShow});
    }

    public int getCountByCategory(String table, String category) {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), table, "category = ?", new String[]{category});
    }

    public Items_db_digi getItem(String table, int index) {
        return readRow(table, null, null, index);
    }

    public Items_db_digi getItem(int index, String table, String setShow) {
        return readRow(table, "set_show = ?", new String[]{setShow}, index);
    }

    public Items_db_digi getItemByCategory(int index, String table, String category) {
        return readRow(table, "category = ?", new String[]{category}, index);
    }

    /** The index-th matching row (from 0), or an empty item when there is none. */
    public Items_db_digi readRow(String table, String selection, String[] selectionArgs, int index) {
        Items_db_digi item = new Items_db_digi();
        // The limit "index,1" skips index rows in rowid order and takes one, so index 2 returns
        // the third matching row.
        Cursor cursor = getReadableDatabase().query(table, null, selection, selectionArgs, null, null, "rowid", index + ",1");
        // Past the last row the cursor is empty, and the new item goes back with nothing read into
        // it.
        if (cursor.moveToFirst()) {
            item.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
            item.category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
            if (table.equals("category_tbl")) {
                item.catGroup = cursor.getString(cursor.getColumnIndexOrThrow("cat_group"));
                item.categoryImage = cursor.getString(cursor.getColumnIndexOrThrow("image"));
            } else {
                item.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                item.shortDesc = cursor.getString(cursor.getColumnIndexOrThrow("short_desc"));
                item.completeDesc = cursor.getString(cursor.getColumnIndexOrThrow("complete_desc"));
                item.link = cursor.getString(cursor.getColumnIndexOrThrow("link"));
                item.image = cursor.getString(cursor.getColumnIndexOrThrow("image"));
                item.shopName = cursor.getString(cursor.getColumnIndexOrThrow("shop_name"));
                // Read back through Integer.parseInt, matching String.valueOf in insertItem; a
                // non-numeric value in set_show throws NumberFormatException.
                item.setShow = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("set_show")));
            }
        }
        cursor.close();
        return item;
    }
}
