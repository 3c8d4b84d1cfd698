/*
 * Stores shift plans in the SQLite table shift_plan and reads them back as ShiftPlanDataBaseModel
 * objects, using the sqlbrite Dao base class. createTable builds the table on a fresh install.
 * onUpgrade adds a start_at index, and when newer columns are missing it rebuilds the table and
 * copies the old rows over with their ids. findAllShiftPlans pages through the plans fifty at a
 * time and hands each joined cursor to parseShiftPlans, which folds the employee, tag, note and
 * attachment rows into one model per plan. Each method logs a readable SQL text through
 * SentryInitHelper under "Database"; in most methods that text is only logged, and the statement
 * that runs is built separately.
 */
package com.android.papershiftstempeluhr.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.papershiftstempeluhr.db.model.ShiftPlanDataBaseModel;
import com.android.papershiftstempeluhr.db.model.ShiftPlanDataBaseModelMapper;
import com.android.papershiftstempeluhr.db.model.ShiftPlanEmployee;
import com.android.papershiftstempeluhr.db.model.ShiftPlanNote;
import com.android.papershiftstempeluhr.db.model.ShiftPlanTag;
import com.android.papershiftstempeluhr.model.EventAttachment;
import com.android.papershiftstempeluhr.util.DatabaseUtil;
import com.android.papershiftstempeluhr.util.SentryInitHelper;
import com.hannesdorfmann.sqlbrite.dao.Dao;
import com.hannesdorfmann.sqlbrite.dao.sql.table.CREATE_TABLE;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import rx.Observable;

/**
 * Relies on the inherited db handle and on the SELECT, query, delete and CREATE_TABLE helpers of
 * the sqlbrite Dao base class.
 */
public class ShiftPlanDaoImpl extends Dao implements ShiftPlanDao {

    @Override
    public void createTable(SQLiteDatabase db) {
        // Runs against the database handle passed in, not the inherited db field.
        createTableSql().execute(db);
    }

