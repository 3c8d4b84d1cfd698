/*
 * Creates every DAO when the instance is built, then registers each with a single DaoManager under
 * a fixed file name and schema version. The getters return those same instances, typed by their
 * interfaces, for the rest of the app to use.
 */
package com.android.papershiftstempeluhr.db;

import android.content.Context;

import com.hannesdorfmann.sqlbrite.dao.DaoManager;

/**
 * The app's one local database and its DAOs. Build it once: every DAO must come from the same
 * instance, since only the DaoManager connects a DAO to the database. Foreign keys are enforced,
 * so deleting a row also deletes the rows that reference it with ON DELETE CASCADE.
 */
public class AppDatabase {

    /**
     * The SQLite file name; a different name opens a separate, empty database.
     */
    static final String DATABASE_NAME = "shift_planner.db";
    /**
     * Raising this makes the open helper call each DAO's onUpgrade with the old and new versions,
     * while createTable runs only when the file is first created.
     */
    static final int DATABASE_VERSION = 1;

    /**
     * The fields are set before the constructor body runs, so each DAO already exists when it is
     * passed to add.
     */
    private final EmployeeDaoImpl employeeDao = new EmployeeDaoImpl();
    private final EmployeeWorkingAreaDaoImpl employeeWorkingAreaDao = new EmployeeWorkingAreaDaoImpl();
    private final EnterpriseDaoImpl enterpriseDao = new EnterpriseDaoImpl();
    private final LocationDaoImpl locationDao = new LocationDaoImpl();
    private final ShiftPlanDaoImpl shiftPlanDao = new ShiftPlanDaoImpl();
    private final TagDaoImpl tagDao = new TagDaoImpl();
    private final WorkingAreaAdminDaoImpl workingAreaAdminDao = new WorkingAreaAdminDaoImpl();
    private final WorkingAreaDaoImpl workingAreaDao = new WorkingAreaDaoImpl();
    private final ShiftPlanEmployeeDaoImpl shiftPlanEmployeeDao = new ShiftPlanEmployeeDaoImpl();
    private final ShiftPlanNotesDaoImpl shiftPlanNotesDao = new ShiftPlanNotesDaoImpl();
    private final ShiftPlanTagsDaoImpl shiftPlanTagsDao = new ShiftPlanTagsDaoImpl();
    private final ShiftPlanAttachmentsDaoImpl shiftPlanAttachmentsDao = new ShiftPlanAttachmentsDaoImpl();

    public AppDatabase(Context context) {
        // build() opens the database through the added DAOs; each DAO's createTable runs only when
        // the database file is first created.
        DaoManager.with(context)
                .databaseName(DATABASE_NAME)
                .version(DATABASE_VERSION)
                .foreignKeyConstraints(true)
                .add(employeeDao)
                .add(employeeWorkingAreaDao)
                .add(enterpriseDao)
                .add(locationDao)
                .add(shiftPlanDao)
                .add(tagDao)
                .add(workingAreaAdminDao)
                .add(workingAreaDao)
                .add(shiftPlanEmployeeDao)
                .add(shiftPlanNotesDao)
                .add(shiftPlanTagsDao)
                .add(shiftPlanAttachmentsDao)
                .build();
    }

    /**
     * Each getter returns the same instance on every call, so all callers share the DAO that the
     * DaoManager connected.
     */
    public EmployeeDao getEmployeeDao() {
        return employeeDao;
    }

    public EmployeeWorkingAreaDao getEmployeeWorkingAreaDao() {
        return employeeWorkingAreaDao;
    }

    public EnterpriseDao getEnterpriseDao() {
        return enterpriseDao;
    }

    public LocationDao getLocationDao() {
        return locationDao;
    }

    public ShiftPlanDao getShiftPlanDao() {
        return shiftPlanDao;
    }

    public TagDao getTagDao() {
        return tagDao;
    }

    public WorkingAreaAdminDao getWorkingAreaAdminDao() {
        return workingAreaAdminDao;
    }

    public WorkingAreaDao getWorkingAreaDao() {
        return workingAreaDao;
    }

    public ShiftPlanEmployeeDao getShiftPlanEmployeeDao() {
        return shiftPlanEmployeeDao;
    }

    public ShiftPlanNotesDao getShiftPlanNotesDao() {
        return shiftPlanNotesDao;
    }

    public ShiftPlanTagsDao getShiftPlanTagsDao() {
        return shiftPlanTagsDao;
    }

    public ShiftPlanAttachmentsDao getShiftPlanAttachmentsDao() {
        return shiftPlanAttachmentsDao;
    }
}
