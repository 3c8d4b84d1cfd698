/*
 * Keeps one SQLite table of links between shift plans and employees, created with a unique
 * (shift_plan_id, employee_id) pair and a cascading reference to shift_plan. Writes build their
 * columns through getContentValues, and single-table reads turn rows into objects with the shared
 * MAPPER, either directly with db.query or as one-shot SQLBrite queries. The employee lists join
 * the employee table on psid and map those rows with EmployeeMapper, so they need the employee
 * table in the same database. Each statement is logged through SentryInitHelper before it runs.
 */
package com.android.papershiftstempeluhr.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.db.model.EmployeeMapper;
import com.android.papershiftstempeluhr.db.model.ShiftPlanEmployee;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.hannesdorfmann.sqlbrite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Links employees to shift plans with the assign, apply, confirm and trade flags. Each employee
 * is stored once per shift plan, and the rows go when their shift plan is deleted.
 */
public class ShiftPlanEmployeeDaoImpl extends Dao implements ShiftPlanEmployeeDao {

    /**
     * Columns are found by name, so the mapper works with SELECT * in any column order, but it
     * throws IllegalArgumentException if a column is missing; the flags stay the ints as stored.
     */
    private static final Func1<Cursor, ShiftPlanEmployee> MAPPER = cursor -> {
        ShiftPlanEmployee shiftPlanEmployee = new ShiftPlanEmployee();
        shiftPlanEmployee.setId(cursor.getLong(cursor.getColumnIndexOrThrow(ShiftPlanEmployee.COL_ID)));
        shiftPlanEmployee.setEmployeeId(cursor.getLong(cursor.getColumnIndexOrThrow(ShiftPlanEmployee.COL_EMPLOYEE_ID)));
        shiftPlanEmployee.setEmployeePsId(cursor.getLong(cursor.getColumnIndexOrThrow(ShiftPlanEmployee.COL_EMPLOYEE_PSID)));
        shiftPlanEmployee.setShiftPlanId(cursor.getLong(cursor.getColumnIndexOrThrow(ShiftPlanEmployee.COL_SHIFT_PLAN_ID)));
        shiftPlanEmployee.setShiftPlanPsId(cursor.getLong(cursor.getColumnIndexOrThrow(ShiftPlanEmployee.COL_SHIFT_PLAN_PSID)));
        shiftPlanEmployee.setAssign(cursor.getInt(cursor.getColumnIndexOrThrow(ShiftPlanEmployee.COL_ASSIGN)));
        shiftPlanEmployee.setApply(cursor.getInt(cursor.getColumnIndexOrThrow(ShiftPlanEmployee.COL_APPLY)));
        shiftPlanEmployee.setConfirm(cursor.getInt(cursor.getColumnIndexOrThrow(ShiftPlanEmployee.COL_CONFIRM)));
        shiftPlanEmployee.setTrade(cursor.getInt(cursor.getColumnIndexOrThrow(ShiftPlanEmployee.COL_TRADE)));
        shiftPlanEmployee.setSynced(cursor.getInt(cursor.getColumnIndexOrThrow(ShiftPlanEmployee.COL_SYNCED)));
        return shiftPlanEmployee;
    };