    private CREATE_TABLE createTableSql() {
        // The logged text only describes the schema; the table itself comes from the CREATE_TABLE
        // call below.
        SentryInitHelper.INSTANCE.logMessage("CREATE_TABLE shift_plan id INTEGER PRIMARY KEY AUTOINCREMENT, psid INTEGER, start_at INTEGER, end_at INTEGER, number_of_employee INTEGER, working_area_psid TEXT, working_area_id INTEGER REFERENCES working_area ON DELETE CASCADE updated_at INTEGER, location_id INTEGER, location_name TEXT", "Database");
        // id is the local autoincrement key that the child tables join on and that the upgrade
        // copy keeps, psid holds the server id, and start_at and end_at hold epoch milliseconds,
        // the form findShiftPlansBetween compares. Deleting a working_area row cascades to its
        // shift plans.
        return CREATE_TABLE("shift_plan", "id INTEGER PRIMARY KEY AUTOINCREMENT", "psid INTEGER", "start_at INTEGER", "end_at INTEGER", "number_of_employee INTEGER", "working_area_psid TEXT", "working_area_id INTEGER REFERENCES working_area ON DELETE CASCADE", "updated_at INTEGER", "location_id INTEGER", "location_name TEXT");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        SentryInitHelper.INSTANCE.logMessage("CREATE INDEX IF NOT EXISTS shift_plan_start_at_index ON shift_plan ( start_at )", "Database");
        // IF NOT EXISTS lets this run on every upgrade without failing once the index exists; the
        // index serves the start_at range filters in findShiftPlansBetween and deleteWithRange.
        db.execSQL("CREATE INDEX IF NOT EXISTS shift_plan_start_at_index ON shift_plan ( start_at )");

        // Rebuild the table when any of the newer columns is missing
        if (DatabaseUtil.columnDoesNotExistInTable(db, "shift_plan", "updated_at")
                || DatabaseUtil.columnDoesNotExistInTable(db, "shift_plan", "location_id")
                || DatabaseUtil.columnDoesNotExistInTable(db, "shift_plan", "location_name")) {
            // Those of the newer columns that the old table already has are copied with the rows.
            String keptColumns = "";
            // For example, an old table that has updated_at but neither location column yields
            // keptColumns ",\nupdated_at", so only that column is copied and both location columns
            // stay NULL.
            for (String column : new String[]{"updated_at", "location_id", "location_name"}) {
                if (!DatabaseUtil.columnDoesNotExistInTable(db, "shift_plan", column)) {
                    keptColumns += ",\n" + column;
                }
            }
            SentryInitHelper.INSTANCE.logMessage("PRAGMA foreign_keys = 0;", "Database");
            // With enforcement off, dropping and recreating shift_plan runs no foreign key checks
            // or actions against tables that refer to it, so their rows still match once the copy
            // restores the same ids.
            db.execSQL("PRAGMA foreign_keys = 0;");

            SentryInitHelper.INSTANCE.logMessage("CREATE TABLE sqlitestudio_temp_table AS SELECT * FROM shift_plan;", "Database");
            // CREATE TABLE AS keeps every row and column but none of the key or reference
            // constraints; the copy lives only until the insert below has read it.
            db.execSQL("CREATE TABLE sqlitestudio_temp_table AS SELECT * FROM shift_plan;");

            SentryInitHelper.INSTANCE.logMessage("DROP TABLE shift_plan;", "Database");
            // The old table is dropped so that the full schema can be created under the same name.
            db.execSQL("DROP TABLE shift_plan;");

            SentryInitHelper.INSTANCE.logMessage("CREATE TABLE shift_plan (\n" +
                    "    id                 INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                    "    psid               INTEGER,\n" +
                    "    start_at           INTEGER,\n" +
                    "    end_at             INTEGER,\n" +
                    "    number_of_employee INTEGER,\n" +
                    "    working_area_psid  TEXT,\n" +
                    "    working_area_id    INTEGER REFERENCES working_area ON DELETE CASCADE,\n" +
                    "    updated_at         INTEGER,\n" +
                    "    location_id        INTEGER,\n" +
                    "    location_name      TEXT\n" +
                    ");", "Database");
            // Same columns as createTableSql, so upgraded and fresh installs end up with one
            // schema.
            db.execSQL("CREATE TABLE shift_plan (\n" +
                    "    id                 INTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                    "    psid               INTEGER,\n" +
                    "    start_at           INTEGER,\n" +
                    "    end_at             INTEGER,\n" +
                    "    number_of_employee INTEGER,\n" +
                    "    working_area_psid  TEXT,\n" +
                    "    working_area_id    INTEGER REFERENCES working_area ON DELETE CASCADE,\n" +
                    "    updated_at         INTEGER,\n" +
                    "    location_id        INTEGER,\n" +
                    "    location_name      TEXT\n" +
                    ");");

            SentryInitHelper.INSTANCE.logMessage("INSERT INTO shift_plan (\n" +
                    "                           id,\n" +
                    "                           psid,\n" +
                    "                           start_at,\n" +
                    "                           end_at,\n" +
                    "                           number_of_employee,\n" +
                    "                           working_area_psid,\n" +
                    "                           working_area_id" + keptColumns + "\n" +
                    "                       )\n" +
                    "                       SELECT id,\n" +
                    "                              psid,\n" +
                    "                              CASE typeof(start_at) WHEN 'text' THEN strftime('%s', start_at) * 1000 ELSE start_at END,\n" +
                    "                              CASE typeof(end_at) WHEN 'text' THEN strftime('%s', end_at) * 1000 ELSE end_at END,\n" +
                    "                              number_of_employee,\n" +
                    "                              working_area_psid,\n" +
                    "                              working_area_id" + keptColumns + "\n" +
                    "                         FROM sqlitestudio_temp_table;", "Database");
            // Ids are copied unchanged so child rows that point at shift_plan.id stay valid.
            // A date-time text becomes epoch milliseconds, as the queries compare them; a number
            // is milliseconds already and is kept. Newer columns the old table lacked stay NULL.
            db.execSQL("INSERT INTO shift_plan (\n" +
                    "                           id,\n" +
                    "                           psid,\n" +
                    "                           start_at,\n" +
                    "                           end_at,\n" +
                    "                           number_of_employee,\n" +
                    "                           working_area_psid,\n" +
                    "                           working_area_id" + keptColumns + "\n" +
                    "                       )\n" +
                    "                       SELECT id,\n" +
                    "                              psid,\n" +
                    "                              CASE typeof(start_at) WHEN 'text' THEN strftime('%s', start_at) * 1000 ELSE start_at END,\n" +
                    "                              CASE typeof(end_at) WHEN 'text' THEN strftime('%s', end_at) * 1000 ELSE end_at END,\n" +
                    "                              number_of_employee,\n" +
                    "                              working_area_psid,\n" +
                    "                              working_area_id" + keptColumns + "\n" +
                    "                         FROM sqlitestudio_temp_table;");

            SentryInitHelper.INSTANCE.logMessage("DROP TABLE sqlitestudio_temp_table;", "Database");
            // The temporary copy is removed only after every row is back in shift_plan.
            db.execSQL("DROP TABLE sqlitestudio_temp_table;");

            SentryInitHelper.INSTANCE.logMessage("PRAGMA foreign_keys = 1;", "Database");
            // Enforcement comes back on only after the rows and their original ids are in place.
            db.execSQL("PRAGMA foreign_keys = 1;");
        }
    }

