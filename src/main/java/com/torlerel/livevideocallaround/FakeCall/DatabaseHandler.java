/*
 * SQLite helper for the FakeCallDB contact table. Each row holds an id, a name, a number, an image
 * column filled with a path string, and a video path. The constructor opens the database at once,
 * creating the table on first use, and onOpen turns off write-ahead logging on every open. Screens
 * read all rows into RowItems with loadAll, add rows with insertData, and delete by the
 * number-and-name pair. An upgrade drops and recreates the table, which loses every saved row.
 */
package com.torlerel.livevideocallaround.FakeCall;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {
    private static String DBNAME = "FakeCallDB";
    /**
     * Raising this makes onUpgrade run, and onUpgrade drops every saved row.
     */
    private static int VERSION = 1;
    private static final String DBTABLE = "dbtable";
    public static final String KEY_ID = "_id";
    public static final String KEY_NAME = "_name";
    public static final String KEY_NUMBER = "_number";
    public static final String KEY_IMAGE = "_image";
    public static final String KEY_VIDEO_PATH = "_video";
    static Context appContext;
    /**
     * These are not column names but Intent extra keys that the activities share for passing name
     * and number.
     */
    public static String name = "name";
    public static String number = "number";

    public DatabaseHandler(Context context) {
        super(context, DBNAME, null, VERSION);
        this.getWritableDatabase();
    }

    @Override
    public void onOpen(SQLiteDatabase db)
    {
        super.onOpen(db);
        // Runs on every open of the database, so each connection uses rollback journaling.
        db.disableWriteAheadLogging();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // INTEGER PRIMARY KEY aliases the rowid, so an insert that leaves out _id gets the next
        // free id.
        String query = "CREATE TABLE " + DBTABLE + "(" + KEY_ID + " " +
                "INTEGER PRIMARY KEY," + KEY_NAME + " " +
                "TEXT," + KEY_NUMBER + " " +
                "TEXT," + KEY_IMAGE + " " +
                "BLOB," + KEY_VIDEO_PATH + " "+ "TEXT)";
        db.execSQL(query);
    }

    public List<RowItems> loadAll() {
        List<RowItems> contactList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + DBTABLE;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // The placeholder values are overwritten by the setters below.
                RowItems contact = new RowItems("","","","");
                // Columns are read by position in CREATE TABLE order, skipping _id at 0. A column
                // added before these would shift every index.
                contact.setName(cursor.getString(1));
                contact.setNumber(cursor.getString(2));
                // The image column is declared BLOB, but insertData puts a String there, so
                // getString returns the saved path.
                contact.setPath(cursor.getString(3));
                contact.setVideoPath(cursor.getString(4));
                contactList.add(contact);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return contactList;
    }

    public void insertData(RowItems rowItems) {
        String nameStr = rowItems.getName();
        String number = rowItems.getNumber();
        String image_path = rowItems.getPath();
        String videoPath = rowItems.getVideoPath();
        SQLiteDatabase sd = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_NAME,nameStr);
        cv.put(KEY_NUMBER,number);
        cv.put(KEY_IMAGE,image_path);
        cv.put(KEY_VIDEO_PATH,videoPath);
        sd.insert(DBTABLE,null,cv);
        // Closing this connection closes the helper's shared database; the next
        // getWritableDatabase call opens it again.
        sd.close();
    }

    public boolean updateByPrimaryKey(int user_id,String user_name, String number, byte[] user_img, String video) {
        ContentValues cv = new ContentValues();
        cv.put(KEY_NAME,user_name);
        cv.put(KEY_NUMBER,number);
        // Stored as text, like insertData's path, so loadAll's getString can read it back.
        cv.put(KEY_IMAGE,user_img == null ? null : new String(user_img));
        cv.put(KEY_VIDEO_PATH,video);
        // The int id goes straight into the WHERE clause, and true is returned whether or not any
        // row matched.
        getWritableDatabase().update(DBTABLE, cv, KEY_ID + "=" + user_id, null);
        return true;
    }

    public void deleteEntry(String num, String nam) {
        // Number and name are passed as bound arguments, so quotes in either value cannot change
        // the statement.
        getWritableDatabase().execSQL("DELETE FROM " + DBTABLE + " WHERE " + KEY_NUMBER + "= ? AND " + KEY_NAME + "= ?",
                new Object[]{num, nam});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the whole table, then rebuilds it empty through onCreate.
        db.execSQL("DROP TABLE IF EXISTS " + DBTABLE);
        this.onCreate(db);
    }

    public int getContactsCount() {
        // Counts by fetching every row and taking the cursor's size.
        String countQuery = "SELECT * FROM " + DBTABLE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }
}
