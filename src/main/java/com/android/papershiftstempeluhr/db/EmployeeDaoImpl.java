/*
 * Data-access object for the local employee table, built on a sqlbrite Dao. It creates and
 * migrates the table, reads employees by local id or psid, inserts and updates rows, and checks
 * whether a PIN is taken. Reads return rx Observables that map cursor rows through
 * EmployeeMapper.MAPPER, except findEmployeeByPsid and isPinExists, which query synchronously.
 * Most statements are preceded by a log line sent to SentryInitHelper under the tag Database.
 * createEmployeeFromCloud chains generateNewRandomPin into createEmployeeWithRandomGeneratedPin,
 * so the PIN is settled against existing rows before the insert.
 */
package com.android.papershiftstempeluhr.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.db.model.EmployeeMapper;
import com.android.papershiftstempeluhr.util.DatabaseUtil;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.android.papershiftstempeluhr.util.UiUtils;
import com.hannesdorfmann.sqlbrite.dao.Dao;

import java.util.List;

import rx.Observable;

public class EmployeeDaoImpl extends Dao implements EmployeeDao {

    @Override
    public void createTable(SQLiteDatabase db) {
        SentryInitHelper.INSTANCE.logMessage("CREATE_TABLE employee id INTEGER PRIMARY KEY AUTOINCREMENTpsid INTEGER, username TEXT, email TEXT UNIQUE,pin TEXT UNIQUE, enterprise_psid INTEGER, synced INTEGER, current_working_session_id INTEGER, created_at INTEGER, updated_at INTEGER, active INTEGER, is_admin INTEGER, is_owner INTEGER, is_super_admin INTEGER last_synced_at INTEGER",
                "Database");
        // email and pin are UNIQUE, so two rows can't hold the same non-null email or pin; psid
        // gets a separate unique index below.
        CREATE_TABLE("employee",
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "psid INTEGER",
                "username TEXT",
                "email TEXT UNIQUE",
                "pin TEXT UNIQUE",
                "enterprise_psid INTEGER",
                "synced INTEGER",
                "current_working_session_id INTEGER",
                "created_at INTEGER",
                "updated_at INTEGER",
                "active INTEGER",
                "is_admin INTEGER",
                "is_owner INTEGER",
                "is_super_admin INTEGER",
                "last_synced_at INTEGER")
                .execute(db);
        SentryInitHelper.INSTANCE.logMessage("CREATE UNIQUE INDEX IF NOT EXISTS emp_psid_uniq_index ON employee ( psid )",
                "Database");
        // IF NOT EXISTS makes this statement harmless when the index already exists.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS emp_psid_uniq_index ON employee ( psid )");
    }