    @Override
    public List<ShiftPlanDataBaseModel> findAllShiftPlans() {
        // Page size of the inner SELECT. The loop stops at the first page with fewer models than
        // this: 120 plans take pages of 50, 50 and 20, while exactly 100 plans take a third query
        // that returns nothing.
        final int pageSize = 50;
        List<ShiftPlanDataBaseModel> shiftPlanDataBaseModels = new ArrayList<>();
        int currentPage = 0;
        boolean continueSearching = true;
        while (continueSearching) {
            // The subquery pages over shift_plan rows by id before the joins, so one page holds up
            // to fifty plans however many child rows each has. Attachments join on psid and the
            // other tables on the local id. The LEFT OUTER JOINs keep plans that have no children,
            // with those child columns NULL.
            String sql =
                    "SELECT shifts.id, shifts.psid, shifts.updated_at, shifts.location_name, shifts.location_id, \n" +
                    "working_area.id AS working_area_id, working_area.psid AS working_area_psid, \n" +
                    "shift_plan_employee.id AS shift_plan_employee_id, shift_plan_employee.employee_id, shift_plan_employee.employee_psid, \n" +
                    "shift_plan_tag.id AS shift_plan_tag_id, shift_plan_tag.tag_id, shift_plan_tag.tag_psid, \n" +
                    "shift_plan_note.id AS note_id, shift_plan_note.psid AS note_psid, \n" +
                    "shift_plan_attachment.attachment_id AS attachment_id, \n" +
                    "shift_plan_attachment.file_name AS file_name, \n" +
                    "shift_plan_attachment.file_url AS file_url, \n" +
                    "shift_plan_attachment.shift_plan_psid \n" +
                    "FROM ( \n" +
                    "   SELECT * FROM shift_plan \n" +
                    "   ORDER BY id \n" +
                    "   LIMIT "+ pageSize  +" OFFSET " + (pageSize * currentPage) + "\n" +
                    ") AS shifts \n" +
                    "LEFT OUTER JOIN working_area ON shifts.working_area_id = working_area.id \n" +
                    "LEFT OUTER JOIN shift_plan_employee ON shifts.id = shift_plan_employee.shift_plan_id \n" +
                    "LEFT OUTER JOIN shift_plan_tag ON shifts.id = shift_plan_tag.shift_plan_id \n" +
                    "LEFT OUTER JOIN shift_plan_note ON shifts.id = shift_plan_note.shift_plan_id \n" +
                    "LEFT OUTER JOIN shift_plan_attachment ON shifts.psid = shift_plan_attachment.shift_plan_psid";
            SentryInitHelper.INSTANCE.logMessage(sql.replace("\n", ""), "Database");
            // The query text is built with the page offset written into it, so each loop pass runs
            // a new statement.
            Cursor cursor = db.query(sql);
            List<ShiftPlanDataBaseModel> shiftPlanDataBaseModelsPartly = parseShiftPlans(cursor);
            cursor.close();
            // parseShiftPlans returns one model per plan id, so its size is the number of plans on
            // this page.
            if (shiftPlanDataBaseModelsPartly.size() < pageSize) {
                continueSearching = false;
            }
            shiftPlanDataBaseModels.addAll(shiftPlanDataBaseModelsPartly);
            currentPage++;
        }
        // Logs the whole merged list once all pages are read.
        SentryInitHelper.INSTANCE.logMessage(shiftPlanDataBaseModels.toString(), "Database");
        return shiftPlanDataBaseModels;
    }

