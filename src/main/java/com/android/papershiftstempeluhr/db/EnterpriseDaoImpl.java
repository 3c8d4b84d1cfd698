/*
 * Keeps enterprise rows in the enterprise table using the sqlbrite-dao base class. Rows are
 * created either locally without a psid or from an Enterprise that already carries one. Inserts
 * and the lookup return Observables, and each statement is also sent as text to SentryInitHelper
 * under the "Database" tag.
 */
package com.android.papershiftstempeluhr.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.android.papershiftstempeluhr.db.model.Enterprise;
import com.android.papershiftstempeluhr.db.model.EnterpriseMapper;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.hannesdorfmann.sqlbrite.dao.Dao;

import rx.Observable;

@SuppressWarnings("AutoBoxing")
public class EnterpriseDaoImpl extends Dao implements EnterpriseDao {

    @Override
    public void createTable(SQLiteDatabase db) {
        SentryInitHelper.INSTANCE.logMessage("CREATE_TABLE enterprise, id INTEGER PRIMARY KEY AUTOINCREMENT, psid INTEGER, name TEXT, phone TEXT, referral_token TEXT, created_at INTEGER, modified_at INTEGER, last_synced_at INTEGER",
                "Database");
        CREATE_TABLE("enterprise",
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "psid INTEGER", "name TEXT",
                "phone TEXT", "referral_token TEXT",
                "created_at INTEGER", "modified_at INTEGER",
                "last_synced_at INTEGER"
        ).execute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public Observable<Long> createEnterprise(String name) {
        // A locally created enterprise has no psid, referral token or sync time yet. Phone is left
        // out, so it is stored as NULL. createdAt and modifiedAt come from two separate clock
        // reads.
        ContentValues contentValues = EnterpriseMapper.contentValues()
                .psidAsNull()
                .referral_tokenAsNull()
                .lastSyncedAtAsNull()
                .modifiedAt(System.currentTimeMillis())
                .name(name)
                .createdAt(System.currentTimeMillis())
                .build();

        String query = "INSERT enterprise values "
                + contentValues;
        SentryInitHelper.INSTANCE.logMessage(query, "Database");

        // The returned Observable from the base-class insert carries the new row's id.
        return insert("enterprise", contentValues);
    }

    @Override
    public Observable<Long> createEnterpriseFromCloud(Enterprise enterprise) {
        // Unlike createEnterprise, psid and phone come from the given enterprise. last_synced_at
        // is not set, so it is stored as NULL.
        ContentValues contentValues = EnterpriseMapper.contentValues()
                .psid(enterprise.getPsid())
                .phone(enterprise.getPhone())
                .name(enterprise.getName())
                .referral_tokenAsNull()
                .modifiedAt(System.currentTimeMillis())
                .createdAt(System.currentTimeMillis())
                .build();

        String query = "INSERT enterprise values "
                + contentValues;
        SentryInitHelper.INSTANCE.logMessage(query, "Database");

        return insert("enterprise", contentValues);
    }

    @Override
    public Observable<Enterprise> getEnterpriseByPsid(long enterprisePsId) {
        String query = "SELECT id, psid, name, phone, referral_token, created_at, modified_at, last_synced_at FROM enterprise WHERE psid = "
                + enterprisePsId;
        SentryInitHelper.INSTANCE.logMessage(query, "Database");

        // autoUpdates(false) makes this a one-off read that does not emit again when the table
        // changes. When no row has the psid, a blank new Enterprise() is emitted instead of
        // nothing.
        return query(
                SELECT("id", "psid", "name",
                        "phone", "referral_token",
                        "created_at", "modified_at",
                        "last_synced_at").FROM("enterprise")
                        .WHERE("psid = ? "))
                .args(String.valueOf(enterprisePsId))
                .autoUpdates(false)
                .run()
                .mapToOneOrDefault(EnterpriseMapper.MAPPER, new Enterprise());
    }

    @Override
    public void deleteAll() {
        SentryInitHelper.INSTANCE.logMessage("DELETE enterprise", "Database");
        // subscribe() consumes the Observable returned by delete, and its deleted count is
        // discarded.
        delete("enterprise").subscribe();
    }
}
