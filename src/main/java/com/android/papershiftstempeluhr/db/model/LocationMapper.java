/*
 * Reads location rows into Location objects and builds ContentValues for inserting or updating
 * them. MAPPER fills id, psid, name, enterpriseId and both times from whichever of those columns
 * the cursor holds. The builder writes only named columns, never id, and can set psid and
 * last_synced_at to NULL. The enterprise link is stored under enterprise_psid in both directions,
 * so a value set through enterpriseId() comes back from getEnterpriseId().
 */
package com.android.papershiftstempeluhr.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

/**
 * Maps Location rows to objects and objects to ContentValues, in the shape of the code the
 * sqlbrite-dao object mapper generates. MAPPER reads only the columns the cursor has, so it serves
 * every SELECT of the table.
 */
public final class LocationMapper {

    private LocationMapper() {
    }

    public static final Func1<Cursor, Location> MAPPER = new Func1<Cursor, Location>() {
        @Override
        public Location call(Cursor cursor) {
            Location ret = new Location();
            int index;
            // A missing column gives index -1 and its field keeps 0 or null. A query that selects
            // only psid and name still yields a Location, with id 0.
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
                ret.setName(cursor.getString(index));
            }
            // The column name and the setter differ here: enterprise_psid feeds enterpriseId.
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
            return ret;
        }
    };

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {
        private final ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * psid and psidAsNull write the same key, so the later call wins.
         */
        public ContentValuesBuilder psid(long psid) {
            contentValues.put("psid", psid);
            return this;
        }

        public ContentValuesBuilder psidAsNull() {
            contentValues.putNull("psid");
            return this;
        }

        public ContentValuesBuilder name(String name) {
            contentValues.put("name", name);
            return this;
        }

        public ContentValuesBuilder createdAt(long createdAt) {
            contentValues.put("created_at", createdAt);
            return this;
        }

        public ContentValuesBuilder updatedAt(long updatedAt) {
            contentValues.put("updated_at", updatedAt);
            return this;
        }

        /**
         * Can only clear last_synced_at; nothing in the builder sets a time for it.
         */
        public ContentValuesBuilder lastSyncedAtAsNull() {
            contentValues.putNull("last_synced_at");
            return this;
        }

        /**
         * Stored under enterprise_psid, the column MAPPER reads back into enterpriseId.
         */
        public ContentValuesBuilder enterpriseId(long enterpriseId) {
            contentValues.put("enterprise_psid", enterpriseId);
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy.
         */
        public ContentValues build() {
            return contentValues;
        }
    }
}
