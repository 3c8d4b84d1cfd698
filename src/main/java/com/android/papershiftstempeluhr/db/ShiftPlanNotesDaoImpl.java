/*
 * Stores and reads shift plan notes in the shift_plan_note table through the sqlbrite-dao Dao
 * base, whose db field and query builders every method uses. MAPPER turns one cursor row into a
 * ShiftPlanNote, and getContentValues does the reverse, so insert and update write the same six
 * columns. The single lookup queries synchronously and closes its cursor, while the list lookup
 * returns an Observable. Each operation first logs its SQL text through SentryInitHelper under
 * "Database".
 */
package com.android.papershiftstempeluhr.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.papershiftstempeluhr.db.model.ShiftPlanNote;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.hannesdorfmann.sqlbrite.dao.Dao;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Notes of shift plans. Only the owner's name is kept, not the owner. The rows go when their
 * shift plan is deleted.
 */
public class ShiftPlanNotesDaoImpl extends Dao implements ShiftPlanNotesDao {

    /**
     * getColumnIndexOrThrow throws IllegalArgumentException when any of the seven columns is
     * absent, so every query using this mapper must select them all, as SELECT * does.
     */
    private static final Func1<Cursor, ShiftPlanNote> MAPPER = cursor -> {
        ShiftPlanNote shiftPlanNote = new ShiftPlanNote();
        shiftPlanNote.setPlanNoteId(cursor.getLong(cursor.getColumnIndexOrThrow(ShiftPlanNote.COL_ID)));
        shiftPlanNote.setPsid(cursor.getLong(cursor.getColumnIndexOrThrow(ShiftPlanNote.COL_PSID)));
        shiftPlanNote.setContent(cursor.getString(cursor.getColumnIndexOrThrow(ShiftPlanNote.COL_CONTENT)));
        shiftPlanNote.setDate(cursor.getString(cursor.getColumnIndexOrThrow(ShiftPlanNote.COL_DATE)));
        shiftPlanNote.setOwnerName(cursor.getString(cursor.getColumnIndexOrThrow(ShiftPlanNote.COL_OWNER_NAME)));
        shiftPlanNote.setShiftId(cursor.getLong(cursor.getColumnIndexOrThrow(ShiftPlanNote.COL_SHIFT_ID)));
        shiftPlanNote.setShiftPsId(cursor.getLong(cursor.getColumnIndexOrThrow(ShiftPlanNote.COL_SHIFT_PSID)));
        return shiftPlanNote;
    };

    @Override
    public void createTable(SQLiteDatabase db) {
        SentryInitHelper.INSTANCE.logMessage("CREATE_TABLE shift_plan_note, id INTEGER PRIMARY KEY AUTOINCREMENT, psid INTEGER, content TEXT, date TEXT, owner_name TEXT, shift_plan_id INTEGER REFERENCES shift_plan ON DELETE CASCADE, shift_plan_psid INTEGER",
                "Database");
        // The cascading foreign key sits on the plan's local shift_plan_id, while reads filter on
        // shift_plan_psid, so a note needs both filled to be found by psid and removed with its
        // plan.
        CREATE_TABLE(ShiftPlanNote.TABLE_NAME,
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "psid INTEGER",
                "content TEXT",
                "date TEXT",
                "owner_name TEXT",
                "shift_plan_id INTEGER REFERENCES shift_plan ON DELETE CASCADE",
                "shift_plan_psid INTEGER"
        ).execute(db);
    }

    /**
     * No schema steps run on a version change, so the table keeps the layout createTable gave it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The first note of the shift plan with this psid, or null when it has none.
     */
    @Override
    public ShiftPlanNote getShiftPlanNoteFromID(long shiftPlanPsid) {
        // ORDER BY id LIMIT 1 picks the lowest id, the earliest inserted note, when a plan has
        // several; the psid is bound as a string argument.
        String sql = "SELECT * FROM shift_plan_note WHERE shift_plan_psid = ? ORDER BY id LIMIT 1";
        SentryInitHelper.INSTANCE.logMessage(sql + " " + shiftPlanPsid, "Database");
        Cursor cursor = db.query(sql, String.valueOf(shiftPlanPsid));
        // moveToFirst is false on an empty result, which gives null without calling the mapper.
        ShiftPlanNote shiftPlanNote = cursor.moveToFirst() ? MAPPER.call(cursor) : null;
        cursor.close();
        return shiftPlanNote;
    }

    /**
     * Leaves out id, so an insert gets a fresh autoincrement value and an update never changes the
     * key.
     */
    private ContentValues getContentValues(ShiftPlanNote shiftPlanNote) {
        ContentValues values = new ContentValues();
        values.put(ShiftPlanNote.COL_PSID, shiftPlanNote.getPsid());
        values.put(ShiftPlanNote.COL_CONTENT, shiftPlanNote.getContent());
        values.put(ShiftPlanNote.COL_DATE, shiftPlanNote.getDate());
        values.put(ShiftPlanNote.COL_OWNER_NAME, shiftPlanNote.getOwnerName());
        values.put(ShiftPlanNote.COL_SHIFT_ID, shiftPlanNote.getShiftId());
        values.put(ShiftPlanNote.COL_SHIFT_PSID, shiftPlanNote.getShiftPsId());
        return values;
    }

    @Override
    public long createShiftPlanNote(ShiftPlanNote shiftPlanNote) {
        ContentValues values = getContentValues(shiftPlanNote);
        SentryInitHelper.INSTANCE.logMessage("INSERT shift_plan_note values " + values, "Database");
        // Returns the new row id, or -1 when SQLite rejects the insert.
        return db.insert(ShiftPlanNote.TABLE_NAME, values);
    }

    @Override
    public void deleteShiftNote(ShiftPlanNote shiftPlanNote) {
        SentryInitHelper.INSTANCE.logMessage("DELETE shift_plan_note WHERE id = "
                + shiftPlanNote.getPlanNoteId(), "Database");
        // Matches on the local planNoteId only; a note whose id was never set (0) matches no row,
        // since autoincrement ids start at 1.
        db.delete(ShiftPlanNote.TABLE_NAME, "id = ?", String.valueOf(shiftPlanNote.getPlanNoteId()));
    }

    @Override
    public int updateShiftNoteData(ShiftPlanNote shiftPlanNote) {
        ContentValues values = getContentValues(shiftPlanNote);
        SentryInitHelper.INSTANCE.logMessage("UPDATE shift_plan_note values " + values
                + " WHERE id = " + shiftPlanNote.getPlanNoteId(), "Database");
        // Returns the count of changed rows: 1 when planNoteId names a stored row, 0 otherwise.
        return db.update(ShiftPlanNote.TABLE_NAME, values, "id = ?",
                String.valueOf(shiftPlanNote.getPlanNoteId()));
    }

    @Override
    public Observable<List<ShiftPlanNote>> getShiftPlanNotes(long shiftPlanPsid) {
        SentryInitHelper.INSTANCE.logMessage("SELECT * FROM shift_plan_note WHERE shift_plan_psid = "
                + shiftPlanPsid, "Database");
        // autoUpdates(false) turns off re-emission on table changes, and mapToList maps each row
        // with MAPPER, giving an empty list for a plan with no notes; there is no ORDER BY here,
        // so the row order is whatever SQLite returns.
        return query(SELECT("*").FROM(ShiftPlanNote.TABLE_NAME)
                .WHERE("shift_plan_psid = ? "))
                .args(String.valueOf(shiftPlanPsid))
                .autoUpdates(false)
                .run()
                .mapToList(MAPPER);
    }
}
