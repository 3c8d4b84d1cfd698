/*
 * Keeps location rows in the location table using the sqlbrite-dao base class. Rows are created
 * locally without a psid, or from cloud data with a psid and an enterprise psid. Lookups are
 * one-off Observable queries, either by local id 1 or by psid. deleteAll also clears the table's
 * AUTOINCREMENT counter, so the id-1 default rule holds again after a reset. Each statement is
 * also sent as text to SentryInitHelper under the "Database" tag.
 */
package com.android.papershiftstempeluhr.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.android.papershiftstempeluhr.db.model.Location;
import com.android.papershiftstempeluhr.db.model.LocationMapper;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.hannesdorfmann.sqlbrite.dao.Dao;

import rx.Observable;

/**
 * The location with id 1 is treated as the default. With AUTOINCREMENT, that is the first row
 * inserted since the table was created or last cleared by deleteAll.
 */
@SuppressWarnings("AutoBoxing")
public class LocationDaoImpl extends Dao implements LocationDao {

    @Override
    public void createTable(SQLiteDatabase db) {
        SentryInitHelper.INSTANCE.logMessage("CREATE_TABLE location id INTEGER PRIMARY KEY AUTOINCREMENT, psid INTEGER, name TEXT, enterprise_psid INTEGER, created_at INTEGER, updated_at INTEGER, last_synced_at INTEGER",
                "Database");
        // The table has no foreign keys or uniqueness rules, so several rows may share a psid or
        // an enterprise psid.
        CREATE_TABLE("location",
                "id INTEGER PRIMARY KEY AUTOINCREMENT", "psid INTEGER",
                "name TEXT", "enterprise_psid INTEGER",
                "created_at INTEGER", "updated_at INTEGER",
                "last_synced_at INTEGER"
        ).execute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * mapToOne emits nothing when no id-1 row exists, unlike getLocationByPsid, which falls back
     * to a blank Location. deleteAll resets the AUTOINCREMENT counter, so the first row inserted
     * after it gets id 1 again.
     */
    @Override
    public Observable<Location> getDefaultLocation() {
        String query = "SELECT id, psid, name, enterprise_psid, created_at, updated_at, last_synced_at FROM location WHERE id = 1";
        SentryInitHelper.INSTANCE.logMessage(query, "Database");

        // The id is bound as the string "1". SQLite's INTEGER affinity on the id column still
        // makes it match the row with integer id 1.
        return query(SELECT("id", "psid", "name",
                "enterprise_psid", "created_at",
                "updated_at", "last_synced_at")
                .FROM("location")
                .WHERE("id = ? "))
                .args(String.valueOf(1))
                .autoUpdates(false)
                .run()
                .mapToOne(LocationMapper.MAPPER);
    }

    @Override
    public Observable<Location> getLocationByPsid(long locationPsId) {
        String query = "SELECT id, psid, name, enterprise_psid, created_at, updated_at, last_synced_at FROM location WHERE psid = "
                + locationPsId;
        SentryInitHelper.INSTANCE.logMessage(query, "Database");

        // When no row matches, the blank Location from new Location() is emitted, so callers get a
        // value with unset fields rather than an empty stream. autoUpdates(false) means the query
        // is not run again when the table changes.
        return query(SELECT("id", "psid", "name",
                "enterprise_psid", "created_at",
                "updated_at", "last_synced_at").FROM("location")
                .WHERE("psid = ? "))
                .args(String.valueOf(locationPsId))
                .autoUpdates(false)
                .run()
                .mapToOneOrDefault(LocationMapper.MAPPER, new Location());
    }

    @Override
    public Observable<Long> createLocation(String name) {
        // enterprise_psid is not set here, so a locally created location stores NULL in that
        // column. psid and last_synced_at are set to NULL explicitly.
        ContentValues contentValues = LocationMapper.contentValues()
                .psidAsNull()
                .name(name)
                .createdAt(System.currentTimeMillis())
                .updatedAt(System.currentTimeMillis())
                .lastSyncedAtAsNull()
                .build();

        String query = "INSERT location values "
                + contentValues;
        SentryInitHelper.INSTANCE.logMessage(query, "Database");

        return insert("location", contentValues);
    }

    @Override
    public Observable<Long> createLocationFromCloud(long psId, String name, long enterprisePsId) {
        // The enterprise psid goes through the mapper's enterpriseId setter. created_at and
        // updated_at both come from the current clock.
        ContentValues contentValues = LocationMapper.contentValues()
                .psid(psId)
                .name(name)
                .enterpriseId(enterprisePsId)
                .createdAt(System.currentTimeMillis())
                .updatedAt(System.currentTimeMillis())
                .lastSyncedAtAsNull()
                .build();

        String query = "INSERT location values "
                + contentValues;
        SentryInitHelper.INSTANCE.logMessage(query, "Database");

        return insert("location", contentValues);
    }

    @Override
    public void deleteAll() {
        SentryInitHelper.INSTANCE.logMessage("DELETE location", "Database");
        // The rows are removed first, through subscribe() on the delete Observable. Then the
        // location entry in sqlite_sequence is removed, which is the table SQLite uses to track
        // the highest AUTOINCREMENT id.
        delete("location").subscribe();
        db.delete("sqlite_sequence", "name = ?", "location");
    }

}
