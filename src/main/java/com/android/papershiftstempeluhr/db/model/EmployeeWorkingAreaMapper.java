/*
 * Links an employee to a working area by keeping each side's local id and server psid, and
 * converts between that row and EmployeeWorkingArea. MAPPER is one stateless Func1 shared by all
 * callers, so it can be passed to a query's mapping step as it is. contentValues() starts a fresh
 * builder for each insert or update, and its four setters cover every column except id.
 */
package com.android.papershiftstempeluhr.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

/**
 * Maps EmployeeWorkingArea rows to objects and objects to ContentValues, in the shape of the code the
 * sqlbrite-dao object mapper generates. MAPPER reads only the columns the cursor has, so it serves
 * every SELECT of the table.
 */
public final class EmployeeWorkingAreaMapper {

    /**
     * Private, so the class only holds MAPPER and contentValues().
     */
    private EmployeeWorkingAreaMapper() {
    }

    public static final Func1<Cursor, EmployeeWorkingArea> MAPPER = new Func1<Cursor, EmployeeWorkingArea>() {
        @Override
        public EmployeeWorkingArea call(Cursor cursor) {
            EmployeeWorkingArea ret = new EmployeeWorkingArea();
            int index;
            // getColumnIndex returns -1 for a column the query did not select, and the field then
            // keeps its default 0. So a 0 in the object can mean either "not selected" or a stored
            // 0.
            index = cursor.getColumnIndex("id");
            if (index >= 0) {
                ret.setId(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("employee_id");
            if (index >= 0) {
                ret.setEmployeeId(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("employee_psid");
            if (index >= 0) {
                ret.setEmployeePsId(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("working_area_id");
            if (index >= 0) {
                ret.setWorkingAreaId(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("working_area_psid");
            if (index >= 0) {
                ret.setWorkingAreaPsId(cursor.getLong(index));
            }
            return ret;
        }
    };

    /**
     * Each call returns a new builder, so values set for one row never carry over into the next.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * There is no setter for id. Built values therefore leave that column out: the database fills
     * it on insert, and an update leaves it unchanged.
     */
    public static class ContentValuesBuilder {
        private final ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * ContentValues.put replaces an earlier value under the same key, so calling a setter
         * twice keeps the last value.
         */
        public ContentValuesBuilder employeePsId(long employeePsId) {
            contentValues.put("employee_psid", employeePsId);
            return this;
        }

        public ContentValuesBuilder employeeId(long employeeId) {
            contentValues.put("employee_id", employeeId);
            return this;
        }

        public ContentValuesBuilder workingAreaId(long workingAreaId) {
            contentValues.put("working_area_id", workingAreaId);
            return this;
        }

        public ContentValuesBuilder workingAreaPsId(long workingAreaPsId) {
            contentValues.put("working_area_psid", workingAreaPsId);
            return this;
        }

        /**
         * Returns the builder's own ContentValues, not a copy, so setters called after build still
         * change the returned object.
         */
        public ContentValues build() {
            return contentValues;
        }
    }
}