    @Override
    public void createTable(SQLiteDatabase db) {
        SentryInitHelper.INSTANCE.logMessage("CREATE_TABLE shift_plan_employee, id INTEGER PRIMARY KEY AUTOINCREMENT, employee_id INTEGER, employee_psid INTEGER, shift_plan_id INTEGER REFERENCES shift_plan ON DELETE CASCADE, shift_plan_psid INTEGER, is_assign INTEGER, is_apply INTEGER, is_confirm INTEGER, is_trade INTEGER, synced INTEGER, CONSTRAINT shift_plan_employee_uniq UNIQUE (shift_plan_id, employee_id)",
                "Database");
        // The unique pair lets createShiftPlanEmployee report a stored employee as -1 through
        // CONFLICT_IGNORE.
        CREATE_TABLE(ShiftPlanEmployee.TABLE_NAME,
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "employee_id INTEGER",
                "employee_psid INTEGER",
                "shift_plan_id INTEGER REFERENCES shift_plan ON DELETE CASCADE",
                "shift_plan_psid INTEGER",
                "is_assign INTEGER",
                "is_apply INTEGER",
                "is_confirm INTEGER",
                "is_trade INTEGER",
                "synced INTEGER",
                "CONSTRAINT shift_plan_employee_uniq UNIQUE ( shift_plan_id,employee_id )"
        ).execute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * The id is not written: callers reuse one object for several rows.
     */
    private ContentValues getContentValues(ShiftPlanEmployee shiftPlanEmployee) {
        ContentValues values = new ContentValues();
        values.put(ShiftPlanEmployee.COL_EMPLOYEE_ID, shiftPlanEmployee.getEmployeeId());
        values.put(ShiftPlanEmployee.COL_EMPLOYEE_PSID, shiftPlanEmployee.getEmployeePsId());
        values.put(ShiftPlanEmployee.COL_SHIFT_PLAN_ID, shiftPlanEmployee.getShiftPlanId());
        values.put(ShiftPlanEmployee.COL_SHIFT_PLAN_PSID, shiftPlanEmployee.getShiftPlanPsId());
        values.put(ShiftPlanEmployee.COL_ASSIGN, shiftPlanEmployee.getAssign());
        values.put(ShiftPlanEmployee.COL_APPLY, shiftPlanEmployee.getApply());
        values.put(ShiftPlanEmployee.COL_CONFIRM, shiftPlanEmployee.getConfirm());
        values.put(ShiftPlanEmployee.COL_TRADE, shiftPlanEmployee.getTrade());
        // synced comes from the object, so the caller decides whether the row is picked up by
        // getUnsyncedShiftPlanEmployees.
        values.put(ShiftPlanEmployee.COL_SYNCED, shiftPlanEmployee.getSynced());
        return values;
    }

    @Override
    public long createShiftPlanEmployee(ShiftPlanEmployee shiftPlanEmployee) {
        ContentValues values = getContentValues(shiftPlanEmployee);
        SentryInitHelper.INSTANCE.logMessage("INSERT shift_plan_employee values " + values
                + " SQLiteDatabase.CONFLICT_IGNORE", "Database");
        // Under CONFLICT_IGNORE a clash on the unique pair returns -1 instead of throwing, and the
        // stored row keeps its old flags.
        return db.insert(ShiftPlanEmployee.TABLE_NAME, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    @Override
    public int updateShiftPlanEmployee(ShiftPlanEmployee shiftPlanEmployee) {
        ContentValues values = getContentValues(shiftPlanEmployee);
        SentryInitHelper.INSTANCE.logMessage("UPDATE shift_plan_employee values " + values
                + " WHERE id = " + shiftPlanEmployee.getId(), "Database");
        // The row is matched by id, so the object must carry an id read from the table; an id of 0
        // matches no AUTOINCREMENT row and the call returns 0.
        return db.update(ShiftPlanEmployee.TABLE_NAME, values, "id = ? ",
                String.valueOf(shiftPlanEmployee.getId()));
    }

    @Override
    public ShiftPlanEmployee findShiftPlanEmployee(long shiftPlanId, long employeeId) {
        String sql = "SELECT * FROM shift_plan_employee WHERE shift_plan_id = ? AND employee_id = ?";
        SentryInitHelper.INSTANCE.logMessage(sql + " " + shiftPlanId + ", " + employeeId, "Database");
        Cursor cursor = db.query(sql, String.valueOf(shiftPlanId), String.valueOf(employeeId));
        // The unique pair allows at most one match, so only the first row is read.
        ShiftPlanEmployee shiftPlanEmployee = cursor.moveToFirst() ? MAPPER.call(cursor) : new ShiftPlanEmployee();
        cursor.close();
        return shiftPlanEmployee;
    }

    @Override
    public List<ShiftPlanEmployee> findShiftPlanEmployees() {
        // Ordering by the AUTOINCREMENT id returns the rows in the order they were inserted.
        String sql = "SELECT * FROM shift_plan_employee ORDER BY id";
        SentryInitHelper.INSTANCE.logMessage(sql, "Database");
        Cursor cursor = db.query(sql);
        List<ShiftPlanEmployee> shiftPlanEmployees = new ArrayList<>();
        while (cursor.moveToNext()) {
            shiftPlanEmployees.add(MAPPER.call(cursor));
        }
        cursor.close();
        SentryInitHelper.INSTANCE.logMessage(shiftPlanEmployees.toString(), "Database");
        return shiftPlanEmployees;
    }

    /**
     * Rows changed offline, which still have to be sent to the server. A one-shot read.
     */
    @Override
    public Observable<List<ShiftPlanEmployee>> getUnsyncedShiftPlanEmployees() {
        SentryInitHelper.INSTANCE.logMessage("SELECT * FROM shift_plan_employee WHERE synced = "
                + ShiftPlanEmployee.NOT_SYNCED, "Database");
        // With autoUpdates(false) the Observable emits once instead of querying again on table
        // changes; mapToList emits an empty list when nothing matches.
        return query(SELECT("*").FROM(ShiftPlanEmployee.TABLE_NAME)
                .WHERE("synced = ? "))
                .args(String.valueOf(ShiftPlanEmployee.NOT_SYNCED))
                .autoUpdates(false)
                .run()
                .mapToList(MAPPER);
    }

    @Override
    public void deleteShiftEmployeesIn(List<ShiftPlanEmployee> shiftPlanEmployees) {
        // "id in ( )" is not valid SQL, so an empty list returns before it is built.
        if (shiftPlanEmployees.isEmpty()) {
            return;
        }
        // For ids 4, 7 and 9 this builds "4,7,9": a comma is added after each id except the last.
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < shiftPlanEmployees.size(); i++) {
            ids.append(shiftPlanEmployees.get(i).getId());
            if (i < shiftPlanEmployees.size() - 1) {
                ids.append(",");
            }
        }
        String where = "id in ( " + ids + " )";
        SentryInitHelper.INSTANCE.logMessage("DELETE shift_plan_employee WHERE " + where, "Database");
        // The ids are longs written into the where clause itself, so no selection arguments are
        // passed.
        db.delete(ShiftPlanEmployee.TABLE_NAME, where);
    }

    @Override
    public List<Employee> getAppliedEmployees(long shiftPlanPsid) {
        // This runs the query at once on the calling thread.
        return findEmployeesWithFlag(shiftPlanPsid, ShiftPlanEmployee.COL_APPLY);
    }

    @Override
    public Observable<List<Employee>> getAssignedEmployees(long shiftPlanPsid) {
        // fromCallable runs the same query only on subscription, once per subscriber, on the
        // subscribing thread unless subscribeOn moves it.
        return Observable.fromCallable(() -> findEmployeesWithFlag(shiftPlanPsid, ShiftPlanEmployee.COL_ASSIGN));
    }

    /**
     * The employees whose row for the shift plan has the given flag column set to 1, matched by
     * psid, in the order they were linked.
     */
    private List<Employee> findEmployeesWithFlag(long shiftPlanPsid, String flagColumn) {
        // flagColumn is written into the SQL text because a column name cannot be bound as an
        // argument; the callers here pass the COL_APPLY and COL_ASSIGN constants.
        String sql = "SELECT employee.* FROM employee INNER JOIN shift_plan_employee"
                + " ON employee.psid = shift_plan_employee.employee_psid"
                + " WHERE shift_plan_employee.shift_plan_psid = ? AND shift_plan_employee." + flagColumn + " = 1"
                + " ORDER BY shift_plan_employee.id";
        SentryInitHelper.INSTANCE.logMessage(sql + " " + shiftPlanPsid, "Database");
        Cursor cursor = db.query(sql, String.valueOf(shiftPlanPsid));
        List<Employee> employees = new ArrayList<>();
        while (cursor.moveToNext()) {
            // The join selects employee.* only, so EmployeeMapper sees exactly the employee
            // table's columns.
            employees.add(EmployeeMapper.MAPPER.call(cursor));
        }
        cursor.close();
        return employees;
    }

    /**
     * shiftPlanDao is not needed to find the row: it is keyed by both psids.
     */
    @Override
    public Observable<ShiftPlanEmployee> getShiftPlanEmployee(long employeePsid, long shiftPlanPsid, ShiftPlanDao shiftPlanDao) {
        SentryInitHelper.INSTANCE.logMessage("SELECT * FROM shift_plan_employee WHERE employee_psid = "
                + employeePsid + " AND shift_plan_psid = " + shiftPlanPsid + " LIMIT 1", "Database");
        // The unique constraint covers local ids, not psids, so LIMIT 1 keeps a single row if
        // several share both psids; mapToOneOrDefault emits the blank default when there is none.
        return query(SELECT("*").FROM(ShiftPlanEmployee.TABLE_NAME)
                .WHERE("employee_psid = ? AND shift_plan_psid = ? ")
                .LIMIT("1"))
                .args(String.valueOf(employeePsid), String.valueOf(shiftPlanPsid))
                .autoUpdates(false)
                .run()
                .mapToOneOrDefault(MAPPER, new ShiftPlanEmployee());
    }
}