    /**
     * oldVersion and newVersion are ignored; each admin column is added only when it is missing,
     * so running this on any schema state leaves existing columns alone.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (DatabaseUtil.columnDoesNotExistInTable(db, "employee", "is_admin")) {
            SentryInitHelper.INSTANCE.logMessage("ALTER TABLE employee ADD COLUMN is_admin INTEGER", "Database");
            db.execSQL("ALTER TABLE employee ADD COLUMN is_admin INTEGER");
        }
        if (DatabaseUtil.columnDoesNotExistInTable(db, "employee", "is_owner")) {
            SentryInitHelper.INSTANCE.logMessage("ALTER TABLE employee ADD COLUMN is_owner INTEGER", "Database");
            db.execSQL("ALTER TABLE employee ADD COLUMN is_owner INTEGER");
        }
        if (DatabaseUtil.columnDoesNotExistInTable(db, "employee", "is_super_admin")) {
            SentryInitHelper.INSTANCE.logMessage("ALTER TABLE employee ADD COLUMN is_super_admin INTEGER", "Database");
            db.execSQL("ALTER TABLE employee ADD COLUMN is_super_admin INTEGER");

        }
    }

    @Override
    public Observable<Employee> getEmployeeById(long employeeId, boolean autoUpdates) {
        String query = "SELECT id, psid, username, enterprise_psid, email, current_working_session_id, updated_at, last_synced_at, created_at, pin, synced, active, is_admin, is_owner, is_super_admin FROM employee WHERE id = "
                + employeeId;
        SentryInitHelper.INSTANCE.logMessage(query, "Database");
        // Binds employeeId as a ? argument; first() passes on only the first mapped result, so the
        // Observable completes after one Employee even when autoUpdates keeps the query live.
        return query(SELECT("id", "psid", "username", "enterprise_psid",
                "email", "current_working_session_id",
                "updated_at", "last_synced_at", "created_at",
                "pin", "synced",
                "active",
                "is_admin",
                "is_owner",
                "is_super_admin")
                .FROM("employee")
                .WHERE("id = ? ")).args(String.valueOf(employeeId))
                .autoUpdates(autoUpdates)
                .run()
                .mapToOne(EmployeeMapper.MAPPER)
                .first();
    }

    @Override
    public Observable<Employee> getEmployeeByPsid(long psid) {
        String query = "SELECT id, psid, username, enterprise_psid, email, current_working_session_id, updated_at, last_synced_at, created_at, pin, synced, active, is_admin, is_owner, is_super_admin FROM employee WHERE psid = "
                + psid;
        SentryInitHelper.INSTANCE.logMessage(query, "Database");
        // autoUpdates is fixed to false, so the query is not re-run on table changes; a missing
        // psid yields a blank new Employee instead of null, as in findEmployeeByPsid.
        return query(SELECT("id", "psid", "username", "enterprise_psid",
                "email", "current_working_session_id",
                "updated_at", "last_synced_at", "created_at",
                "pin", "synced",
                "active",
                "is_admin",
                "is_owner",
                "is_super_admin")
                .FROM("employee")
                .WHERE("psid = ? "))
                .args(String.valueOf(psid))
                .autoUpdates(false)
                .run()
                .mapToOneOrDefault(EmployeeMapper.MAPPER, new Employee());
    }

    /**
     * Synchronous lookup that reads only the first matching row and returns a blank Employee when
     * none matches; the cursor is closed on both paths.
     */
    @Override
    public Employee findEmployeeByPsid(long psid) {
        String query = "SELECT * FROM employee WHERE psid = " + psid;
        SentryInitHelper.INSTANCE.logMessage(query, "Database");
        Cursor cursor = db.query(query);
        if (cursor.getCount() == 0) {
            SentryInitHelper.INSTANCE.logMessage("No employee found", "Database");
            cursor.close();
            return new Employee();
        }
        // Moves the cursor from before the first row onto the first row, so the mapper reads its
        // columns.
        cursor.moveToNext();
        Employee employee = EmployeeMapper.MAPPER.call(cursor);
        SentryInitHelper.INSTANCE.logMessage(employee.toString(), "Database");
        cursor.close();
        return employee;
    }

