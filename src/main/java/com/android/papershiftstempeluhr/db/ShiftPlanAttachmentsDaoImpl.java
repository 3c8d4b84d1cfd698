/*
 * Stores shift plan attachments in one SQLite table. createTable builds the table when the
 * database is created, and createShiftPlanAttachment inserts a row that carries both the local
 * shift plan id and its psid. The read and delete methods both select rows by psid alone. Each SQL
 * statement is also logged through SentryInitHelper before it runs.
 */
package com.android.papershiftstempeluhr.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.papershiftstempeluhr.model.EventAttachment;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.hannesdorfmann.sqlbrite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Files attached to shift plans, found by the shift plan's psid. The rows go when their shift
 * plan is deleted.
 */
public class ShiftPlanAttachmentsDaoImpl extends Dao implements ShiftPlanAttachmentsDao {

    @Override
    public void createTable(SQLiteDatabase db) {
        SentryInitHelper.INSTANCE.logMessage("CREATE_TABLE shift_plan_attachment, id INTEGER PRIMARY KEY AUTOINCREMENT, attachment_id INTEGER, file_name TEXT, file_url TEXT, shift_plan_id INTEGER REFERENCES shift_plan ON DELETE CASCADE, shift_plan_psid INTEGER",
                "Database");
        // shift_plan_id refers to the local shift_plan row and drives the cascade; shift_plan_psid
        // has no constraint and serves only as the lookup key.
        CREATE_TABLE("shift_plan_attachment",
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "attachment_id INTEGER",
                "file_name TEXT",
                "file_url TEXT",
                "shift_plan_id INTEGER REFERENCES shift_plan ON DELETE CASCADE",
                "shift_plan_psid INTEGER"
        ).execute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * In the order they were stored.
     */
    @Override
    public List<EventAttachment> findShiftPlanAttachments(long shiftPlanPsid) {
        // Only four columns are selected, so the cursor indexes 0 to 3 below follow this column
        // order; the row id itself is never read.
        String sql = "SELECT attachment_id, file_name, file_url, shift_plan_psid FROM shift_plan_attachment WHERE shift_plan_psid = ? ORDER BY id";
        SentryInitHelper.INSTANCE.logMessage(sql + " " + shiftPlanPsid, "Database");
        Cursor cursor = db.query(sql, String.valueOf(shiftPlanPsid));
        List<EventAttachment> eventAttachments = new ArrayList<>();
        // With no matching row the loop never runs and an empty list is returned, not null.
        while (cursor.moveToNext()) {
            EventAttachment eventAttachment = new EventAttachment();
            eventAttachment.setAttachmentId(cursor.getLong(0));
            eventAttachment.setFileName(cursor.getString(1));
            eventAttachment.setFileUrl(cursor.getString(2));
            eventAttachment.setShiftPsid(cursor.getLong(3));
            eventAttachments.add(eventAttachment);
        }
        cursor.close();
        SentryInitHelper.INSTANCE.logMessage(eventAttachments.toString(), "Database");
        return eventAttachments;
    }

    @Override
    public long createShiftPlanAttachment(EventAttachment eventAttachment, long shiftPlanId, long shiftPlanPsid) {
        ContentValues values = new ContentValues();
        values.put("attachment_id", eventAttachment.getAttachmentId());
        values.put("file_name", eventAttachment.getFileName());
        values.put("file_url", eventAttachment.getFileUrl());
        values.put("shift_plan_id", shiftPlanId);
        values.put("shift_plan_psid", shiftPlanPsid);
        SentryInitHelper.INSTANCE.logMessage("INSERT shift_plan_attachment values " + values, "Database");
        // Returns the new row id, or -1 when the insert fails.
        return db.insert("shift_plan_attachment", values);
    }

    @Override
    public void deleteShiftPlanAttachments(long shiftPlanPsid) {
        SentryInitHelper.INSTANCE.logMessage("DELETE shift_plan_attachment WHERE shift_plan_psid = "
                + shiftPlanPsid, "Database");
        // This removes every attachment with this psid, whatever its shift_plan_id.
        db.delete("shift_plan_attachment", "shift_plan_psid = ?", String.valueOf(shiftPlanPsid));
    }
}
