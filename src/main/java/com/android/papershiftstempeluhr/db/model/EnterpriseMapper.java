/*
 * Turns enterprise rows into Enterprise objects and builds the ContentValues for writing them
 * back. MAPPER fills six fields by column name and ignores referral_token and last_synced_at,
 * since Enterprise has no field for them. The builder gathers named columns into one
 * ContentValues. psid, referral_token and last_synced_at can be set to SQL NULL through the
 * ...AsNull methods, and no method writes id.
 */
package com.android.papershiftstempeluhr.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

/**
 * Maps Enterprise rows to objects and objects to ContentValues, in the shape of the code the
 * sqlbrite-dao object mapper generates. MAPPER reads only the columns the cursor has, so it serves
 * every SELECT of the table.
 */
public final class EnterpriseMapper {

    private EnterpriseMapper() {
    }

    public static final Func1<Cursor, Enterprise> MAPPER = new Func1<Cursor, Enterprise>() {
        @Override
        public Enterprise call(Cursor cursor) {
            Enterprise ret = new Enterprise();
            int index;
            // Columns are looked up by name on every row, so the order of the SELECT's columns
            // does not matter. A column the query left out gives -1, and its field keeps its
            // default (0 or null).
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
            index = cursor.getColumnIndex("phone");
            if (index >= 0) {
                ret.setPhone(cursor.getString(index));
            }
            index = cursor.getColumnIndex("created_at");
            if (index >= 0) {
                ret.setCreatedAt(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("modified_at");
            if (index >= 0) {
                ret.setModifiedAt(cursor.getLong(index));
            }
            return ret;
        }
    };

    /**
     * Returns a fresh builder on each call. The builder's constructor is private, so this is the
     * only way to get one.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {
        private final ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * psid and psidAsNull share the key psid, so whichever is called last decides what is
         * written.
         */
        public ContentValuesBuilder psid(long psid) {
            contentValues.put("psid", psid);
            return this;
        }

        public ContentValuesBuilder psidAsNull() {
            contentValues.putNull("psid");
            return this;
        }

        /**
         * Writes SQL NULL into referral_token. No setter writes a real value, and Enterprise holds
         * none.
         */
        public ContentValuesBuilder referral_tokenAsNull() {
            contentValues.putNull("referral_token");
            return this;
        }

        /**
         * Can only clear last_synced_at; no setter writes a time into it.
         */
        public ContentValuesBuilder lastSyncedAtAsNull() {
            contentValues.putNull("last_synced_at");
            return this;
        }

        /**
         * Times go in as the same long numbers Enterprise keeps in createdAt and modifiedAt, with
         * no conversion.
         */
        public ContentValuesBuilder modifiedAt(long modifiedAt) {
            contentValues.put("modified_at", modifiedAt);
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

        public ContentValuesBuilder phone(String phone) {
            contentValues.put("phone", phone);
            return this;
        }

        /**
         * Hands out the builder's own ContentValues, so using the builder after build changes the
         * object already returned.
         */
        public ContentValues build() {
            return contentValues;
        }
    }
}