    @Override
    public Long createEmployee(Employee employee) {
        ContentValues contentValues = getEmployeeContentValues(employee);
        String query = "INSERT employee values " + contentValues
                + " SQLiteDatabase.CONFLICT_IGNORE";
        SentryInitHelper.INSTANCE.logMessage(query, "Database");
        // CONFLICT_IGNORE skips a row that clashes with the unique psid, email or pin instead of
        // failing or replacing the existing row.
        return db.insert("employee", contentValues,
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    @Override
    public Long createEmployeeAndIgnoreConflict(Employee employee) {
        ContentValues contentValues = getEmployeeContentValues(employee);
        String query = "INSERT employee values " + contentValues
                + " SQLiteDatabase.CONFLICT_IGNORE";
        SentryInitHelper.INSTANCE.logMessage(query, "Database");
        // Runs the same insert as createEmployee, including the conflict policy.
        return db.insert("employee", contentValues,
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Only psid, username, updatedAt, email and the three admin flags are set; columns left out,
     * such as pin, synced and active, get NULL on insert.
     */
    private ContentValues getEmployeeContentValues(Employee employee) {
        return EmployeeMapper.contentValues()
                .psid(employee.getPsid())
                .username(employee.getUsername())
                .updatedAt(employee.getUpdatedAt())
                .email(employee.getEmail())
                .isWorkingAreaAdmin(employee.getIsWorkingAreaAdmin())
                .isWorkspaceAdmin(employee.getIsWorkspaceAdmin())
                .isAccountAdmin(employee.getIsAccountAdmin())
                .build();
    }

    /**
     * Rewrites the username, email, updatedAt and admin flags of the row whose local id matches,
     * leaving psid and pin untouched; returns the number of updated rows, which is 0 if the id is
     * not present.
     */
    @Override
    public int updateEmployee(Employee employee) {
        ContentValues contentValues = EmployeeMapper.contentValues()
                .username(employee.getUsername())
                .email(employee.getEmail())
                .updatedAt(employee.getUpdatedAt())
                .isWorkingAreaAdmin(employee.getIsWorkingAreaAdmin())
                .isWorkspaceAdmin(employee.getIsWorkspaceAdmin())
                .isAccountAdmin(employee.getIsAccountAdmin())
                .build();
        String query = "UPDATE employee values " + contentValues
                + " id = " + employee.getId();
        SentryInitHelper.INSTANCE.logMessage(query, "Database");

        return db.update("employee",
                contentValues,
                "id = ? ",
                new String[]{String.valueOf(employee.getId())});
    }

    /**
     * Resolves a PIN first and then inserts the employee with it; the returned Observable emits
     * the new row id once it is subscribed.
     */
    @Override
    public Observable<Long> createEmployeeFromCloud(Employee employee) {
        return generateNewRandomPin(employee)
                .flatMap(pin -> createEmployeeWithRandomGeneratedPin(employee, pin));
    }

    // Reuses the employee's PIN if it has one, otherwise generates a PIN that is not taken yet.
    private Observable<String> generateNewRandomPin(Employee employee) {
        // defer postpones the PIN check until subscription, so the check sees the table as it is
        // when the insert chain actually runs.
        return Observable.defer(() -> {
            // A null PIN, or one of length 0 or 1, counts as absent; for example "7" is replaced,
            // while "1234" is kept as is.
            if (employee.getPin() == null || employee.getPin().length() <= 1) {
                return Observable.fromCallable(() -> {
                    String pin;
                    // Retries until isPinExists finds no row with the candidate, since the pin
                    // column is UNIQUE.
                    do {
                        pin = UiUtils.generatePIN();
                    } while (isPinExists(pin));
                    return pin;
                });
            } else {
                return Observable.just(employee.getPin());
            }
        });
    }

    /**
     * Reads every employee row as a list, without live updates.
     */
    private Observable<List<Employee>> getEmployeeList() {
        String query = "SELECT id, psid, username, enterprise_psid, email, current_working_session_id, updated_at, last_synced_at, created_at, pin, synced, active, is_admin, is_owner, is_super_admin FROM employee";
        SentryInitHelper.INSTANCE.logMessage(query, "Database");
        return query(SELECT("id", "psid", "username", "enterprise_psid",
                "email", "current_working_session_id",
                "updated_at", "last_synced_at", "created_at",
                "pin", "synced",
                "active",
                "is_admin",
                "is_owner",
                "is_super_admin")
                .FROM("employee"))
                .autoUpdates(false)
                .run()
                .mapToList(EmployeeMapper.MAPPER);
    }

    private Observable<Long> createEmployeeWithRandomGeneratedPin(Employee employee,
                                                                  String generatedPin) {
        // Rows from the cloud start unsynced (0) and active (1), with updatedAt set to the current
        // time in milliseconds.
        ContentValues contentValues = EmployeeMapper.contentValues()
                .username(employee.getUsername())
                .email(employee.getEmail())
                .pin(generatedPin)
                .psid(employee.getPsid())
                .enterpriseId(employee.getEnterpriseId())
                .synced(0)
                .active(1)
                .isWorkingAreaAdmin(employee.getIsWorkingAreaAdmin())
                .isWorkspaceAdmin(employee.getIsWorkspaceAdmin())
                .isAccountAdmin(employee.getIsAccountAdmin())
                .updatedAt(System.currentTimeMillis())
                .build();
        // The PIN is kept out of the log
        ContentValues loggedValues = new ContentValues(contentValues);
        loggedValues.remove("pin");
        String query = "INSERT employee values " + loggedValues;
        SentryInitHelper.INSTANCE.logMessage(query, "Database");
        // The full values, PIN included, are inserted, and the Observable emits the new row id.
        return insert("employee", contentValues);
    }

    /**
     * Counts the rows that hold pin, passing it as a bound argument; true means the PIN is already
     * taken.
     */
    @Override
    public boolean isPinExists(String pin) {
        String query = "SELECT COUNT(*) FROM employee WHERE pin = ?";
        SentryInitHelper.INSTANCE.logMessage(query, "Database");
        Cursor cursor = db.query(query, pin);
        // COUNT(*) always yields one row; the count is in its first column
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return count > 0;
    }

    @Override
    public void deleteAll() {
        String query = "DELETE employee";
        SentryInitHelper.INSTANCE.logMessage(query, "Database");
        // The delete runs when its Observable is subscribed to, and with no WHERE clause it
        // removes every employee row.
        delete("employee").subscribe();
    }

}
