// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite:dao), which no registry here
// serves: only what the app's DAOs call.
package com.hannesdorfmann.sqlbrite.dao.sql;

import java.util.Set;

/**
 * A statement that can be run: its SQL text and the tables it reads.
 */
public interface SqlFinishedStatement {

    String getSql();

    Set<String> getTables();
}
