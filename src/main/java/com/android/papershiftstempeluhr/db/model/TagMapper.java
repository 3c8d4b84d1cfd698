/*
 * Converts tag rows to Tag objects and builds the ContentValues to write them. The builder sets
 * title, psid, location, enabled and color but never id, so the database supplies the local id
 * while psid carries the server's id. The location link sits in location_psid on both sides and
 * fills Tag.locationId.
 */
package com.android.papershiftstempeluhr.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

/**
 * Maps Tag rows to objects and objects to ContentValues, in the shape of the code the
 * sqlbrite-dao object mapper generates. MAPPER reads only the columns the cursor has, so it serves
 * every SELECT of the table.
 */
public final class TagMapper {

    private TagMapper() {
    }

    public static final Func1<Cursor, Tag> MAPPER = new Func1<Cursor, Tag>() {
        @Override
        public Tag call(Cursor cursor) {
            Tag ret = new Tag();
            int index;
            // Absent columns return -1 and are skipped. Since Tag.equals looks only at psid, a Tag
            // read without the psid column compares as psid 0.
            index = cursor.getColumnIndex("id");
            if (index >= 0) {
                ret.setId(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("psid");
            if (index >= 0) {
                ret.setPsid(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("title");
            if (index >= 0) {
                ret.setTitle(cursor.getString(index));
            }
            index = cursor.getColumnIndex("location_psid");
            if (index >= 0) {
                ret.setLocationId(cursor.getLong(index));
            }
            // enabled is read with getInt into Tag's int field. The JSON active value reaches that
            // same field through BooleanAsIntAdapter.
            index = cursor.getColumnIndex("enabled");
            if (index >= 0) {
                ret.setEnabled(cursor.getInt(index));
            }
            index = cursor.getColumnIndex("color");
            if (index >= 0) {
                ret.setColor(cursor.getString(index));
            }
            return ret;
        }
    };

    /**
     * Returns a fresh builder on each call; its constructor is private.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {
        private final ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        public ContentValuesBuilder title(String title) {
            contentValues.put("title", title);
            return this;
        }

        public ContentValuesBuilder psid(long psid) {
            contentValues.put("psid", psid);
            return this;
        }

        /**
         * Written to location_psid, the column MAPPER reads back into locationId.
         */
        public ContentValuesBuilder locationId(long locationId) {
            contentValues.put("location_psid", locationId);
            return this;
        }

        /**
         * Stored as given; MAPPER reads the same int back.
         */
        public ContentValuesBuilder enabled(int enabled) {
            contentValues.put("enabled", enabled);
            return this;
        }

        public ContentValuesBuilder color(String color) {
            contentValues.put("color", color);
            return this;
        }

        /**
         * Returns the builder's own ContentValues, not a copy.
         */
        public ContentValues build() {
            return contentValues;
        }
    }
}
