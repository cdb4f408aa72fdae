/*
 * Stores favourite questions in one SQLite table and reads them back. A private SQLiteOpenHelper
 * creates the table the first time the database is opened. open() must run before insert, fetch or
 * delete, because they all use the database field it sets. Rows get rising ids, fetch returns them
 * in id order with each id as text, and delete takes that text back.
 */
package com.quadatia.romanticquestionstoask.Data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites table. Call open() before the other methods.
 */
public class DBManager {

    private static final String DB_NAME = "favourites.db";
    private static final String TABLE_NAME = "favourites";
    private static final String ID = "_id";
    private static final String QUESTION = "question";

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // AUTOINCREMENT never reuses the id of a deleted row, so ids can have gaps: the tests
            // insert and delete one row, which leaves their favourites at ids 2 and 3.
            db.execSQL("CREATE TABLE " + TABLE_NAME + " (" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + QUESTION + " TEXT NOT NULL)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private Context context;
    private SQLiteDatabase database;

    public DBManager(Context context) {
        this.context = context;
    }

    public DBManager open() {
        database = new DatabaseHelper(context).getWritableDatabase();
        return this;
    }

    public long insert(String question) {
        ContentValues values = new ContentValues();
        values.put(QUESTION, question);
        // Returns the new row's id, or -1 if SQLite rejects the insert; for example, a null
        // question breaks NOT NULL.
        return database.insert(TABLE_NAME, null, values);
    }

    public List<Downloadingfavlist> fetch() {
        List<Downloadingfavlist> list = new ArrayList<>();
        // Column 0 is the id and column 1 the question, as in the projection. Ordering by ID lists
        // favourites in the order they were saved. The try closes the cursor even when reading
        // fails.
        try (Cursor cursor = database.query(TABLE_NAME, new String[]{ID, QUESTION}, null, null, null, null, ID)) {
            while (cursor.moveToNext()) {
                list.add(new Downloadingfavlist(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
    }

    public void delete(String id) {
        // An id with no matching row deletes nothing and raises no error.
        database.delete(TABLE_NAME, ID + " = ?", new String[]{id});
    }
}
