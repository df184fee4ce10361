// Stand-in for com.lapism.searchview.database.SearchHistoryDatabase (lapism SearchView 2.x, not
// served by any registry here): the SQLite helper behind the vendored SearchHistoryTable. The
// table keeps the columns in the order that class reads them: _id, _title, _subtitle.
package com.lapism.searchview.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SearchHistoryDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "search_history.db";
    private static final int DATABASE_VERSION = 1;

    public SearchHistoryDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS search_history ("
                + "_id INTEGER PRIMARY KEY, "
                + "_title TEXT, "
                + "_subtitle TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS search_history");
        onCreate(db);
    }
}
