// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite:dao), which no registry here
// serves: only what the app's DAOs call.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

import java.util.Collections;
import java.util.Set;

/**
 * "... FROM table". Runnable as it is, or continued by WHERE.
 */
public class FROM implements SqlFinishedStatement {

    private final String sql;
    private final String table;

    FROM(String select, String table) {
        this.sql = select + " FROM " + table;
        this.table = table;
    }

    public WHERE WHERE(String where) {
        return new WHERE(this, where);
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public Set<String> getTables() {
        return Collections.singleton(table);
    }
}
