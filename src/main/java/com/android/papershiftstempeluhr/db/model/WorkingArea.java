/*
 * A working area row of the working_area table, with a name, a color string and an update time.
 * The employeePsids list sits only on the in-memory object: it has no column and is not parcelled,
 * though toString prints it. equals and hashCode compare psid alone, so areas with the same psid
 * count as one.
 */
package com.android.papershiftstempeluhr.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

public class WorkingArea implements Parcelable {

    private long id;
    private long psid;
    private String name;
    /**
     * Kept as a string; nothing here checks or parses its format.
     */
    private String color;
    /**
     * Null until set; a copy rebuilt from a parcel always has null here.
     */
    private List<Long> employeePsids;
    private long updatedAt;

    public WorkingArea() {
    }

    /**
     * Sets every scalar field; employeePsids stays null.
     */
    public WorkingArea(long id, long psid, String name, String color, long updatedAt) {
        this.id = id;
        this.psid = psid;
        this.name = name;
        this.color = color;
        this.updatedAt = updatedAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPsid() {
        return psid;
    }

    public void setPsid(long psid) {
        this.psid = psid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<Long> getEmployeePsids() {
        return employeePsids;
    }

    public void setEmployeePsids(List<Long> employeePsids) {
        this.employeePsids = employeePsids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor below field for field.
        dest.writeLong(id);
        dest.writeLong(psid);
        dest.writeString(name);
        dest.writeString(color);
        dest.writeLong(updatedAt);
    }

    public static final Creator<WorkingArea> CREATOR = new Creator<WorkingArea>() {
        @Override
        public WorkingArea createFromParcel(Parcel in) {
            return new WorkingArea(in);
        }

        @Override
        public WorkingArea[] newArray(int size) {
            return new WorkingArea[size];
        }
    };

    /**
     * Reads mirror writeToParcel; employeePsids is not read and stays null.
     */
    protected WorkingArea(Parcel in) {
        id = in.readLong();
        psid = in.readLong();
        name = in.readString();
        color = in.readString();
        updatedAt = in.readLong();
    }


    @Override
    public String toString() {
        return "WorkingArea[" +
                "id: " + id +
                ", psid: " + psid +
                ", name: " + name +
                ", color: " + color +
                ", updatedAt: " + updatedAt +
                ", employeePsids: " + employeePsids +
                "]";
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        WorkingArea workingArea = (WorkingArea) obj;
        // Only psid decides equality, so a database row and an API copy with the same psid are
        // equal even if name or color differ.
        if (psid != workingArea.psid) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes psid alone, matching equals.
        return Objects.hash(psid);
    }

    /**
     * Column names for the scalar fields; employeePsids has no column here.
     */
    public static final String TABLE_NAME = "working_area";

    public static final String COL_ID = "id";
    public static final String COL_PSID = "psid";
    public static final String COL_NAME = "name";
    public static final String COL_COLOR = "color";
    public static final String COL_UPDATED_AT = "updated_at";

}