    /**
     * Folds the flat joined rows into models. A null or empty cursor gives an empty list, which
     * ends the paging loop in findAllShiftPlans.
     */
    private List<ShiftPlanDataBaseModel> parseShiftPlans(Cursor c) {
        List<ShiftPlanDataBaseModel> shiftPlanDataBaseModels = new ArrayList<>();
        if (c == null || c.getCount() == 0) {
            return shiftPlanDataBaseModels;
        }

        // getColumnIndexOrThrow throws if an alias in the query is renamed, so the aliases there
        // and the names here must match.
        int indexId = c.getColumnIndexOrThrow("id");
        int indexPsId = c.getColumnIndexOrThrow("psid");
        int indexUpdatedAt = c.getColumnIndexOrThrow("updated_at");
        int indexLocationName = c.getColumnIndexOrThrow("location_name");
        int indexLocationId = c.getColumnIndexOrThrow("location_id");
        int indexWorkingAreaId = c.getColumnIndexOrThrow("working_area_id");
        int indexWorkingAreaPsId = c.getColumnIndexOrThrow("working_area_psid");

        int indexShiftPlanEmployeeId = c.getColumnIndexOrThrow("shift_plan_employee_id");
        int indexShiftPlanEmployeeEmployeeId = c.getColumnIndexOrThrow("employee_id");
        int indexShiftPlanEmployeeEmployeePsId = c.getColumnIndexOrThrow("employee_psid");

        int indexShiftPlanTagId = c.getColumnIndexOrThrow("shift_plan_tag_id");
        int indexShiftPlanTagTagId = c.getColumnIndexOrThrow("tag_id");
        int indexShiftPlanTagTagPsId = c.getColumnIndexOrThrow("tag_psid");

        int indexNoteId = c.getColumnIndexOrThrow("note_id");
        int indexNotePsId = c.getColumnIndexOrThrow("note_psid");

        int indexAttachmentId = c.getColumnIndexOrThrow("attachment_id");
        int indexAttachmentFileName = c.getColumnIndexOrThrow("file_name");
        int indexAttachmentFileUrl = c.getColumnIndexOrThrow("file_url");

        // Joined rows of one shift plan follow each other; a new id starts a new model
        ShiftPlanDataBaseModel shiftPlanDataBaseModel = null;
        // The current model is reused until the id changes, so this works only while all rows of
        // one plan come one after another.
        while (c.moveToNext()) {
            long shiftPlanId = c.getLong(indexId);
            if (shiftPlanDataBaseModel == null || shiftPlanDataBaseModel.getId() != shiftPlanId) {
                shiftPlanDataBaseModel = new ShiftPlanDataBaseModel();
                shiftPlanDataBaseModel.setShiftPlanTags(new ArrayList<>());
                shiftPlanDataBaseModel.setShiftPlanEmployees(new ArrayList<>());
                shiftPlanDataBaseModel.setEventAttachments(new ArrayList<>());
                shiftPlanDataBaseModel.setId(shiftPlanId);
                shiftPlanDataBaseModel.setPsid(c.getLong(indexPsId));
                // getLong reads a NULL column as 0, so a plan without updated_at or location_id
                // gets 0 here.
                shiftPlanDataBaseModel.setUpdatedAt(c.getLong(indexUpdatedAt));
                // This is the working_area.id alias from the join, so it reads 0 when no
                // working_area row matches.
                shiftPlanDataBaseModel.setWorkingAreaId(c.getLong(indexWorkingAreaId));
                shiftPlanDataBaseModel.setWorkingAreaPsId(c.getString(indexWorkingAreaPsId));
                shiftPlanDataBaseModel.setLocationName(c.getString(indexLocationName));
                shiftPlanDataBaseModel.setLocationId(c.getLong(indexLocationId));

                shiftPlanDataBaseModels.add(shiftPlanDataBaseModel);
            }


            // A NULL from the left join reads as 0, meaning this row carries no employee.
            long shiftPlanEmployeeId = c.getLong(indexShiftPlanEmployeeId);
            if (shiftPlanEmployeeId != 0) {
                ShiftPlanEmployee shiftPlanEmployee = new ShiftPlanEmployee();
                shiftPlanEmployee.setId(shiftPlanEmployeeId);
                shiftPlanEmployee.setEmployeeId(c.getLong(indexShiftPlanEmployeeEmployeeId));
                shiftPlanEmployee.setEmployeePsId(c.getLong(indexShiftPlanEmployeeEmployeePsId));
                shiftPlanEmployee.setShiftPlanId(shiftPlanDataBaseModel.getId());
                shiftPlanEmployee.setShiftPlanPsId(shiftPlanDataBaseModel.getPsid());
                // Each employee repeats once per tag and attachment row in the join product; two
                // employees and three tags give six rows, with each employee seen three times.
                // contains, using ShiftPlanEmployee equality, keeps one copy.
                if (!shiftPlanDataBaseModel.getShiftPlanEmployees().contains(shiftPlanEmployee)) {
                    shiftPlanDataBaseModel.getShiftPlanEmployees().add(shiftPlanEmployee);
                }
            }

            long shiftPlanTagId = c.getLong(indexShiftPlanTagId);
            if (shiftPlanTagId != 0) {
                ShiftPlanTag shiftPlanTag = new ShiftPlanTag();
                shiftPlanTag.setId(shiftPlanTagId);
                shiftPlanTag.setTagId(c.getLong(indexShiftPlanTagTagId));
                shiftPlanTag.setTagPsId(c.getLong(indexShiftPlanTagTagPsId));
                shiftPlanTag.setShiftPlanId(shiftPlanDataBaseModel.getId());
                shiftPlanTag.setShiftPsId(shiftPlanDataBaseModel.getPsid());
                // Tags repeat the same way across employee and attachment rows, and are filtered
                // through ShiftPlanTag equality.
                if (!shiftPlanDataBaseModel.getShiftPlanTags().contains(shiftPlanTag)) {
                    shiftPlanDataBaseModel.getShiftPlanTags().add(shiftPlanTag);
                }
            }

            long noteId = c.getLong(indexNoteId);
            if (noteId != 0) {
                ShiftPlanNote shiftPlanNote = new ShiftPlanNote();
                shiftPlanNote.setPlanNoteId(noteId);
                shiftPlanNote.setPsid(c.getLong(indexNotePsId));
                shiftPlanNote.setShiftId(shiftPlanDataBaseModel.getId());
                shiftPlanNote.setShiftPsId(shiftPlanDataBaseModel.getPsid());

                // A plan holds a single note; if several note rows join, the last one read wins.
                shiftPlanDataBaseModel.setShiftPlanNote(shiftPlanNote);
            }

            long attachmentId = c.getLong(indexAttachmentId);
            if (attachmentId != 0) {
                EventAttachment eventAttachment = new EventAttachment();
                eventAttachment.setAttachmentId(attachmentId);
                eventAttachment.setFileName(c.getString(indexAttachmentFileName));
                eventAttachment.setFileUrl(c.getString(indexAttachmentFileUrl));
                // Attachments are linked to the plan only by psid; no local shift plan id is set.
                eventAttachment.setShiftPsid(shiftPlanDataBaseModel.getPsid());

                // Filters the repeats that the employee and tag joins produce, through
                // EventAttachment equality.
                if (!shiftPlanDataBaseModel.getEventAttachments().contains(eventAttachment)) {
                    shiftPlanDataBaseModel.getEventAttachments().add(eventAttachment);
                }
            }
        }

        return shiftPlanDataBaseModels;
    }

