/*
 * Wraps DataBaseHelper to read and update rows of table la. open calls openDataBase, closes the
 * helper and then keeps getReadableDatabase() in mDb. Every query method except getAllItems calls
 * open itself, so getAllItems works only after an earlier open call. Each method turns cursor rows
 * into LlitleBean objects that hold a single column. findFlagValue also copies that column into
 * the static flag field, which all instances share.
 */
package com.velvavo.adaptor;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.velvavo.bean.LlitleBean;
import com.velvavo.db.DataBaseHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TestAdapter {


    protected static final String TAG = "DataAdapter";

    private final Context mContext;
    private SQLiteDatabase mDb;
    private DataBaseHelper mDbHelper;
    /**
     * Set by findFlagValue to column 4 of the last matching row, and left unchanged when nothing
     * matches.
     */
    public static String flag;
    private String Credits;
    public TestAdapter(Context context) {
        this.mContext = context;
        mDbHelper = new DataBaseHelper(mContext);

    }


    public TestAdapter createDatabase() throws SQLException {
        try {
            mDbHelper.createDataBase();
        } catch (IOException mIOException) {

            // The IOException becomes an Error, which catch (Exception) blocks do not catch.
            throw new Error("UnableToCreateDatabase");
        }
        return this;
    }

    public TestAdapter open() throws SQLException {
        try {
            mDbHelper.openDataBase();
            mDbHelper.close();
            // mDb is taken only after the helper has been closed, so queries run on the database
            // that getReadableDatabase reopens.
            mDb = mDbHelper.getReadableDatabase();
        } catch (SQLException mSQLException) {

            throw mSQLException;
        }
        return this;
    }

    public void close() {
        mDbHelper.close();
    }

    public List<LlitleBean> getAllItems() {

        List<LlitleBean> contactList = new ArrayList<LlitleBean>();
        try {
            // mDb is used directly here, so it is null unless open() has already run.
            String selectQuery = "SELECT Item FROm la WHERE Flag='1'";
            Cursor mCur = mDb.rawQuery(selectQuery, null);

            // On a new cursor the first moveToNext moves to the first row. It returns false when
            // there are no rows, which leaves the list empty.
            if (mCur != null && mCur.moveToNext()) {
                do {
                    LlitleBean contact = new LlitleBean();
                    contact.setItem(mCur.getString(0));

                    // Adding contact to list
                    contactList.add(contact);
                } while (mCur.moveToNext());
            }
            mCur.close();


        } catch (SQLException mSQLException) {

            throw mSQLException;
        }

        // return contact list

        return contactList;
    }

    public List<LlitleBean> matchItem(String s_1st,String s_2nd) {

        List<LlitleBean> contactList_one = new ArrayList<LlitleBean>();


        try {
            this.open();
            // The pair is matched in either order. Binding (a, b, b, a) means ("x", "y") finds
            // rows stored as Item1=x, Item2=y and as Item1=y, Item2=x.
            String selectQuery = "SELECT * FROm la WHERE (Item1=? AND Item2=? ) OR (Item1=?  AND Item2 =? )";
            Cursor mCur = mDb.rawQuery(selectQuery, new String[] { String.valueOf(s_1st), String.valueOf(s_2nd),
                    String.valueOf(s_2nd), String.valueOf(s_1st) });

            if (mCur != null && mCur.moveToNext()) {
                do {

                    LlitleBean contact = new LlitleBean();
                    // Column 2 of SELECT * is the table's third column, so this depends on the
                    // column order in la.
                    contact.setItem(mCur.getString(2));
                    // Adding contact to list
                    contactList_one.add(contact);
                } while (mCur.moveToNext());
            }
            mCur.close();


        } catch (SQLException mSQLException) {

            throw mSQLException;
        }

        // return contact list
        return contactList_one;
    }

    public List<LlitleBean> updateContact(String search_itms) {

        List<LlitleBean> contactList_two = new ArrayList<LlitleBean>();


        try {
            this.open();
            // The UPDATE goes through rawQuery, and the empty loop below only steps the cursor. No
            // row is ever added, so the returned list is always empty.
            String selectQuery = "UPDATE la set Flag='1' WHERE Item=?";
            Cursor mCur = mDb.rawQuery(selectQuery, new String[] { String.valueOf(search_itms) });

            if (mCur != null && mCur.moveToNext()) {
                do {

                } while (mCur.moveToNext());
            }
            mCur.close();


        } catch (SQLException mSQLException) {

            throw mSQLException;
        }


        return contactList_two;
    }

    public List<LlitleBean> updateContact2(String search_itms) {

        List<LlitleBean> contactList_two = new ArrayList<LlitleBean>();


        try {
            this.open();
            // Same as updateContact, except COLLATE NOCASE ignores ASCII case, so "Fire" also
            // flags a row stored as "fire".
            String selectQuery = "UPDATE la set Flag='1' WHERE Item=? COLLATE NOCASE";
            Cursor mCur = mDb.rawQuery(selectQuery, new String[] { String.valueOf(search_itms) });

            if (mCur != null && mCur.moveToNext()) {
                do {

                } while (mCur.moveToNext());
            }
            mCur.close();


        } catch (SQLException mSQLException) {

            throw mSQLException;
        }


        return contactList_two;
    }
    public List<LlitleBean> findFlagValue(String search_itms) {

        List<LlitleBean> flag_list = new ArrayList<LlitleBean>();


        try {
            this.open();
            String selectQuery1 = "SELECT * FROm la WHERE Item=?";
            Cursor mCur1 = mDb.rawQuery(selectQuery1, new String[] { String.valueOf(search_itms) });

            if (mCur1 != null && mCur1.moveToNext()) {
                do {

                    LlitleBean contact = new LlitleBean();
                    // Column 4 is the fifth column. It is stored both as the bean's item and in
                    // the static flag, so after several matches flag holds the last one.
                    contact.setItem(mCur1.getString(4));
                    // Adding contact to list
                    flag_list.add(contact);
                    flag=mCur1.getString(4);
                } while (mCur1.moveToNext());
            }
            mCur1.close();


        } catch (SQLException mSQLException) {

            throw mSQLException;
        }

        // return contact list
        return flag_list;
    }

    public List<LlitleBean> getAllFlag() {

        List<LlitleBean> flagList = new ArrayList<LlitleBean>();


        try {
            this.open();
            // Unlike getAllItems, this opens the database first and stores column 4 through
            // setFlag, not setItem.
            String selectQuery = "SELECT * FROm la WHERE Flag='1'";
            Cursor mCur = mDb.rawQuery(selectQuery, null);

            if (mCur != null && mCur.moveToNext()) {
                do {
                    LlitleBean contact = new LlitleBean();
                    contact.setFlag(mCur.getString(4));
                    // Adding contact to list
                    flagList.add(contact);

                } while (mCur.moveToNext());
            }
            mCur.close();


        } catch (SQLException mSQLException) {

            throw mSQLException;
        }

        // return contact list
        return flagList;
    }

}
