/*
 * Stores links between employees and working areas in the employee_working_area table, using the
 * sqlbrite-dao base class. createTable defines the schema, with cascading foreign keys to employee
 * and working_area and a uniqueness rule on each employee and working-area pair.
 * createOrIgnoreEmployeeWorkingArea adds a link only when its working area row exists. Reads build
 * plain lists from synchronous cursors. Each statement is also sent as text to SentryInitHelper
 * under the "Database" tag.
 */
package com.android.papershiftstempeluhr.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.papershiftstempeluhr.db.model.EmployeeWorkingArea;
import com.android.papershiftstempeluhr.db.model.EmployeeWorkingAreaMapper;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.hannesdorfmann.sqlbrite.dao.Dao;
import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("AutoBoxing")
public class EmployeeWorkingAreaDaoImpl extends Dao implements EmployeeWorkingAreaDao {

    @Override
    public void createTable(SQLiteDatabase db) {
        SentryInitHelper.INSTANCE.logMessage("CREATE_TABLE employee_working_area, id INTEGER PRIMARY KEY AUTOINCREMENT, employee_psid INTEGER, working_area_psid INTEGER, employee_id INTEGER NOT NULL REFERENCES employee ON DELETE CASCADE, working_area_id INTEGER NOT NULL REFERENCES working_area ON DELETE CASCADE,  CONSTRAINT shift_employee_uniq UNIQUE (employee_id, working_area_id)",
                "Database");
        // The UNIQUE constraint on (employee_id, working_area_id) is what lets the CONFLICT_IGNORE
        // insert skip a pair that is already stored. ON DELETE CASCADE removes links when their
        // employee or working area is deleted, provided SQLite foreign keys are enabled.
        CREATE_TABLE("employee_working_area",
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "employee_psid INTEGER",
                "working_area_psid INTEGER",
                "employee_id INTEGER NOT NULL REFERENCES employee ON DELETE CASCADE",
                "working_area_id INTEGER NOT NULL REFERENCES working_area ON DELETE CASCADE",
                "CONSTRAINT shift_employee_uniq UNIQUE ( employee_id,working_area_id )"
        ).execute(db);
    }

    /**
     * There are no migration steps, so an upgrade leaves this table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void createOrIgnoreEmployeeWorkingArea(EmployeeWorkingArea employeeWorkingArea) {
        ContentValues values = EmployeeWorkingAreaMapper.contentValues()
                .employeePsId(employeeWorkingArea.getEmployeePsId())
                .employeeId(employeeWorkingArea.getEmployeeId())
                .workingAreaId(employeeWorkingArea.getWorkingAreaId())
                .workingAreaPsId(employeeWorkingArea.getWorkingAreaPsId())
                .build();

        // The existence check and the insert run in one transaction. If either throws,
        // markSuccessful is skipped and end() in the finally block rolls the transaction back.
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            String check = "SELECT * FROM working_area where id = "
                    + employeeWorkingArea.getWorkingAreaId();
            SentryInitHelper.INSTANCE.logMessage(check, "Database");

            // Only insert when the referenced working area exists
            Cursor c = db.query(check);
            // When the working area is missing, the insert is skipped without an error and the
            // transaction commits with no change.
            if (c.getCount() > 0) {
                String query = "INSERT employee_working_area values "
                        + values + " SQLiteDatabase.CONFLICT_IGNORE";
                SentryInitHelper.INSTANCE.logMessage(query, "Database");
                // With CONFLICT_IGNORE, a repeated employee and working-area pair breaks the
                // UNIQUE constraint and is dropped without an exception.
                db.insert("employee_working_area", values, SQLiteDatabase.CONFLICT_IGNORE);
            }
            c.close();
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public List<Long> findWorkingAreaPsidsForEmployee(long employeePsId) {
        String query = "SELECT employee_working_area.working_area_psid FROM employee_working_area WHERE employee_working_area.employee_psid = "
                + employeePsId;
        SentryInitHelper.INSTANCE.logMessage(query, "Database");

        Cursor cursor = db.query("SELECT employee_working_area.working_area_psid FROM employee_working_area WHERE employee_working_area.employee_psid = ?",
                String.valueOf(employeePsId));

        List<Long> psIds = new ArrayList<>();

        while (cursor.moveToNext()) {
            psIds.add(cursor.getLong(0));
        }

        cursor.close();

        SentryInitHelper.INSTANCE.logMessage(psIds.toString(), "Database");

        return psIds;
    }

    /**
     * Builds the full list in pages of 50 rows. ORDER BY id keeps each page starting where the
     * previous one ended. With 120 rows the pages hold 50, 50 and 20, and the short third page
     * stops the loop. With exactly 100 rows, a third query returns nothing and that ends it.
     */
    @Override
    public List<EmployeeWorkingArea> findEmployeeWorkingAreas() {
        List<EmployeeWorkingArea> employeeWorkingAreas = new ArrayList<>();
        int offset = 0;
        int limit = 50;

        // Read the table page by page until a page comes back short
        boolean hasNextResults = true;
        while (hasNextResults) {
            String query = "SELECT * FROM employee_working_area ORDER BY id LIMIT " + limit
                    + " OFFSET " + offset;
            SentryInitHelper.INSTANCE.logMessage(query, "Database");
            Cursor cursor =
                    db.query("SELECT * FROM employee_working_area ORDER BY id LIMIT " + limit
                            + " OFFSET " + offset);

            List<EmployeeWorkingArea> newWorkingAreas = new ArrayList<>();
            while (cursor.moveToNext()) {
                newWorkingAreas.add(EmployeeWorkingAreaMapper.MAPPER.call(cursor));
            }
            cursor.close();

            hasNextResults = newWorkingAreas.size() >= limit;
            employeeWorkingAreas.addAll(newWorkingAreas);
            offset += limit;
        }

        SentryInitHelper.INSTANCE.logMessage(employeeWorkingAreas.toString(), "Database");

        return employeeWorkingAreas;
    }

    @Override
    public void deleteAll() {
        SentryInitHelper.INSTANCE.logMessage("DELETE employee_working_area", "Database");
        // subscribe() consumes the Observable returned by delete, and the deleted count is not
        // used.
        delete("employee_working_area").subscribe();
    }

    @Override
    public void deleteAllWithIds(List<EmployeeWorkingArea> employeeWorkingAreas) {
        // Returning early on an empty list means an empty "id in ( )" clause is never built.
        if (employeeWorkingAreas.isEmpty()) {
            return;
        }

        StringBuilder ids = new StringBuilder();

        // Joins the local ids with commas. For ids 3, 7 and 9 this gives "3,7,9" and the clause
        // "id in ( 3,7,9)".
        for (int i = 0; i < employeeWorkingAreas.size(); i++) {
            ids.append(employeeWorkingAreas.get(i).getId());
            if (i < employeeWorkingAreas.size() - 1) {
                ids.append(",");
            }
        }

        String query = "DELETE employee_working_area, id in ( " + ids.toString() + ")";
        SentryInitHelper.INSTANCE.logMessage(query, "Database");

        db.delete("employee_working_area", "id in ( "
                + ids.toString() + ")");
    }

}
