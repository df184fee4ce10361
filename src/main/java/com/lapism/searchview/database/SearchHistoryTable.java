/*
 * Keeps search history rows in a "search_history" SQLite table through a SearchHistoryDatabase
 * helper, and holds its Context only weakly. Every method opens a new helper and writable
 * database, runs one statement and closes the helper, so no connection is shared between calls.
 * addItem therefore runs its id lookups, which open and close their own connections, before it
 * opens its own. When a title is already stored, its row gets a new _id one past the last row's,
 * so getAllItems, which sorts by _id descending, lists it first.
 */
package com.lapism.searchview.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lapism.searchview.R;
import com.lapism.searchview.widget.SearchItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class SearchHistoryTable {

    /**
     * Weak, so the table does not keep the Context alive; get() returns null once the Context is
     * collected.
     */
    private final WeakReference<Context> mContext;
    private SearchHistoryDatabase mDbHelper;
    private SQLiteDatabase mDb;

    public SearchHistoryTable(Context context) {
        mContext = new WeakReference<>(context);
    }

    /**
     * Builds a new helper on every call; each open() must be followed by close() on the same
     * helper.
     */
    private void open() {
        mDbHelper = new SearchHistoryDatabase(mContext.get());
        mDb = mDbHelper.getWritableDatabase();
    }

    private void close() {
        mDbHelper.close();
    }

    public void addItem(SearchItem item) {
        ContentValues values = new ContentValues();
        // True when at least one row already has exactly this title, in which case only that row's
        // _id changes and its subtitle is kept.
        if (checkText(item.getTitle().toString())) {
            // Existing entry: move it to the top by giving it the next id
            values.put("_id", getLastItemId() + 1);
            String itemId = Integer.toString(getItemId(item));
            // getLastItemId and getItemId have already opened and closed their own connections, so
            // this open() is the only one in use.
            open();
            mDb.update("search_history", values, "_id" + " = ? "
                    , new String[]{itemId});
            close();
        } else {
            values.put("_title", item.getTitle().toString());
            // A null or empty subtitle leaves the _subtitle column out of the insert.
            if (!TextUtils.isEmpty(item.getSubtitle())) {
                values.put("_subtitle", item.getSubtitle().toString());
            }
            open();
            mDb.insert("search_history", null, values);
            close();
        }
    }

    /**
     * Only called after checkText has found a row with this title, so moveToFirst succeeds; with
     * duplicate titles the first row returned wins.
     */
    private int getItemId(SearchItem item) {
        String qr = "SELECT " + "_id" + " FROM " + "search_history" +
                " WHERE " + "_title" + " = ?";
        open();
        Cursor cursor = mDb.rawQuery(qr, new String[]{
                item.getTitle().toString()
        });

        cursor.moveToFirst();
        int itemId = cursor.getInt(0);
        close();
        cursor.close();
        return itemId;
    }

    /**
     * Takes the _id of the last row the unsorted query returns, e.g. rows with ids 1, 2, 3 give 3,
     * and addItem then assigns 4.
     */
    private int getLastItemId() {
        String qr = "SELECT " + "_id" + " FROM " + "search_history";
        open();
        Cursor cursor = mDb.rawQuery(qr, null);
        cursor.moveToLast();
        int itemId = cursor.getInt(0);
        close();
        cursor.close();
        return itemId;
    }

    private boolean checkText(String text) {
        boolean check;
        String qr = "SELECT * FROM " + "search_history" +
                " WHERE " + "_title" + " =?";
        open();
        Cursor cursor = mDb.rawQuery(qr, new String[]{
                text
        });
        check = cursor.moveToFirst();
        cursor.close();
        close();
        return check;
    }

    /**
     * Returns at most two items, newest _id first, reading columns 1 and 2 as title and subtitle,
     * so it depends on the table's column order being _id, _title, _subtitle.
     */
    public List<SearchItem> getAllItems() {
        List<SearchItem> list = new ArrayList<>();
        String query = "SELECT * FROM " + "search_history" +
                " ORDER BY " + "_id" + " DESC " +
                "LIMIT 2";
        open();
        Cursor cursor = mDb.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                SearchItem item = new SearchItem(mContext.get());
                item.setIcon1Drawable(mContext.get().getResources().getDrawable(R.drawable.search_ic_history_black_24dp, mContext.get().getTheme()));
                item.setTitle(cursor.getString(1));
                item.setSubtitle(cursor.getString(2));
                list.add(item);
            } while (cursor.moveToNext());
        }
        cursor.close();
        close();
        return list;
    }

    public void clearDatabase() {
        open();
        // A null where clause deletes every row.
        mDb.delete("search_history", null, null);
        close();
    }

}
