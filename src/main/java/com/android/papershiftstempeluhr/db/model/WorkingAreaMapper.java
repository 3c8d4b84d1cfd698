/*
 * Converts between WorkingArea objects and rows of its table. MAPPER fills a new WorkingArea from
 * whichever of id, psid, name, color and updated_at the cursor's current row has, and
 * contentValues() starts a fresh builder for writes.
 */
package com.android.papershiftstempeluhr.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

/**
 * Maps WorkingArea rows to objects and objects to ContentValues, in the shape of the code the
 * sqlbrite-dao object mapper generates. MAPPER reads only the columns the cursor has, so it serves
 * every SELECT of the table.
 */
public final class WorkingAreaMapper {

    private WorkingAreaMapper() {
    }

    /**
     * Stateless, so one instance serves every query. A column absent from the cursor (index -1)
     * leaves the matching property unset.
     */
    public static final Func1<Cursor, WorkingArea> MAPPER = new Func1<Cursor, WorkingArea>() {
        @Override
        public WorkingArea call(Cursor cursor) {
            WorkingArea ret = new WorkingArea();
            int index;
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
            index = cursor.getColumnIndex("color");
            if (index >= 0) {
                ret.setColor(cursor.getString(index));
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
         * There is no setter for id, so rows written through this builder carry only psid, name,
         * color and updated_at.
         */
        public ContentValuesBuilder psid(long psid) {
            contentValues.put("psid", psid);
            return this;
        }

        /**
         * A null name or color is stored as NULL rather than left out.
         */
        public ContentValuesBuilder name(String name) {
            contentValues.put("name", name);
            return this;
        }

        public ContentValuesBuilder color(String color) {
            contentValues.put("color", color);
            return this;
        }

        public ContentValuesBuilder updatedAt(long updatedAt) {
            contentValues.put("updated_at", updatedAt);
            return this;
        }

        /**
         * Hands out the live ContentValues, so later setter calls on the same builder change it
         * too.
         */
        public ContentValues build() {
            return contentValues;
        }
    }
}
