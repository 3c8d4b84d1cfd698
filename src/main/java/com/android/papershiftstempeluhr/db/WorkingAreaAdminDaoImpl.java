/*
 * Keeps working-area admin accounts in the admin table. An admin is created either locally from a
 * user name or from a cloud record that brings psid, enterprise, location, contact data and a
 * session key. Lookups and location updates match on psid, while this class fills the created and
 * updated times with System.currentTimeMillis(). Each method but onUpgrade first logs a text form
 * of its SQL through SentryInitHelper.logMessage under "Database", and deleteAll clears the whole
 * table.
 */
package com.android.papershiftstempeluhr.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.android.papershiftstempeluhr.db.model.WorkingAreaAdmin;
import com.android.papershiftstempeluhr.db.model.WorkingAreaAdminMapper;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.hannesdorfmann.sqlbrite.dao.Dao;

import rx.Observable;

public class WorkingAreaAdminDaoImpl extends Dao implements WorkingAreaAdminDao {
    @Override
    public void createTable(SQLiteDatabase db) {
        SentryInitHelper.INSTANCE.logMessage("CREATE_TABLE admin, id INTEGER PRIMARY KEY AUTOINCREMENT, psid INTEGER, name TEXT, pin TEXT, email TEXT, phone TEXT, session_key TEXT, enterprise_psid INTEGER, created_at INTEGER, updated_at INTEGER, current_location_psid INTEGER, last_synced_at INTEGER",
                "Database");
        // No index on psid is created here, so nothing at the database level stops two admin rows
        // from holding the same psid.
        CREATE_TABLE(
                "admin",
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "psid INTEGER",
                "name TEXT",
                "pin TEXT",
                "email TEXT ",
                "phone TEXT",
                "session_key TEXT",
                "enterprise_psid INTEGER",
                "created_at INTEGER",
                "updated_at INTEGER",
                "current_location_psid INTEGER",
                "last_synced_at INTEGER"
        ).execute(db);
    }

    @Override
    public Observable<Integer> updateWorkingAreaAdminLocationByPsid(long workingAreaAdminPsid, long currentLocationId) {
        // Only the current location and the update time are set, so every location change also
        // moves the update stamp to now in milliseconds.
        ContentValues values = WorkingAreaAdminMapper.contentValues()
                .currentLocationId(currentLocationId)
                .updatedAt(System.currentTimeMillis())
                .build();

        String updateSql = "UPDATE admin values " + values.toString() + " WHERE psid = " + workingAreaAdminPsid;
        SentryInitHelper.INSTANCE.logMessage(updateSql, "Database");
        // Every row holding this psid is updated, and the Observable carries the number of rows
        // changed.
        return update("admin", values, "psid = ? ", new String[]{String.valueOf(workingAreaAdminPsid)});
    }

    @Override
    public Observable<Long> createWorkingAreaAdmin(String userName) {
        // A locally created admin has no psid and no last sync time yet, so both are stored as
        // NULL. The created and updated times come from two separate clock reads, so they can
        // differ slightly.
        ContentValues values = WorkingAreaAdminMapper.contentValues()
                .psidAsNull()
                .username(userName)
                .createdAt(System.currentTimeMillis())
                .updatedAt(System.currentTimeMillis())
                .lastSyncedAtAsNull()
                .build();

        String insertSql = "INSERT admin values " + values.toString();
        SentryInitHelper.INSTANCE.logMessage(insertSql, "Database");
        return insert("admin", values);
    }

    @Override
    public Observable<Long> createWorkingAreaAdminFromCloud(WorkingAreaAdmin workingAreaAdmin) {
        // The created, updated and last-sync times are set locally rather than taken from the
        // cloud record, and last sync starts as NULL.
        ContentValues values = WorkingAreaAdminMapper.contentValues()
                .psid(workingAreaAdmin.getPsid())
                .username(workingAreaAdmin.getUsername())
                .enterpriseId(workingAreaAdmin.getEnterpriseId())
                .currentLocationId(workingAreaAdmin.getCurrentLocationId())
                .email(workingAreaAdmin.getEmail())
                .phone(workingAreaAdmin.getPhone())
                .createdAt(System.currentTimeMillis())
                .updatedAt(System.currentTimeMillis())
                .lastSyncedAtAsNull()
                .sessionKey(workingAreaAdmin.getSessionKey())
                .build();

        // the session key is kept out of the log
        ContentValues loggedValues = new ContentValues(values);
        // new ContentValues(values) copies the pairs, so removing the key from loggedValues leaves
        // it in values for the insert.
        loggedValues.remove("session_key");
        String insertSql = "INSERT admin values " + loggedValues.toString();
        SentryInitHelper.INSTANCE.logMessage(insertSql, "Database");
        return insert("admin", values);
    }

    @Override
    public Observable<WorkingAreaAdmin> getWorkingAreaAdminByPsid(long psid) {
        String sql = "SELECT id,psid,name,pin,email,phone,enterprise_psid,created_at,updated_at,current_location_psid,last_synced_at,session_key FROM admin WHERE psid = "
                + psid;
        SentryInitHelper.INSTANCE.logMessage(sql, "Database");
        // mapToOneOrDefault emits a new empty WorkingAreaAdmin when no row matches, so callers get
        // an object rather than nothing. first() completes the stream after that single emission,
        // and autoUpdates(false) keeps later table changes from producing more.
        return query(
                SELECT(
                        "id",
                        "psid",
                        "name",
                        "pin",
                        "email",
                        "phone",
                        "enterprise_psid",
                        "created_at",
                        "updated_at",
                        "current_location_psid",
                        "last_synced_at",
                        "session_key"
                ).FROM("admin")
                        .WHERE("psid = ? "))
                .args(String.valueOf(psid))
                .autoUpdates(false)
                .run()
                .mapToOneOrDefault(
                        WorkingAreaAdminMapper.MAPPER,
                        new WorkingAreaAdmin())
                .first();
    }

    @Override
    public void deleteAll() {
        SentryInitHelper.INSTANCE.logMessage("DELETE admin", "Database");
        // Subscribing with no callbacks discards the count of deleted rows.
        delete("admin").subscribe();
    }
    /**
     * The admin table is left unchanged on upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
