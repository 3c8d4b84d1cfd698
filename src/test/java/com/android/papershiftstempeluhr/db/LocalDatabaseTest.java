/*
 * Exercises the app's SQLite DAOs under Robolectric. Each test writes rows through one DAO and
 * reads them back through others. The tests cover several behaviours: duplicate inserts return -1,
 * lookups of unknown rows give either a blank object with id 0 or null, and deleting a parent row
 * removes its link rows. Two tests build version-1 tables by hand and reopen them with
 * `DaoManager` at version 2 to check the upgrade. One test runs under `TestClockApp` to use the
 * app component's DAOs and `ShiftsHelper`.
 */
package com.android.papershiftstempeluhr.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.android.papershiftstempeluhr.TestClockApp;
import com.android.papershiftstempeluhr.api.model.ShiftPlan;
import com.android.papershiftstempeluhr.common.ClockApp;
import com.android.papershiftstempeluhr.db.model.Employee;
import com.android.papershiftstempeluhr.db.model.EmployeeWorkingArea;
import com.android.papershiftstempeluhr.db.model.Enterprise;
import com.android.papershiftstempeluhr.db.model.Location;
import com.android.papershiftstempeluhr.db.model.ShiftPlanDataBaseModel;
import com.android.papershiftstempeluhr.db.model.ShiftPlanEmployee;
import com.android.papershiftstempeluhr.db.model.ShiftPlanNote;
import com.android.papershiftstempeluhr.db.model.ShiftPlanTag;
import com.android.papershiftstempeluhr.db.model.Tag;
import com.android.papershiftstempeluhr.db.model.WorkingArea;
import com.android.papershiftstempeluhr.db.model.WorkingAreaAdmin;
import com.android.papershiftstempeluhr.extensions.EmployeeDaoExtKt;
import com.android.papershiftstempeluhr.model.EventAttachment;
import com.android.papershiftstempeluhr.util.ShiftsHelper;
import com.google.gson.Gson;
import com.hannesdorfmann.sqlbrite.dao.DaoManager;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The plain `Application` keeps `ClockApp`'s startup out of these tests; the one test that needs
 * it overrides this.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalDatabaseTest {

    /**
     * Built anew in `setUp`, so each test writes into the database of its own application
     * instance.
     */
    private AppDatabase database;

    @Before
    public void setUp() {
        database = new AppDatabase(RuntimeEnvironment.getApplication());
    }

    /**
     * The row id returned by the insert is stored on the object, because link rows refer to
     * employees by that local id as well as by psid.
     */
    private Employee storeEmployee(long psid, String name) {
        Employee employee = new Employee();
        employee.setPsid(psid);
        employee.setUsername(name);
        employee.setId(database.getEmployeeDao().createEmployeeAndIgnoreConflict(employee));
        return employee;
    }

    /**
     * Every link names plan psid 100, which is the psid the tests give their plan. `synced` copies
     * `apply`, so a row that only assigns is unsynced and an applying row is synced.
     */
    private ShiftPlanEmployee link(long planId, Employee employee, int assign, int apply) {
        ShiftPlanEmployee row = new ShiftPlanEmployee();
        row.setShiftPlanId(planId);
        row.setShiftPlanPsId(100);
        row.setEmployeeId(employee.getId());
        row.setEmployeePsId(employee.getPsid());
        row.setAssign(assign);
        row.setApply(apply);
        row.setSynced(apply);
        return row;
    }

    @Test
    public void shiftPlanComesBackWholeAndItsRowsGoWithIt() {
        // The second argument is the psid, as the later lookups by 7 show; the id of 0 is replaced
        // by the row id that the insert returns.
        WorkingArea bar = new WorkingArea(0, 7, "Bar", "#f00", 1);
        long barId = database.getWorkingAreaDao().createWorkingArea(bar);
        ShiftPlanDataBaseModel plan = new ShiftPlanDataBaseModel();
        plan.setPsid(100);
        plan.setStartsAt(1000);
        plan.setWorkingAreaId(barId);
        plan.setWorkingAreaPsId("7");
        long planId = database.getShiftPlanDao().createShiftPlan(plan);
        Employee ann = storeEmployee(1, "Ann");
        Employee bob = storeEmployee(2, "Bob");
        ShiftPlanEmployeeDao links = database.getShiftPlanEmployeeDao();
        ShiftPlanEmployee annRow = link(planId, ann, 1, 0);
        // The first insert returns a positive row id. The identical row inserted again returns -1,
        // so a conflict is ignored rather than replaced.
        assertTrue(links.createShiftPlanEmployee(annRow) > 0);
        assertEquals(-1, links.createShiftPlanEmployee(annRow));
        links.createShiftPlanEmployee(link(planId, bob, 0, 1));
        ShiftPlanTag tag = new ShiftPlanTag();
        tag.setShiftPlanId(planId);
        tag.setShiftPsId(100);
        tag.setTagId(3);
        tag.setTagPsId(30);
        database.getShiftPlanTagsDao().insertAll(List.of(tag));
        ShiftPlanNote note = new ShiftPlanNote(50, "Bring keys", "2024-05-06", null);
        note.setShiftId(planId);
        note.setShiftPsId(100);
        database.getShiftPlanNotesDao().createShiftPlanNote(note);
        // Attachments 9 and 10 come back in insert order, so index 1 holds `a10.pdf`.
        for (long attachmentId = 9; attachmentId <= 10; attachmentId++) {
            EventAttachment attachment = new EventAttachment();
            attachment.setAttachmentId(attachmentId);
            attachment.setFileName("a" + attachmentId + ".pdf");
            database.getShiftPlanAttachmentsDao().createShiftPlanAttachment(attachment, planId, 100);
        }

        // The plan is read back with its employee links, tags, note and attachments filled in.
        List<ShiftPlanDataBaseModel> plans = database.getShiftPlanDao().findAllShiftPlans();
        assertEquals(1, plans.size());
        ShiftPlanDataBaseModel stored = plans.get(0);
        assertEquals(100, stored.getPsid());
        assertEquals(barId, stored.getWorkingAreaId());
        assertEquals(2, stored.getShiftPlanEmployees().size());
        assertEquals(1, stored.getShiftPlanTags().size());
        assertEquals(30, stored.getShiftPlanTags().get(0).getTagPsId());
        assertEquals(50, stored.getShiftPlanNote().getPsid());
        assertEquals(2, stored.getEventAttachments().size());
        assertEquals("a10.pdf", stored.getEventAttachments().get(1).getFileName());

        // Looked up by plan psid 100: only the second employee has `apply` 1, and only the first
        // has `assign` 1.
        assertEquals("Bob", links.getAppliedEmployees(100).get(0).getUsername());
        assertEquals("Ann", links.getAssignedEmployees(100).toBlocking().first().get(0).getUsername());
        assertEquals(ann.getId(), links.findShiftPlanEmployee(planId, ann.getId()).getEmployeeId());
        // The first argument selects the employee by psid. Psid 1 finds the assigning row, and
        // psid 3 has no row, so a blank link with id 0 comes back.
        assertEquals(1, links.getShiftPlanEmployee(1, 100, database.getShiftPlanDao()).toBlocking().first().getAssign());
        assertEquals(0, links.getShiftPlanEmployee(3, 100, database.getShiftPlanDao()).toBlocking().first().getId());
        // Only the first employee's row has `synced` 0, because `link` copied its `apply` of 0.
        List<ShiftPlanEmployee> unsynced = links.getUnsyncedShiftPlanEmployees().toBlocking().first();
        assertEquals(1, unsynced.size());
        assertEquals(1, unsynced.get(0).getEmployeePsId());
        assertEquals("Bring keys", database.getShiftPlanNotesDao().getShiftPlanNotes(100).toBlocking().first().get(0).getContent());
        assertEquals("Bring keys", database.getShiftPlanNotesDao().getShiftPlanNoteFromID(100).getContent());
        // For an unknown plan psid the note lookup gives null and not a blank note.
        assertNull(database.getShiftPlanNotesDao().getShiftPlanNoteFromID(101));
        assertEquals(3, database.getShiftPlanTagsDao().getShiftTags(100).toBlocking().first().get(0).getTagId());

        // Removing the plan by its row id must also delete its link, tag and attachment rows,
        // which the table-wide queries below confirm.
        database.getShiftPlanDao().removeShiftPlanWithId(planId);
        assertTrue(links.findShiftPlanEmployees().isEmpty());
        assertTrue(database.getShiftPlanTagsDao().findShiftPlanTags().isEmpty());
        assertTrue(database.getShiftPlanAttachmentsDao().findShiftPlanAttachments(100).isEmpty());
    }

    @Test
    public void employeeIsStoredOnceWithAPinAndUnknownOnesAreBlankOrNull() {
        Employee cloud = new Employee();
        cloud.setPsid(5);
        cloud.setUsername("Ann");
        cloud.setIsWorkingAreaAdmin(1);
        // The insert emits the new row id; no PIN was set on the object.
        long id = database.getEmployeeDao().createEmployeeFromCloud(cloud).toBlocking().first();

        EmployeeDao employees = database.getEmployeeDao();
        Employee stored = employees.getEmployeeByPsid(5).toBlocking().first();
        assertEquals(id, stored.getId());
        // The stored row carries a generated four-digit PIN.
        assertTrue(stored.getPin().matches("\\d{4}"));
        // The working-area admin flag alone makes `isAdminOrSuperOrOwner` true.
        assertTrue(stored.isAdminOrSuperOrOwner());
        assertEquals("Ann", employees.getEmployeeById(id, false).toBlocking().first().getUsername());
        // The same psid stored again returns -1.
        assertEquals(-1L, (long) employees.createEmployeeAndIgnoreConflict(cloud));
        assertTrue(employees.isPinExists(stored.getPin()));

        // The three lookups treat an unknown psid differently: the observable gives a blank
        // employee, `find` gives a blank employee, and the Kotlin extension gives null.
        assertEquals(0, employees.getEmployeeByPsid(6).toBlocking().first().getId());
        assertEquals(0, employees.findEmployeeByPsid(6).getId());
        assertNull(EmployeeDaoExtKt.getLocalEmployeeByPsid(employees, 6));
        assertEquals(id, EmployeeDaoExtKt.getLocalEmployeeByPsid(employees, 5).getId());
    }

    @Test
    public void loginRowsRoundTripAndUnknownOnesAreBlank() {
        Enterprise enterprise = new Enterprise();
        enterprise.setPsid(20);
        enterprise.setName("Shop Ltd");
        database.getEnterpriseDao().createEnterpriseFromCloud(enterprise).toBlocking().first();
        assertEquals("Shop Ltd", database.getEnterpriseDao().getEnterpriseByPsid(20).toBlocking().first().getName());
        // An unknown enterprise psid emits a blank row with id 0 rather than nothing.
        assertEquals(0L, database.getEnterpriseDao().getEnterpriseByPsid(21).toBlocking().first().getId());

        // Gson puts the JSON `id` into the psid, which is what `getWorkingAreaAdminByPsid(5)`
        // later finds. The session key is not in the JSON, so it is set by hand.
        WorkingAreaAdmin admin = new Gson().fromJson(
                "{\"id\":5,\"username\":\"Ann\",\"is_admin\":true,\"enterprise_id\":20,\"subscription\":{\"max_users\":9}}",
                WorkingAreaAdmin.class);
        admin.setSessionKey("key");
        WorkingAreaAdminDao admins = database.getWorkingAreaAdminDao();
        admins.createWorkingAreaAdminFromCloud(admin).toBlocking().first();
        database.getLocationDao().createLocationFromCloud(10, "Shop", 20).toBlocking().first();
        // The admin is found by psid 5 and receives location psid 10, which `getCurrentLocationId`
        // then returns.
        admins.updateWorkingAreaAdminLocationByPsid(5, 10).toBlocking().first();
        WorkingAreaAdmin storedAdmin = admins.getWorkingAreaAdminByPsid(5).toBlocking().first();
        assertEquals("Ann", storedAdmin.getUsername());
        assertEquals("key", storedAdmin.getSessionKey());
        assertEquals(10, storedAdmin.getCurrentLocationId());
        assertEquals(0, admins.getWorkingAreaAdminByPsid(6).toBlocking().first().getId());
        assertEquals("Shop", database.getLocationDao().getLocationByPsid(10).toBlocking().first().getName());
        assertEquals(0L, database.getLocationDao().getLocationByPsid(11).toBlocking().first().getId());

        // after a logout's clearing, the first location stored again is the default
        database.getLocationDao().deleteAll();
        database.getLocationDao().createLocationFromCloud(11, "Bakery", 20).toBlocking().first();
        Location fallback = new Location();
        // `firstOrDefault` substitutes a blank `Location` if nothing is emitted, so the name check
        // fails in that case.
        assertEquals("Bakery", database.getLocationDao().getDefaultLocation().toBlocking().firstOrDefault(fallback).getName());
    }

    @Test
    public void serverJsonFillsTheModelsAndTheStoredAdminKeepsItsFlags() {
        Gson gson = new Gson();
        // The JSON `id` fills the psid while the row id stays 0. `owner` true makes
        // `isAccountAdmin` 1, and `updated_at` one second after the epoch becomes 1000 ms.
        Employee employee = gson.fromJson("{\"id\":5,\"username\":\"Ann\",\"admin\":false,\"owner\":true,"
                + "\"super_admin\":false,\"hour_holidays\":true,\"updated_at\":\"1970-01-01T00:00:01.000Z\"}", Employee.class);
        assertEquals(5, employee.getPsid());
        assertEquals(0, employee.getId());
        assertEquals(1, employee.getIsAccountAdmin());
        assertEquals(1000, employee.getUpdatedAt());
        // Writing the object back to JSON and reading it again keeps the admin flag and
        // `hour_holidays`; with `hour_holidays` absent, the value is null and not false.
        Employee again = gson.fromJson(gson.toJson(employee), Employee.class);
        assertEquals(1, again.getIsAccountAdmin());
        assertEquals(Boolean.TRUE, again.isHolidayInHours());
        assertNull(gson.fromJson("{\"id\":5}", Employee.class).isHolidayInHours());
        assertEquals(7, gson.fromJson("{\"id\":7,\"active\":true}", Tag.class).getId());
    }

    @Test
    public void workingAreasTagsAndTheirLinksAreStoredOnce() {
        WorkingAreaDao workingAreas = database.getWorkingAreaDao();
        long barId = workingAreas.createWorkingArea(new WorkingArea(0, 7, "Bar", "#f00", 1));
        // The same psid stored again returns -1; an unknown psid then gives null.
        assertEquals(-1, workingAreas.createWorkingArea(new WorkingArea(0, 7, "Bar", "#f00", 1)));
        assertEquals(barId, workingAreas.findWorkingAreaByPsid(7).getId());
        assertNull(workingAreas.findWorkingAreaByPsid(8));
        assertEquals("Bar", workingAreas.getWorkingArea(7).toBlocking().first().getName());

        Employee ann = storeEmployee(1, "Ann");
        EmployeeWorkingArea link = new EmployeeWorkingArea();
        link.setEmployeeId(ann.getId());
        link.setEmployeePsId(1);
        link.setWorkingAreaId(barId);
        link.setWorkingAreaPsId(7);
        database.getEmployeeWorkingAreaDao().createOrIgnoreEmployeeWorkingArea(link);
        // The second insert of the same link is ignored, so the psid list for employee psid 1
        // holds 7 once.
        database.getEmployeeWorkingAreaDao().createOrIgnoreEmployeeWorkingArea(link);
        assertEquals(List.of(7L), database.getEmployeeWorkingAreaDao().findWorkingAreaPsidsForEmployee(1));

        TagDao tags = database.getTagDao();
        Tag tag = new Tag();
        tag.setId(30);
        tag.setTitle("Late");
        tag.setLocationId(10);
        assertTrue(tags.createTagFromCloud(tag) > 0);
        // A tag with a psid that is already stored returns -1.
        assertEquals(-1, tags.createTagFromCloud(tag));
        Tag stored = tags.findTagByPsid(30);
        stored.setTitle("Early");
        // The changed title must be written before the read by location 10 returns `Early`.
        tags.updateNameAndColor(stored).toBlocking().first();
        assertEquals("Early", tags.getEnabledTagsWithLocation(10).toBlocking().first().get(0).getTitle());
        assertNull(tags.findTagByPsid(31));

        // Deleting every working area also removes their employee links.
        workingAreas.deleteAll(workingAreas.findWorkingAreas());
        assertTrue(database.getEmployeeWorkingAreaDao().findEmployeeWorkingAreas().isEmpty());
    }

    @Test
    public void upgradeAddsTheMissingEmployeeColumns() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = app.openOrCreateDatabase("old.db", 0, null);
        // The hand-made version-1 table lacks the admin-flag columns the current `Employee` has.
        old.execSQL("CREATE TABLE employee ( id INTEGER PRIMARY KEY AUTOINCREMENT, psid INTEGER, username TEXT, email TEXT,"
                + " pin TEXT, enterprise_psid INTEGER, synced INTEGER, updated_at INTEGER, active INTEGER )");
        old.setVersion(1);
        old.close();
        EmployeeDaoImpl employees = new EmployeeDaoImpl();
        // Opening with `DaoManager` at version 2 runs the DAO's upgrade on the old file. The
        // insert and read that follow work only if the missing columns were added.
        DaoManager.with(app).databaseName("old.db").version(2).add(employees).build();

        Employee ann = new Employee();
        ann.setPsid(1);
        ann.setIsAccountAdmin(1);
        employees.createEmployee(ann);
        assertEquals(1, employees.findEmployeeByPsid(1).getIsAccountAdmin());
    }

    @Test
    @Config(application = TestClockApp.class)
    public void everyStoredRowOfAPlanReachesItsLists() {
        // Under `TestClockApp` the DAOs come from the app component and share the app's database
        // with `ShiftsHelper`.
        ClockApp app = (ClockApp) RuntimeEnvironment.getApplication();
        long barId = app.getAppComponent().workingAreaDao().createWorkingArea(new WorkingArea(0, 7, "Bar", "#f00", 1));
        // The day is midnight in the default zone, and the plan runs from 8:00 to 16:00 on it.
        DateTime day = new DateTime(2024, 5, 6, 0, 0);
        ShiftPlanDataBaseModel plan = new ShiftPlanDataBaseModel();
        plan.setPsid(100);
        plan.setStartsAt(day.plusHours(8).getMillis());
        plan.setEndsAt(day.plusHours(16).getMillis());
        plan.setWorkingAreaId(barId);
        plan.setWorkingAreaPsId("7");
        long planId = app.getAppComponent().shiftPlanDao().createShiftPlan(plan);
        Employee ann = new Employee();
        ann.setPsid(1);
        ann.setId(app.getAppComponent().employeeDao().createEmployeeAndIgnoreConflict(ann));
        Employee bob = new Employee();
        bob.setPsid(2);
        bob.setId(app.getAppComponent().employeeDao().createEmployeeAndIgnoreConflict(bob));
        // Both links neither assign nor apply. One is marked confirmed and the other trading, so
        // each must land in its own list.
        ShiftPlanEmployee confirmed = link(planId, ann, 0, 0);
        confirmed.setConfirm(1);
        ShiftPlanEmployee trading = link(planId, bob, 0, 0);
        trading.setTrade(1);
        app.getAppComponent().shiftPlanEmployeeDao().createShiftPlanEmployee(confirmed);
        app.getAppComponent().shiftPlanEmployeeDao().createShiftPlanEmployee(trading);

        // An interval from the day to the same day still finds the plan that starts at 8:00.
        ShiftPlan stored = new ShiftsHelper(app, null).findShiftsWithInterval(day, day).get(0);
        assertEquals(1, stored.getConfirmedEmployees().size());
        assertEquals(1, stored.getConfirmedEmployees().get(0).getId());
        assertEquals(2, stored.getTradingEmployees().get(0).getId());
    }

    @Test
    public void upgradeKeepsShiftPlanTimesInMilliseconds() {
        DateTime start = new DateTime(2024, 5, 6, 8, 0, DateTimeZone.UTC);
        // a table of the oldest kind holds date-time text
        ShiftPlanDataBaseModel fromText = upgradedShiftPlan("text.db", "", "2024-05-06 08:00:00", "2024-05-06 16:00:00");
        // Text of the form `2024-05-06 08:00:00` must come back as the milliseconds of 08:00 UTC.
        assertEquals(start.getMillis(), fromText.getStartsAt());
        assertEquals(start.plusHours(8).getMillis(), fromText.getEndsAt());
        // a later one milliseconds and updated_at, only the location columns missing
        ShiftPlanDataBaseModel fromMillis = upgradedShiftPlan("millis.db", ", updated_at INTEGER", start.getMillis(), start.plusHours(8).getMillis());
        assertEquals(start.getMillis(), fromMillis.getStartsAt());
        // The stored `updated_at` of 777 survives the upgrade.
        assertEquals(777, fromMillis.getUpdatedAt());
    }

    /** The plan of an old shift_plan table (psid 100) after the upgrade to the current one. */
    private static ShiftPlanDataBaseModel upgradedShiftPlan(String name, String updatedAtColumn, Object start, Object end) {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = app.openOrCreateDatabase(name, 0, null);
        // The extra column text goes inside the column list; an empty string leaves out
        // `updated_at`.
        old.execSQL("CREATE TABLE shift_plan ( id INTEGER PRIMARY KEY AUTOINCREMENT, psid INTEGER, start_at INTEGER, end_at INTEGER,"
                + " number_of_employee INTEGER, working_area_psid TEXT, working_area_id INTEGER" + updatedAtColumn + " )");
        // The values are bound as given. Date-time text in an INTEGER column stays text, because
        // SQLite converts only text that reads as a number.
        old.execSQL("INSERT INTO shift_plan (psid, start_at, end_at, working_area_psid) VALUES (100, ?, ?, '7')", new Object[]{start, end});
        // `updated_at` is written only when the table has that column.
        if (!updatedAtColumn.isEmpty()) old.execSQL("UPDATE shift_plan SET updated_at = ?", new Object[]{777});
        old.setVersion(1);
        old.close();
        ShiftPlanDaoImpl plans = new ShiftPlanDaoImpl();
        // Opening at version 2 runs the upgrade before the plan with psid 100 is read back.
        DaoManager.with(app).databaseName(name).version(2).add(plans).build();
        return plans.getShiftPlanByPsId(100).toBlocking().first();
    }
}
