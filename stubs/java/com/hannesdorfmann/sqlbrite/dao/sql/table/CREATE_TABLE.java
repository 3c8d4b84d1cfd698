// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite:dao), which no registry here
// serves: only what the app's DAOs call.
package com.hannesdorfmann.sqlbrite.dao.sql.table;

import android.database.sqlite.SQLiteDatabase;

/**
 * "CREATE TABLE name ( column definitions )", run by execute.
 */
public class CREATE_TABLE {

    private final String sql;

    public CREATE_TABLE(String tableName, String... columnDefinitions) {
        sql = "CREATE TABLE " + tableName + " ( " + String.join(", ", columnDefinitions) + " )";
    }

    public void execute(SQLiteDatabase db) {
        db.execSQL(sql);
    }
}