    @Override
    public long createShiftPlan(ShiftPlanDataBaseModel shiftPlanDataBaseModel) {
        // The local id is left out so that AUTOINCREMENT assigns it; db.insert returns that new
        // row id.
        ContentValues values = ShiftPlanDataBaseModelMapper.contentValues()
                .psid(shiftPlanDataBaseModel.getPsid())
                .startsAt(shiftPlanDataBaseModel.getStartsAt())
                .endsAt(shiftPlanDataBaseModel.getEndsAt())
                .workingAreaPsId(shiftPlanDataBaseModel.getWorkingAreaPsId())
                .workingAreaId(shiftPlanDataBaseModel.getWorkingAreaId())
                .numberOfEmployees(shiftPlanDataBaseModel.getNumberOfEmployees())
                .updatedAt(shiftPlanDataBaseModel.getUpdatedAt())
                .locationName(shiftPlanDataBaseModel.getLocationName())
                .locationId(shiftPlanDataBaseModel.getLocationId())
                .build();
        // Log text only; the insert below uses the ContentValues directly.
        String sql = "INSERT "
                + ShiftPlanDataBaseModel.TABLE_NAME +
                " values " + values;
        SentryInitHelper.INSTANCE.logMessage(sql, "Database");
        return db.insert("shift_plan", values);
    }

