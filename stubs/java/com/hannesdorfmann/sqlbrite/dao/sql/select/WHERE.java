// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite:dao), which no registry here
// serves: only what the app's DAOs call.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

import java.util.Set;

/**
 * "... WHERE condition". Runnable as it is, or continued by LIMIT.
 */
public class WHERE implements SqlFinishedStatement {

    private final SqlFinishedStatement previous;
    private final String sql;

    WHERE(SqlFinishedStatement previous, String where) {
        this.previous = previous;
        this.sql = previous.getSql() + " WHERE " + where;
    }

    public LIMIT LIMIT(String limit) {
        return new LIMIT(this, limit);
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public Set<String> getTables() {
        return previous.getTables();
    }
}
