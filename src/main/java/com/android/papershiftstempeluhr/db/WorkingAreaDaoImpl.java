/*
 * Holds working areas in the working_area table, with a unique index on psid. Rows come in through
 * createWorkingArea, which skips a psid already stored. They are changed by update, or removed in
 * bulk by their local ids. findWorkingAreas reads the table in pages of 50 into a plain list,
 * getWorkingArea offers an Observable for one psid, and findWorkingAreaByPsid hands the database
 * to a Kotlin helper. onUpgrade brings a table up to what createTable builds by adding the index
 * and, when missing, the updated_at column.
 */
package com.android.papershiftstempeluhr.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.papershiftstempeluhr.data.WorkingAreaDaoImplExtKt;
import com.android.papershiftstempeluhr.db.model.WorkingArea;
import com.android.papershiftstempeluhr.db.model.WorkingAreaMapper;
import com.android.papershiftstempeluhr.util.DatabaseUtil;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.hannesdorfmann.sqlbrite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class WorkingAreaDaoImpl extends Dao implements WorkingAreaDao {

    @Override
    public void createTable(SQLiteDatabase db) {
        SentryInitHelper.INSTANCE.logMessage("CREATE_TABLE working_area, id INTEGER PRIMARY KEY AUTOINCREMENT, psid INTEGER, name TEXT, color TEXT, updated_at INTEGER",
                "Database");
        CREATE_TABLE(
                "working_area",
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "psid INTEGER",
                "name TEXT",
                "color TEXT",
                "updated_at INTEGER"
        ).execute(db);

        // The unique index keeps at most one row per psid, which createWorkingArea's
        // CONFLICT_IGNORE and getWorkingArea's single-row mapping depend on.
        String createUniqSql = "CREATE UNIQUE INDEX IF NOT EXISTS wa_psid_uniq_index ON working_area ( psid )";
        SentryInitHelper.INSTANCE.logMessage(createUniqSql, "Database");
        db.execSQL(createUniqSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String createUniqSql = "CREATE UNIQUE INDEX IF NOT EXISTS wa_psid_uniq_index ON working_area ( psid )";
        SentryInitHelper.INSTANCE.logMessage(createUniqSql, "Database");
        db.execSQL(createUniqSql);
        // The column check keeps ALTER TABLE from failing on tables that already have updated_at,
        // whether createTable built them or an earlier upgrade altered them.
        if (DatabaseUtil.columnDoesNotExistInTable(db, "working_area", "updated_at")) {
            String alterSql = "ALTER TABLE working_area ADD COLUMN updated_at INTEGER";
            SentryInitHelper.INSTANCE.logMessage(alterSql, "Database");
            db.execSQL(alterSql);
        }
    }

    @Override
    public long createWorkingArea(WorkingArea workingArea) {
        ContentValues values = WorkingAreaMapper.contentValues()
                .psid(workingArea.getPsid())
                .name(workingArea.getName())
                .color(workingArea.getColor())
                .updatedAt(workingArea.getUpdatedAt())
                .build();
        String insertSql = "INSERT working_area values " + values + " SQLiteDatabase.CONFLICT_IGNORE";
        SentryInitHelper.INSTANCE.logMessage(insertSql, "Database");
        // A working area whose psid is already stored is left as it is, with its values not
        // overwritten and no constraint error raised.
        return db.insert("working_area", values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    @Override
    public List<WorkingArea> findWorkingAreas() {
        List<WorkingArea> workingAreas = new ArrayList<>();

        boolean hasMore = true;
        int indexOffset = 0;
        // read pages of 50 rows until a page comes back short
        while (hasMore) {
            // ORDER BY id keeps pages stable. For example, 70 rows are read as 50 at offset 0 and
            // 20 at offset 50, and the short page ends the loop. Exactly 50 rows take a second,
            // empty query.
            String sql = "SELECT * FROM working_area ORDER BY id LIMIT 50 OFFSET " + indexOffset;
            SentryInitHelper.INSTANCE.logMessage(sql, "Database");
            Cursor c = db.query(sql);
            List<WorkingArea> spWorkingAreas = new ArrayList<>();
            while (c.moveToNext()) {
                WorkingArea workingArea = WorkingAreaMapper.MAPPER.call(c);
                spWorkingAreas.add(workingArea);
            }
            c.close();
            if (spWorkingAreas.size() < 50) hasMore = false;
            workingAreas.addAll(spWorkingAreas);
            indexOffset += 50;
        }
        SentryInitHelper.INSTANCE.logMessage(workingAreas.toString(), "Database");
        return workingAreas;
    }

    @Override
    public Observable<WorkingArea> getWorkingArea(long psid) {
        String sql = "SELECT id,psid,name,color,updated_at FROM working_area WHERE psid = " + psid;
        SentryInitHelper.INSTANCE.logMessage(sql, "Database");

        // mapToOne expects a single row, and the unique psid index keeps the result to at most
        // one. Unlike the tag queries, autoUpdates is left at the library default here.
        return query(SELECT(
                "id",
                "psid",
                "name",
                "color",
                "updated_at").FROM("working_area")
                .WHERE("psid = ? "))
                .args(String.valueOf(psid))
                .run()
                .mapToOne(WorkingAreaMapper.MAPPER);
    }

    @Override
    public WorkingArea findWorkingAreaByPsid(long workingAreaPsid) {
        return WorkingAreaDaoImplExtKt.findWorkingAreaByPsid(db, workingAreaPsid);
    }

    @Override
    public int update(WorkingArea workingArea) {
        // psid is not among the values, so an update never changes a row's psid. Rows are matched
        // on the local id, and the count of changed rows is returned directly rather than as an
        // Observable.
        ContentValues values = WorkingAreaMapper.contentValues()
                .name(workingArea.getName())
                .color(workingArea.getColor())
                .updatedAt(workingArea.getUpdatedAt())
                .build();

        String updateSql = "UPDATE working_area values " + values + " WHERE id = " + workingArea.getId();
        SentryInitHelper.INSTANCE.logMessage(updateSql, "Database");
        return db.update("working_area", values, "id = ? ", new String[]{String.valueOf(workingArea.getId())});
    }

    @Override
    public void deleteAll() {
        SentryInitHelper.INSTANCE.logMessage("DELETE working_area", "Database");
        // Subscribing with no callbacks discards the count of deleted rows.
        delete("working_area").subscribe();
    }

    @Override
    public void deleteAll(List<WorkingArea> workingAreas) {
        // The early return avoids running an empty "id in ( )" clause, which is not valid SQL.
        if (workingAreas.isEmpty()) return;
        StringBuilder ids = new StringBuilder();

        // Ids are joined with commas and no trailing one; areas with ids 3, 7 and 9, for example,
        // give "3,7,9" and the clause "id in ( 3,7,9 )".
        for (int i = 0; i < workingAreas.size(); i++) {
            ids.append(workingAreas.get(i).getId());
            if (i < (workingAreas.size() - 1)) {
                ids.append(",");
            }
        }

        String deleteSql = "DELETE working_area WHERE id in ( " + ids.toString() + " )";

        SentryInitHelper.INSTANCE.logMessage(deleteSql, "Database");
        db.delete("working_area", "id in ( " + ids.toString() + " )");
    }
}
