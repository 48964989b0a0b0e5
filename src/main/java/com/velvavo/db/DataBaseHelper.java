/*
 * Wraps an SQLite file that ships in the assets rather than being built by SQL. createDataBase
 * copies it into place, and then openDataBase or the base class's getReadableDatabase reads it.
 * Its table la pairs an item name and a found flag with the two ingredients Item1 and Item2, and
 * getAllContacts11 turns those rows into hints.
 */
package com.velvavo.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.velvavo.bean.CreditModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the "alchemist" database, which is the bundled assets/alchemist copied to the app's
 * database path by createDataBase.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "alchemist";

    private final Context mContext;
    private SQLiteDatabase mDataBase;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.mContext = context;
    }

    /**
     * Copies the bundled database over the file at the database path, replacing what is there.
     */
    public void createDataBase() throws IOException {
        // The databases folder may not exist yet on a fresh install, and FileOutputStream does not
        // create missing parent folders.
        mContext.getDatabasePath(DB_NAME).getParentFile().mkdirs();
        InputStream in = mContext.getAssets().open(DB_NAME);
        // Opening the stream truncates any existing file, so every found flag saved there is lost
        // each time this runs.
        OutputStream out = new FileOutputStream(mContext.getDatabasePath(DB_NAME));
        byte[] buffer = new byte[4096];
        int length;
        while ((length = in.read(buffer)) > 0) {
            out.write(buffer, 0, length);
        }
        out.close();
        in.close();
    }

    public boolean openDataBase() throws SQLException {
        mDataBase = SQLiteDatabase.openDatabase(mContext.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        return mDataBase != null;
    }

    @Override
    public synchronized void close() {
        if (mDataBase != null) {
            mDataBase.close();
        }
        super.close();
    }

    /**
     * The hints: in table order, each combination whose result is not found yet and whose two
     * ingredients are both found.
     */
    public List<CreditModel> getAllContacts11() {
        List<CreditModel> contactList = new ArrayList<CreditModel>();
        // A row whose Flag is NULL passes neither Flag<>? nor Flag=?, so it is never offered and
        // never counts as found. For example, with air, earth, fire and water flagged 1 and steam
        // not, the row fire, water, steam qualifies.
        String selectQuery = "SELECT Item1, Item2, Item FROM la WHERE Flag<>? AND Item1 IN "
                + "(SELECT Item FROM la WHERE Flag=?) AND Item2 IN (SELECT Item FROM la WHERE Flag=?)";
        Cursor cursor = getReadableDatabase().rawQuery(selectQuery, new String[] { "1", "1", "1" });
        while (cursor.moveToNext()) {
            contactList.add(new CreditModel(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        // Shuts both the base helper's handle and any handle from openDataBase, so each call opens
        // the file afresh.
        close();
        return contactList;
    }

    /**
     * Creates nothing: the la table exists only in the copied file, so createDataBase must have
     * run before any query.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
