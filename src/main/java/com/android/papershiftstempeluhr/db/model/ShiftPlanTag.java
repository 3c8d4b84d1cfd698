/*
 * A join row of shift_plan_tag linking a shift plan to a tag, held both by local ids (shiftPlanId,
 * tagId) and by server psids. The parcel form carries only id, shiftPsId and tagPsId, so a rebuilt
 * copy has shiftPlanId and tagId set to 0. equals and hashCode use the four link ids and ignore
 * the row id.
 */
package com.android.papershiftstempeluhr.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ShiftPlanTag implements Parcelable {
    /**
     * Row id of the link itself; it takes no part in equality.
     */
    private long id;
    private long shiftPsId;
    private long tagPsId;
    private long shiftPlanId;
    private long tagId;

    public ShiftPlanTag() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getShiftPsId() {
        return shiftPsId;
    }

    public void setShiftPsId(long shiftPsId) {
        this.shiftPsId = shiftPsId;
    }

    public long getTagPsId() {
        return tagPsId;
    }

    public void setTagPsId(long tagPsId) {
        this.tagPsId = tagPsId;
    }

    public long getTagId() {
        return tagId;
    }

    public void setTagId(long tagId) {
        this.tagId = tagId;
    }

    public long getShiftPlanId() {
        return shiftPlanId;
    }

    public void setShiftPlanId(long shiftPlanId) {
        this.shiftPlanId = shiftPlanId;
    }

    /**
     * Reads follow writeToParcel; shiftPlanId and tagId are not parcelled and stay 0.
     */
    protected ShiftPlanTag(Parcel in) {
        id = in.readLong();
        shiftPsId = in.readLong();
        tagPsId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(shiftPsId);
        dest.writeLong(tagPsId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ShiftPlanTag> CREATOR = new Creator<ShiftPlanTag>() {
        @Override
        public ShiftPlanTag createFromParcel(Parcel in) {
            return new ShiftPlanTag(in);
        }

        @Override
        public ShiftPlanTag[] newArray(int size) {
            return new ShiftPlanTag[size];
        }
    };


    @Override
    public String toString() {
        return "ShiftPlanTag[" +
                "id: " + id +
                ", shiftPsId: " + shiftPsId +
                ", tagPsId: " + tagPsId +
                ", shiftPlanId: " + shiftPlanId +
                ", tagId: " + tagId +
                "]";
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        ShiftPlanTag shiftPlanTag = (ShiftPlanTag) obj;
        // All four link ids must match. A copy rebuilt from a parcel has shiftPlanId and tagId of
        // 0, so it equals the original only if those were also 0.
        if (this.shiftPsId != shiftPlanTag.shiftPsId) {
            return false;
        }
        if (this.shiftPlanId != shiftPlanTag.shiftPlanId) {
            return false;
        }
        if (this.tagPsId != shiftPlanTag.tagPsId) {
            return false;
        }
        if (this.tagId != shiftPlanTag.tagId) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares.
        return Objects.hash(shiftPsId, shiftPlanId, tagPsId, tagId);
    }


    public static final String TABLE_NAME = "shift_plan_tag";

    public static final String COL_ID = "id";

    /**
     * Each link is stored under both local ids and server psids, one column per key.
     */
    public static final String COL_TAG_ID = "tag_id";
    public static final String COL_TAG_PSID = "tag_psid";
    public static final String COL_SHIFT_PLAN_ID = "shift_plan_id";
    public static final String COL_SHIFT_PLAN_PSID = "shift_plan_psid";

}
