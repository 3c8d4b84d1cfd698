/*
 * Converts between WorkingAreaAdmin objects and rows of its table. MAPPER turns the row the cursor
 * points at into a new WorkingAreaAdmin, and contentValues() starts a builder that collects column
 * values for an insert or update. Both sides use the same column names: name maps to the username
 * property, enterprise_psid to enterpriseId and current_location_psid to currentLocationId. MAPPER
 * reads only the current row and never moves the cursor, so the caller positions the cursor first.
 */
package com.android.papershiftstempeluhr.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

/**
 * Maps WorkingAreaAdmin rows to objects and objects to ContentValues, in the shape of the code the
 * sqlbrite-dao object mapper generates. MAPPER reads only the columns the cursor has, so it serves
 * every SELECT of the table.
 */
public final class WorkingAreaAdminMapper {

    /**
     * Only static members are used, so no instances are made.
     */
    private WorkingAreaAdminMapper() {
    }

    /**
     * One shared, stateless function. Each call builds a fresh object from the current row, and a
     * property whose column is absent is left unset.
     */
    public static final Func1<Cursor, WorkingAreaAdmin> MAPPER = new Func1<Cursor, WorkingAreaAdmin>() {
        @Override
        public WorkingAreaAdmin call(Cursor cursor) {
            WorkingAreaAdmin ret = new WorkingAreaAdmin();
            int index;
            // getColumnIndex returns -1 for a column the query didn't select, so that step is
            // skipped. For example, a SELECT of only id and name sets id and username and nothing
            // else.
            index = cursor.getColumnIndex("id");
            if (index >= 0) {
                ret.setId(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("psid");
            if (index >= 0) {
                ret.setPsid(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("name");
            if (index >= 0) {
                ret.setUsername(cursor.getString(index));
            }
            index = cursor.getColumnIndex("pin");
            if (index >= 0) {
                ret.setPin(cursor.getString(index));
            }
            index = cursor.getColumnIndex("email");
            if (index >= 0) {
                ret.setEmail(cursor.getString(index));
            }
            index = cursor.getColumnIndex("phone");
            if (index >= 0) {
                ret.setPhone(cursor.getString(index));
            }
            index = cursor.getColumnIndex("session_key");
            if (index >= 0) {
                ret.setSessionKey(cursor.getString(index));
            }
            index = cursor.getColumnIndex("enterprise_psid");
            if (index >= 0) {
                ret.setEnterpriseId(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("created_at");
            if (index >= 0) {
                ret.setCreatedAt(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("updated_at");
            if (index >= 0) {
                ret.setUpdatedAt(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("current_location_psid");
            if (index >= 0) {
                ret.setCurrentLocationId(cursor.getLong(index));
            }
            return ret;
        }
    };

    /**
     * Returns a new, empty builder on each call, so values from one write never carry into the
     * next.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {
        private final ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        public ContentValuesBuilder currentLocationId(long currentLocationId) {
            contentValues.put("current_location_psid", currentLocationId);
            return this;
        }

        public ContentValuesBuilder updatedAt(long updatedAt) {
            contentValues.put("updated_at", updatedAt);
            return this;
        }

        public ContentValuesBuilder psid(long psid) {
            contentValues.put("psid", psid);
            return this;
        }

        /**
         * psid(long) takes a primitive and can't express SQL NULL, so this method puts NULL
         * instead. The last call for a key wins: psid(5).psidAsNull() leaves psid NULL, and the
         * reverse order leaves 5.
         */
        public ContentValuesBuilder psidAsNull() {
            contentValues.putNull("psid");
            return this;
        }

        /**
         * Stored under the name column, which MAPPER reads back into username. A null argument is
         * stored as NULL rather than left out.
         */
        public ContentValuesBuilder username(String username) {
            contentValues.put("name", username);
            return this;
        }

        public ContentValuesBuilder createdAt(long createdAt) {
            contentValues.put("created_at", createdAt);
            return this;
        }

        /**
         * This can only set last_synced_at to NULL; there is no setter that gives it a value.
         */
        public ContentValuesBuilder lastSyncedAtAsNull() {
            contentValues.putNull("last_synced_at");
            return this;
        }

        public ContentValuesBuilder enterpriseId(long enterpriseId) {
            contentValues.put("enterprise_psid", enterpriseId);
            return this;
        }

        public ContentValuesBuilder email(String email) {
            contentValues.put("email", email);
            return this;
        }

        public ContentValuesBuilder phone(String phone) {
            contentValues.put("phone", phone);
            return this;
        }

        public ContentValuesBuilder sessionKey(String sessionKey) {
            contentValues.put("session_key", sessionKey);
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
