// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite:dao), which no registry here
// serves: only what the app's DAOs call.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;

import java.util.Set;

/**
 * "... LIMIT n".
 */
public class LIMIT implements SqlFinishedStatement {

    private final SqlFinishedStatement previous;
    private final String sql;

    LIMIT(SqlFinishedStatement previous, String limit) {
        this.previous = previous;
        this.sql = previous.getSql() + " LIMIT " + limit;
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