    @Override
    public void removeShiftPlanWithId(long shiftPlanId) {
        String sql = "DELETE "
                + ShiftPlanDataBaseModel.TABLE_NAME +
                " WHERE "
                + ShiftPlanDataBaseModel.COL_ID
                + " = "
                + shiftPlanId;
        SentryInitHelper.INSTANCE.logMessage(sql, "Database");
        // The id is bound as an argument, and since id is the primary key at most one row is
        // removed.
        db.delete("shift_plan",
                "id = ?",
                String.valueOf(shiftPlanId));
    }

    @Override
    public int updateShiftPlan(ShiftPlanDataBaseModel shiftPlanDataBaseModel) {
        // psid is not in the values, so this update never changes a row's server id.
        ContentValues values = ShiftPlanDataBaseModelMapper.contentValues()
                .startsAt(shiftPlanDataBaseModel.getStartsAt())
                .endsAt(shiftPlanDataBaseModel.getEndsAt())
                .workingAreaPsId(shiftPlanDataBaseModel.getWorkingAreaPsId())
                .workingAreaId(shiftPlanDataBaseModel.getWorkingAreaId())
                .numberOfEmployees(shiftPlanDataBaseModel.getNumberOfEmployees())
                .updatedAt(shiftPlanDataBaseModel.getUpdatedAt())
                .locationId(shiftPlanDataBaseModel.getLocationId())
                .locationName(shiftPlanDataBaseModel.getLocationName())
                .build();
        String sql = "UPDATE "
                + ShiftPlanDataBaseModel.TABLE_NAME +
                " values " + values + " WHERE  "
                + ShiftPlanDataBaseModel.COL_ID
                + " = "
                + shiftPlanDataBaseModel.getId();
        SentryInitHelper.INSTANCE.logMessage(sql, "Database");
        // Returns the number of changed rows, which is 0 when no row has that id.
        return db.update("shift_plan", values, " id = ?",
                String.valueOf(shiftPlanDataBaseModel.getId()));
    }

    @Override
    public int updateShiftPlanUpdatedAt(long shiftPlanId, long updatedAt) {
        ShiftPlanDataBaseModelMapper.ContentValuesBuilder contentValuesBuilder = ShiftPlanDataBaseModelMapper.contentValues();
        // updated_at is first put as NULL and a nonzero updatedAt replaces it, so passing 0 clears
        // the column.
        contentValuesBuilder.updatedAtAsNull();
        if (updatedAt != 0) {
            contentValuesBuilder.updatedAt(updatedAt);
        }
        ContentValues contentValues = contentValuesBuilder.build();
        String sql = "UPDATE " + ShiftPlanDataBaseModel.TABLE_NAME +
                " values " + contentValues + " WHERE "
                + ShiftPlanDataBaseModel.COL_ID
                + " = "
                + shiftPlanId;
        SentryInitHelper.INSTANCE.logMessage(sql, "Database");
        return db.update("shift_plan", contentValues, "id = ?", String.valueOf(shiftPlanId));
    }

