/*
 * A note on a shift plan that serves as both a Gson target for API JSON and a row of
 * shift_plan_note. The annotations map the JSON keys id, content, last_modified_date and owner
 * onto psid, content, date and employee. planNoteId, ownerName, shiftId and shiftPsId carry the
 * local table values. The parcel carries every field except shiftId, and it nests the owner
 * Employee as a Parcelable of its own.
 */
package com.android.papershiftstempeluhr.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ShiftPlanNote implements Parcelable {
    private long planNoteId;
    /**
     * The JSON id is the server id and lands in psid, not in the local planNoteId.
     */
    @SerializedName("id")
    private long psid;
    @SerializedName("content")
    public String content;
    @SerializedName("last_modified_date")
    private String date;
    /**
     * Stored apart from employee; nothing in this class derives one from the other.
     */
    private String ownerName;
    private long shiftId;
    private long shiftPsId;
    @SerializedName("owner")
    private Employee employee;

    public ShiftPlanNote() {
    }

    /**
     * Fills the API-side fields only; planNoteId, ownerName, shiftId and shiftPsId keep their
     * defaults until set.
     */
    public ShiftPlanNote(long psid, String content, String date, Employee employee) {
        this.psid = psid;
        this.content = content;
        this.date = date;
        this.employee = employee;
    }

    public long getPlanNoteId() {
        return planNoteId;
    }

    public void setPlanNoteId(long planNoteId) {
        this.planNoteId = planNoteId;
    }

    public long getPsid() {
        return psid;
    }

    public void setPsid(long psid) {
        this.psid = psid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public long getShiftPsId() {
        return shiftPsId;
    }

    public void setShiftPsId(long shiftPsId) {
        this.shiftPsId = shiftPsId;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public Employee getEmployee() {
        return employee;
    }

    public long getShiftId() {
        return shiftId;
    }

    public void setShiftId(long shiftId) {
        this.shiftId = shiftId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(planNoteId);
        dest.writeLong(psid);
        dest.writeString(content);
        dest.writeString(date);
        dest.writeString(ownerName);
        dest.writeLong(shiftPsId);
        // writeParcelable records the class name before the data, so a null employee is written as
        // null and read back as null.
        dest.writeParcelable(employee, flags);
    }

    public static final Creator<ShiftPlanNote> CREATOR = new Creator<ShiftPlanNote>() {
        @Override
        public ShiftPlanNote createFromParcel(Parcel in) {
            return new ShiftPlanNote(in);
        }

        @Override
        public ShiftPlanNote[] newArray(int size) {
            return new ShiftPlanNote[size];
        }
    };


    @Override
    public String toString() {
        return "ShiftPlanNote[" +
                "planNoteId: " + planNoteId +
                ", psid: " + psid +
                ", content: " + content +
                ", date: " + date +
                ", ownerName: " + ownerName +
                ", shiftId: " + shiftId +
                ", shiftPsId: " + shiftPsId +
                ", employee: " + employee +
                "]";
    }

    /**
     * Reads mirror writeToParcel in order; shiftId is not in the parcel and comes back as 0.
     */
    protected ShiftPlanNote(Parcel in) {
        planNoteId = in.readLong();
        psid = in.readLong();
        content = in.readString();
        date = in.readString();
        ownerName = in.readString();
        shiftPsId = in.readLong();
        // The Employee class loader lets the framework find the class named in the parcel.
        employee = in.readParcelable(Employee.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final String TABLE_NAME = "shift_plan_note";
    public static final String COL_ID = "id";

    public static final String COL_PSID = "psid";

    public static final String COL_CONTENT = "content";

    public static final String COL_DATE = "date";

    public static final String COL_OWNER_NAME = "owner_name";

    /**
     * COL_SHIFT_ID maps to shift_plan_id, the local plan key held in shiftId.
     */
    public static final String COL_SHIFT_ID = "shift_plan_id";

    public static final String COL_SHIFT_PSID = "shift_plan_psid";
}
