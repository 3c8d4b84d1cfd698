/*
 * Keeps the shift_plan_tag link table through the sqlbrite-dao Dao base. MAPPER reads a row into a
 * ShiftPlanTag, and createShiftPlanTag writes the four link columns, leaving id to autoincrement.
 * insertAll wraps repeated createShiftPlanTag calls in one BriteDatabase transaction, and
 * deleteTagsIn removes rows by the local ids that findShiftPlanTags or getShiftTags returned. Each
 * operation logs its SQL to SentryInitHelper under "Database".
 */
package com.android.papershiftstempeluhr.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.papershiftstempeluhr.db.model.ShiftPlanTag;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.hannesdorfmann.sqlbrite.dao.Dao;
import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Links tags to shift plans. The rows go when their shift plan is deleted.
 */
public class ShiftPlanTagsDaoImpl extends Dao implements ShiftPlanTagsDao {

    /**
     * getColumnIndexOrThrow throws when a column is absent, so queries using this mapper must
     * select all five columns, as SELECT * does.
     */
    private static final Func1<Cursor, ShiftPlanTag> MAPPER = cursor -> {
        ShiftPlanTag shiftPlanTag = new ShiftPlanTag();
        shiftPlanTag.setId(cursor.getLong(cursor.getColumnIndexOrThrow(ShiftPlanTag.COL_ID)));
        shiftPlanTag.setTagId(cursor.getLong(cursor.getColumnIndexOrThrow(ShiftPlanTag.COL_TAG_ID)));
        shiftPlanTag.setTagPsId(cursor.getLong(cursor.getColumnIndexOrThrow(ShiftPlanTag.COL_TAG_PSID)));
        shiftPlanTag.setShiftPlanId(cursor.getLong(cursor.getColumnIndexOrThrow(ShiftPlanTag.COL_SHIFT_PLAN_ID)));
        shiftPlanTag.setShiftPsId(cursor.getLong(cursor.getColumnIndexOrThrow(ShiftPlanTag.COL_SHIFT_PLAN_PSID)));
        return shiftPlanTag;
    };

    @Override
    public void createTable(SQLiteDatabase db) {
        SentryInitHelper.INSTANCE.logMessage("CREATE_TABLE shift_plan_tag, id INTEGER PRIMARY KEY AUTOINCREMENT, tag_id INTEGER, tag_psid INTEGER, shift_plan_id INTEGER REFERENCES shift_plan ON DELETE CASCADE, shift_plan_psid INTEGER",
                "Database");
        // The cascade keys on the plan's local shift_plan_id, while getShiftTags filters by
        // shift_plan_psid; createShiftPlanTag writes both columns.
        CREATE_TABLE(ShiftPlanTag.TABLE_NAME,
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "tag_id INTEGER",
                "tag_psid INTEGER",
                "shift_plan_id INTEGER REFERENCES shift_plan ON DELETE CASCADE",
                "shift_plan_psid INTEGER"
        ).execute(db);
    }

    /**
     * No migration runs on a version change.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public List<ShiftPlanTag> findShiftPlanTags() {
        // Reads every link of every plan, ordered by local id.
        String sql = "SELECT * FROM shift_plan_tag ORDER BY id";
        SentryInitHelper.INSTANCE.logMessage(sql, "Database");
        Cursor cursor = db.query(sql);
        List<ShiftPlanTag> shiftPlanTags = new ArrayList<>();
        while (cursor.moveToNext()) {
            shiftPlanTags.add(MAPPER.call(cursor));
        }
        cursor.close();
        SentryInitHelper.INSTANCE.logMessage(shiftPlanTags.toString(), "Database");
        return shiftPlanTags;
    }

    @Override
    public void deleteTagsIn(List<ShiftPlanTag> shiftPlanTags) {
        // "id in ( )" is not valid SQL, so an empty list returns before it is built.
        if (shiftPlanTags.isEmpty()) {
            return;
        }
        // Ids are longs, so they are joined straight into the WHERE clause: tags with ids 3 and 7
        // give "id in ( 3,7 )", with a comma added only between entries.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < shiftPlanTags.size(); i++) {
            ids.append(shiftPlanTags.get(i).getId());
            if (i < shiftPlanTags.size() - 1) {
                ids.append(",");
            }
        }
        String where = "id in ( " + ids + " )";
        SentryInitHelper.INSTANCE.logMessage("DELETE shift_plan_tag WHERE " + where, "Database");
        db.delete(ShiftPlanTag.TABLE_NAME, where);
    }

    /**
     * All rows go in one transaction: either every tag is stored or none.
     */
    @Override
    public void insertAll(List<ShiftPlanTag> shiftPlanTags) {
        // Each createShiftPlanTag call runs inside this transaction; an exception skips
        // markSuccessful, so end() rolls back every row inserted so far, and an empty list commits
        // an empty transaction.
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            for (ShiftPlanTag shiftPlanTag : shiftPlanTags) {
                createShiftPlanTag(shiftPlanTag);
            }
            transaction.markSuccessful();
        } finally {
            // In finally, so the transaction ends on success and on failure alike and is never
            // left open.
            transaction.end();
        }
    }

    @Override
    public long createShiftPlanTag(ShiftPlanTag shiftPlanTag) {
        ContentValues values = new ContentValues();
        values.put(ShiftPlanTag.COL_TAG_ID, shiftPlanTag.getTagId());
        values.put(ShiftPlanTag.COL_TAG_PSID, shiftPlanTag.getTagPsId());
        values.put(ShiftPlanTag.COL_SHIFT_PLAN_ID, shiftPlanTag.getShiftPlanId());
        values.put(ShiftPlanTag.COL_SHIFT_PLAN_PSID, shiftPlanTag.getShiftPsId());
        SentryInitHelper.INSTANCE.logMessage("INSERT shift_plan_tag values " + values, "Database");
        return db.insert(ShiftPlanTag.TABLE_NAME, values);
    }

    @Override
    public Observable<List<ShiftPlanTag>> getShiftTags(long shiftPlanPsid) {
        SentryInitHelper.INSTANCE.logMessage("SELECT * FROM shift_plan_tag WHERE shift_plan_psid = "
                + shiftPlanPsid, "Database");
        // autoUpdates(false) means the Observable does not re-query when the table changes; it
        // gives an empty list when the plan has no links.
        return query(SELECT("*").FROM(ShiftPlanTag.TABLE_NAME)
                .WHERE("shift_plan_psid = ? "))
                .args(String.valueOf(shiftPlanPsid))
                .autoUpdates(false)
                .run()
                .mapToList(MAPPER);
    }
}
