package com.android.papershiftstempeluhr.util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Schema checks for the DAOs' upgrade steps.
 */
public class DatabaseUtil {

    /**
     * True when the table has no column of that name, also when the table does not exist.
     */
    public static boolean columnDoesNotExistInTable(SQLiteDatabase db, String table, String column) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM pragma_table_info(?) WHERE name = ?",
                new String[]{table, column});
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return count == 0;
    }
}
