/*
 * Holds one absence type read from JSON by Gson through the @SerializedName keys, and lets it
 * travel between Android components as a Parcelable. The Parcel constructor and writeToParcel must
 * handle the same fields in the same order. Reordering either one shifts every later value.
 * Identity rests on psid alone, so two copies that differ in title or flags still count as equal
 * in sets, maps and list lookups.
 */
package com.android.papershiftstempeluhr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A kind of absence (vacation, illness...). company_id is the location it belongs to. The three
 * flags say which roles may take it; employee_ids, when given, limits it to those employees.
 * Types are equal when their psids are.
 */
public class AbsenceType implements Parcelable {
    @SerializedName("id")
    private long psid;
    @SerializedName("title")
    private String title;
    @SerializedName("status")
    private String status;
    @SerializedName("employee_ids")
    private List<Long> employeeIds;
    @SerializedName("company_id")
    private long locationPsid;
    /**
     * Gson matches these keys letter for letter, so the spelling in the three annotations must
     * stay as it is. A key absent from the JSON leaves its flag false.
     */
    @SerializedName("applycable_for_employees")
    private boolean applicableForEmployees;
    @SerializedName("applycable_for_admins")
    private boolean applicableForAdmins;
    @SerializedName("applycable_for_owners")
    private boolean applicableForOwners;

    public AbsenceType() {
    }

    public long getPsid() {
        return psid;
    }

    public String getTitle() {
        return title;
    }

    public String getStatus() {
        return status;
    }

    public List<Long> getEmployeeIds() {
        return employeeIds;
    }

    public long getLocationPsid() {
        return locationPsid;
    }

    public boolean isApplicableForEmployees() {
        return applicableForEmployees;
    }

    public boolean isApplicableForAdmins() {
        return applicableForAdmins;
    }

    public boolean isApplicableForOwners() {
        return applicableForOwners;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        // Only psid decides equality. For example, two types with psid 7 and titles "Vacation" and
        // "Illness" are equal. hashCode uses the same field, so hashed collections agree with
        // equals.
        return psid == ((AbsenceType) obj).psid;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(psid);
    }

    protected AbsenceType(Parcel in) {
        psid = in.readLong();
        title = in.readString();
        status = in.readString();
        // A leading int tells whether a list follows. 1 reads the list, and 0 leaves employeeIds
        // null, so null and an empty list stay distinct after a round trip.
        if (in.readInt() == 1) {
            employeeIds = new ArrayList<>();
            // readList appends into the fresh list, using the Long class loader for its elements.
            in.readList(employeeIds, Long.class.getClassLoader());
        }
        locationPsid = in.readLong();
        // Booleans travel as ints: 1 reads as true and anything else as false.
        applicableForEmployees = in.readInt() == 1;
        applicableForAdmins = in.readInt() == 1;
        applicableForOwners = in.readInt() == 1;
    }

    /**
     * Order must match the Parcel constructor; a null employee list is kept null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(psid);
        dest.writeString(title);
        dest.writeString(status);
        dest.writeInt(employeeIds == null ? 0 : 1);
        if (employeeIds != null) {
            dest.writeList(employeeIds);
        }
        dest.writeLong(locationPsid);
        dest.writeInt(applicableForEmployees ? 1 : 0);
        dest.writeInt(applicableForAdmins ? 1 : 0);
        dest.writeInt(applicableForOwners ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AbsenceType> CREATOR = new Creator<AbsenceType>() {
        @Override
        public AbsenceType createFromParcel(Parcel in) {
            return new AbsenceType(in);
        }

        @Override
        public AbsenceType[] newArray(int size) {
            return new AbsenceType[size];
        }
    };
}
