/*
 * Converts between Employee objects and employee table rows. MAPPER builds an Employee from a
 * cursor row, and ContentValuesBuilder, reached through contentValues(), collects column values
 * for an insert or update through chained setters. Column names are written as literals matching
 * Employee's COL_ constants, with enterprise_psid going to enterpriseId and is_admin,
 * is_super_admin and is_owner to the three admin flags.
 */
package com.android.papershiftstempeluhr.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

/**
 * Maps Employee rows to objects and objects to ContentValues, in the shape of the code the
 * sqlbrite-dao object mapper generates. MAPPER reads only the columns the cursor has, so it serves
 * every SELECT of the table.
 */
public final class EmployeeMapper {

    /**
     * Private, so the class serves only through its static members.
     */
    private EmployeeMapper() {
    }

    public static final Func1<Cursor, Employee> MAPPER = new Func1<Cursor, Employee>() {
        @Override
        public Employee call(Cursor cursor) {
            Employee ret = new Employee();
            int index;
            // getColumnIndex returns -1 for a column the query did not select, so that field keeps
            // its default; for example, a query of only psid and username yields id 0 and all
            // admin flags 0, which isEmployeeRole reports as a plain employee.
            index = cursor.getColumnIndex("id");
            if (index >= 0) {
                ret.setId(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("psid");
            if (index >= 0) {
                ret.setPsid(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("username");
            if (index >= 0) {
                ret.setUsername(cursor.getString(index));
            }
            index = cursor.getColumnIndex("email");
            if (index >= 0) {
                ret.setEmail(cursor.getString(index));
            }
            index = cursor.getColumnIndex("pin");
            if (index >= 0) {
                ret.setPin(cursor.getString(index));
            }
            index = cursor.getColumnIndex("enterprise_psid");
            if (index >= 0) {
                ret.setEnterpriseId(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("synced");
            if (index >= 0) {
                ret.setSynced(cursor.getInt(index));
            }
            index = cursor.getColumnIndex("created_at");
            if (index >= 0) {
                ret.setCreatedAt(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("updated_at");
            if (index >= 0) {
                ret.setUpdatedAt(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("active");
            if (index >= 0) {
                ret.setActive(cursor.getInt(index));
            }
            // The stored values pass through unchanged, so isAdminOrSuperOrOwner sees exactly what
            // was written, including any value other than 0 or 1.
            index = cursor.getColumnIndex("is_admin");
            if (index >= 0) {
                ret.setIsWorkingAreaAdmin(cursor.getInt(index));
            }
            index = cursor.getColumnIndex("is_super_admin");
            if (index >= 0) {
                ret.setIsWorkspaceAdmin(cursor.getInt(index));
            }
            index = cursor.getColumnIndex("is_owner");
            if (index >= 0) {
                ret.setIsAccountAdmin(cursor.getInt(index));
            }
            return ret;
        }
    };

    /**
     * Each call gives a new, empty builder, so values from one write do not leak into the next.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Has setters for neither id nor created_at, so ContentValues built here never set those two
     * columns.
     */
    public static class ContentValuesBuilder {
        private final ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        public ContentValuesBuilder psid(long psid) {
            // ContentValues keeps one value per key, so calling a setter twice keeps the last
            // value.
            contentValues.put("psid", psid);
            return this;
        }

        public ContentValuesBuilder username(String username) {
            contentValues.put("username", username);
            return this;
        }

        public ContentValuesBuilder updatedAt(long updatedAt) {
            contentValues.put("updated_at", updatedAt);
            return this;
        }

        public ContentValuesBuilder email(String email) {
            contentValues.put("email", email);
            return this;
        }

        public ContentValuesBuilder pin(String pin) {
            contentValues.put("pin", pin);
            return this;
        }

        public ContentValuesBuilder enterpriseId(long enterpriseId) {
            // Takes the enterprise id but writes it to the enterprise_psid column, the one MAPPER
            // reads back into enterpriseId.
            contentValues.put("enterprise_psid", enterpriseId);
            return this;
        }

        public ContentValuesBuilder synced(int synced) {
            contentValues.put("synced", synced);
            return this;
        }

        public ContentValuesBuilder active(int active) {
            contentValues.put("active", active);
            return this;
        }

        public ContentValuesBuilder isWorkingAreaAdmin(int isWorkingAreaAdmin) {
            contentValues.put("is_admin", isWorkingAreaAdmin);
            return this;
        }

        public ContentValuesBuilder isWorkspaceAdmin(int isWorkspaceAdmin) {
            contentValues.put("is_super_admin", isWorkspaceAdmin);
            return this;
        }

        public ContentValuesBuilder isAccountAdmin(int isAccountAdmin) {
            contentValues.put("is_owner", isAccountAdmin);
            return this;
        }

        /**
         * Returns the builder's own ContentValues, not a copy, so setters called after build()
         * still change it.
         */
        public ContentValues build() {
            return contentValues;
        }
    }
}
