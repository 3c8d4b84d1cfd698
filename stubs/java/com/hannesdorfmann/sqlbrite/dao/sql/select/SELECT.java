// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite:dao), which no registry here
// serves: only what the app's DAOs call.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

/**
 * "SELECT columns", continued by FROM.
 */
public class SELECT {

    private final String sql;

    public SELECT(String... columns) {
        sql = "SELECT " + String.join(", ", columns);
    }

    public FROM FROM(String table) {
        return new FROM(sql, table);
    }
}
