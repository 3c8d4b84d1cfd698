/*
 * Moves shift plan rows between the database and ShiftPlanDataBaseModel. Each row carries a start
 * and end time, an employee count, the working area by both local id and psid, and the location by
 * id and name. MAPPER fills whatever of those ten columns the cursor selects. The builder writes
 * nine of them, every one but id, and can clear updated_at to NULL.
 */
package com.android.papershiftstempeluhr.db.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

/**
 * Maps ShiftPlanDataBaseModel rows to objects and objects to ContentValues, in the shape of the code the
 * sqlbrite-dao object mapper generates. MAPPER reads only the columns the cursor has, so it serves
 * every SELECT of the table.
 */
public final class ShiftPlanDataBaseModelMapper {

    private ShiftPlanDataBaseModelMapper() {
    }

    public static final Func1<Cursor, ShiftPlanDataBaseModel> MAPPER = new Func1<Cursor, ShiftPlanDataBaseModel>() {
        @Override
        public ShiftPlanDataBaseModel call(Cursor cursor) {
            ShiftPlanDataBaseModel ret = new ShiftPlanDataBaseModel();
            int index;
            // A column the cursor lacks gives -1 and is skipped. The field then keeps whatever
            // ShiftPlanDataBaseModel's constructor left there.
            index = cursor.getColumnIndex("id");
            if (index >= 0) {
                ret.setId(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("psid");
            if (index >= 0) {
                ret.setPsid(cursor.getLong(index));
            }
            // Column names are singular (start_at, end_at) while the setters are plural (startsAt,
            // endsAt). The builder uses the same column names, so both directions stay matched.
            index = cursor.getColumnIndex("start_at");
            if (index >= 0) {
                ret.setStartsAt(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("end_at");
            if (index >= 0) {
                ret.setEndsAt(cursor.getLong(index));
            }
            // The column is number_of_employee, read as a long and passed to setNumberOfEmployees.
            index = cursor.getColumnIndex("number_of_employee");
            if (index >= 0) {
                ret.setNumberOfEmployees(cursor.getLong(index));
            }
            // Unlike working_area_id, this psid is read as text with getString. workingAreaPsId
            // below writes it as a String, so both directions treat it as text.
            index = cursor.getColumnIndex("working_area_psid");
            if (index >= 0) {
                ret.setWorkingAreaPsId(cursor.getString(index));
            }
            index = cursor.getColumnIndex("working_area_id");
            if (index >= 0) {
                ret.setWorkingAreaId(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("updated_at");
            if (index >= 0) {
                ret.setUpdatedAt(cursor.getLong(index));
            }
            // location_id and location_name travel in the same row, so the mapped object has the
            // location's name without a further lookup.
            index = cursor.getColumnIndex("location_id");
            if (index >= 0) {
                ret.setLocationId(cursor.getLong(index));
            }
            index = cursor.getColumnIndex("location_name");
            if (index >= 0) {
                ret.setLocationName(cursor.getString(index));
            }
            return ret;
        }
    };

    /**
     * Returns a new builder on each call, so values from an earlier row never carry over.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {
        private final ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        public ContentValuesBuilder psid(long psid) {
            contentValues.put("psid", psid);
            return this;
        }

        /**
         * Times are written as the long numbers MAPPER reads back with getLong, with no unit
         * conversion in between.
         */
        public ContentValuesBuilder startsAt(long startsAt) {
            contentValues.put("start_at", startsAt);
            return this;
        }

        public ContentValuesBuilder endsAt(long endsAt) {
            contentValues.put("end_at", endsAt);
            return this;
        }

        public ContentValuesBuilder workingAreaPsId(String workingAreaPsId) {
            contentValues.put("working_area_psid", workingAreaPsId);
            return this;
        }

        public ContentValuesBuilder workingAreaId(long workingAreaId) {
            contentValues.put("working_area_id", workingAreaId);
            return this;
        }

        public ContentValuesBuilder numberOfEmployees(long numberOfEmployees) {
            contentValues.put("number_of_employee", numberOfEmployees);
            return this;
        }

        /**
         * updatedAt and updatedAtAsNull use one key; the last call before build decides between a
         * time and NULL.
         */
        public ContentValuesBuilder updatedAt(long updatedAt) {
            contentValues.put("updated_at", updatedAt);
            return this;
        }

        public ContentValuesBuilder updatedAtAsNull() {
            contentValues.putNull("updated_at");
            return this;
        }

        public ContentValuesBuilder locationName(String locationName) {
            contentValues.put("location_name", locationName);
            return this;
        }

        public ContentValuesBuilder locationId(long locationId) {
            contentValues.put("location_id", locationId);
            return this;
        }

        /**
         * The returned ContentValues is the builder's own, so later setter calls still change it.
         */
        public ContentValues build() {
            return contentValues;
        }
    }
}
