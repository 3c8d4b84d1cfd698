// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite:dao), which no registry here
// serves: only what the app's DAOs call, on top of SQLBrite's BriteDatabase.
package com.hannesdorfmann.sqlbrite.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlFinishedStatement;
import com.hannesdorfmann.sqlbrite.dao.sql.select.SELECT;
import com.hannesdorfmann.sqlbrite.dao.sql.table.CREATE_TABLE;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.QueryObservable;

import rx.Observable;

/**
 * Base class of a data access object. The DaoManager calls createTable when the database is
 * created and onUpgrade when its version rises, and sets db before the DAO is used.
 */
public abstract class Dao {

    protected BriteDatabase db;

    void setSqlBriteDb(BriteDatabase db) {
        this.db = db;
    }

    public abstract void createTable(SQLiteDatabase database);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    protected CREATE_TABLE CREATE_TABLE(String tableName, String... columnDefinitions) {
        return new CREATE_TABLE(tableName, columnDefinitions);
    }

    protected SELECT SELECT(String... columns) {
        return new SELECT(columns);
    }

    protected QueryBuilder query(SqlFinishedStatement statement) {
        return new QueryBuilder(statement);
    }

    /**
     * The row is inserted when the returned Observable is subscribed, not before.
     */
    protected Observable<Long> insert(final String table, final ContentValues contentValues) {
        return Observable.defer(() -> Observable.just(db.insert(table, contentValues)));
    }

    protected Observable<Integer> update(final String table, final ContentValues contentValues,
                                         final String whereClause, final String... whereArgs) {
        return Observable.defer(() -> Observable.just(db.update(table, contentValues, whereClause, whereArgs)));
    }

    /**
     * Deletes every row of the table when subscribed.
     */
    protected Observable<Integer> delete(final String table) {
        return Observable.defer(() -> Observable.just(db.delete(table, null)));
    }

    /**
     * A query on the tables named in the statement's FROM. With autoUpdates (the default) the
     * query runs again whenever one of those tables changes; without it the query runs once.
     */
    protected class QueryBuilder {
        private final SqlFinishedStatement statement;
        private String[] args = new String[0];
        private boolean autoUpdates = true;

        QueryBuilder(SqlFinishedStatement statement) {
            this.statement = statement;
        }

        public QueryBuilder args(String... args) {
            this.args = args;
            return this;
        }

        public QueryBuilder autoUpdates(boolean autoUpdates) {
            this.autoUpdates = autoUpdates;
            return this;
        }

        public QueryObservable run() {
            QueryObservable live = db.createQuery(statement.getTables(), statement.getSql(), args);
            if (autoUpdates) {
                return live;
            }
            return new QueryObservable(subscriber -> live.take(1).unsafeSubscribe(subscriber));
        }
    }
}
