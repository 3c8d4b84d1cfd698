// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite:dao), which no registry here
// serves: only what the app calls. It opens the database through SQLBrite.
package com.hannesdorfmann.sqlbrite.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Owns one database and the DAOs on it: each DAO creates its tables when the file is first made
 * and upgrades them when the version rises. Queries are delivered on Schedulers.io().
 */
public class DaoManager {

    private final BriteDatabase db;

    private DaoManager(Builder builder) {
        final List<Dao> daos = new ArrayList<>(builder.daos);
        final boolean foreignKeyConstraints = builder.foreignKeyConstraints;
        SQLiteOpenHelper openHelper = new SQLiteOpenHelper(builder.context, builder.name, null, builder.version) {
            @Override
            public void onConfigure(SQLiteDatabase database) {
                database.setForeignKeyConstraintsEnabled(foreignKeyConstraints);
            }

            @Override
            public void onCreate(SQLiteDatabase database) {
                for (Dao dao : daos) {
                    dao.createTable(database);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
                for (Dao dao : daos) {
                    dao.onUpgrade(database, oldVersion, newVersion);
                }
            }
        };
        db = SqlBrite.create().wrapDatabaseHelper(openHelper, Schedulers.io());
        db.setLoggingEnabled(builder.logging);
        for (Dao dao : daos) {
            dao.setSqlBriteDb(db);
        }
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public void close() {
        db.close();
    }

    public static class Builder {
        private final Context context;
        private final List<Dao> daos = new ArrayList<>();
        private String name;
        private int version = 1;
        private boolean foreignKeyConstraints;
        private boolean logging;

        private Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder databaseName(String name) {
            this.name = name;
            return this;
        }

        public Builder version(int version) {
            this.version = version;
            return this;
        }

        public Builder add(Dao dao) {
            daos.add(dao);
            return this;
        }

        public Builder foreignKeyConstraints(boolean enabled) {
            this.foreignKeyConstraints = enabled;
            return this;
        }

        public Builder logging(boolean enabled) {
            this.logging = enabled;
            return this;
        }

        public DaoManager build() {
            return new DaoManager(this);
        }
    }
}