    @Override
    public List<ShiftPlanDataBaseModel> findShiftPlansBetween(DateTime from, DateTime until) {
        // The range covers whole days, from the start of from's day to 23:59:59.999 of until's
        // day, each in its own DateTime zone. A from at 14:30 becomes 00:00 of the same day, and
        // BETWEEN includes both ends.
        String sql = "SELECT * FROM " + ShiftPlanDataBaseModel.TABLE_NAME
                + " WHERE "
                + ShiftPlanDataBaseModel.COL_START_AT
                + " BETWEEN "
                + from.withTimeAtStartOfDay().getMillis()
                + " AND "
                + until.withTime(23, 59, 59, 999).getMillis()
                + " ORDER BY start_at, shift_plan.id";
        SentryInitHelper.INSTANCE.logMessage(sql, "Database");
        // Ordering by start_at and then id keeps plans with equal start times in a fixed order.
        Cursor cursor = db.query("SELECT * FROM shift_plan WHERE start_at BETWEEN ? AND ? ORDER BY start_at, shift_plan.id",
                String.valueOf(from.withTimeAtStartOfDay().getMillis()),
                String.valueOf(until.withTime(23, 59, 59, 999).getMillis()));

        List<ShiftPlanDataBaseModel> shiftPlans = new ArrayList<>();
        while (cursor.moveToNext()) {
            // MAPPER.call reads only the row the cursor currently points at; this loop does the
            // moving.
            ShiftPlanDataBaseModel shiftPlanDataBaseModel = ShiftPlanDataBaseModelMapper.MAPPER.call(cursor);
            shiftPlans.add(shiftPlanDataBaseModel);
        }
        cursor.close();
        SentryInitHelper.INSTANCE.logMessage(shiftPlans.toString(), "Database");
        return shiftPlans;
    }

    @Override
    public Observable<ShiftPlanDataBaseModel> getShiftPlanByPsId(long shiftPlanPsId) {
        String sql =
                "SELECT " +
                        "id," +
                        "psid," +
                        "start_at," +
                        "end_at," +
                        "working_area_psid," +
                        "number_of_employee," +
                        "working_area_id," +
                        "updated_at," +
                        "location_name," +
                        "location_id " +
                        "FROM " + ShiftPlanDataBaseModel.TABLE_NAME +
                        " WHERE "
                        + ShiftPlanDataBaseModel.COL_PSID
                        + " = "
                        + shiftPlanPsId
                        + " LIMIT 1";
        SentryInitHelper.INSTANCE.logMessage(sql, "Database");

        // autoUpdates(false) keeps the Observable from querying again when shift_plan changes.
        // LIMIT 1 means a single row is mapped even if several rows share the psid.
        return query(SELECT(
                "id",
                "psid",
                "start_at",
                "end_at",
                "working_area_psid",
                "number_of_employee",
                "working_area_id",
                "updated_at",
                "location_name",
                "location_id"
        ).FROM("shift_plan")
                .WHERE("psid = ? ")
                .LIMIT("1"))
                .args(String.valueOf(shiftPlanPsId))
                .autoUpdates(false)
                .run()
                .mapToOne(ShiftPlanDataBaseModelMapper.MAPPER);
    }

    @Override
    public void deleteAll() {
        SentryInitHelper.INSTANCE.logMessage("DELETE shift_plan", "Database");
        // The delete is started by subscribing, and the count it emits is ignored.
        delete("shift_plan").subscribe();
    }

    @Override
    public void deleteWithRange(List<ShiftPlanDataBaseModel> shiftPlans, DateTime from, DateTime until) {
        // An empty list returns at once, so no clause is ever built with an empty id list.
        if (shiftPlans.isEmpty()) {
            return;
        }
        // Uses the same whole-day bounds as findShiftPlansBetween.
        from = from.withTimeAtStartOfDay();
        until = until.withTime(23, 59, 59, 999);
        StringBuilder stringBuilder = new StringBuilder();
        // Joins the local ids with commas; ids 3, 7 and 9 give "3,7,9".
        for (int i = 0; i < shiftPlans.size(); i++) {
            stringBuilder.append(shiftPlans.get(i).getId());
            if (i < shiftPlans.size() - 1) {
                stringBuilder.append(",");
            }
        }
        String sql = "DELETE " + ShiftPlanDataBaseModel.TABLE_NAME
                + " WHERE "
                + ShiftPlanDataBaseModel.COL_ID
                + " in ( " + stringBuilder.toString() + ") AND " + ShiftPlanDataBaseModel.COL_START_AT + " BETWEEN " + from.getMillis() + " AND " + until.getMillis();
        SentryInitHelper.INSTANCE.logMessage(sql, "Database");
        // Removes only rows whose id is in the list and whose start_at falls inside the day range.
        // The ids and bounds are written into the clause rather than bound as arguments.
        db.delete("shift_plan",
                ShiftPlanDataBaseModel.COL_ID
                        + " in ( " + stringBuilder.toString() + ") AND " + ShiftPlanDataBaseModel.COL_START_AT + " BETWEEN " + from.getMillis() + " AND " + until.getMillis());
    }
}
