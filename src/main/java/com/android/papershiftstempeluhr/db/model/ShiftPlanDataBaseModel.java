/*
 * Holds one shift plan row of the shift_plan table, named by the COL_ constants at the end.
 * setAttributes fills it from an API ShiftPlan, turning timestamp strings into epoch milliseconds
 * with Joda DateTime. As a Parcelable it carries only the scalar columns: workingAreaId, the note
 * and the child lists are not written, so a copy rebuilt from a parcel has 0 or null there. equals
 * and hashCode look at psid alone, so two instances with the same psid act as one plan in sets,
 * maps and list lookups.
 */
package com.android.papershiftstempeluhr.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.papershiftstempeluhr.api.model.ShiftPlan;
import com.android.papershiftstempeluhr.model.EventAttachment;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class ShiftPlanDataBaseModel implements Parcelable {

    /**
     * The local id and psid are separate keys; equals and hashCode never read id, only psid.
     */
    private long id;
    private long psid;
    /**
     * Epoch milliseconds as produced by setAttributes via DateTime.getMillis, not the raw API
     * strings.
     */
    private long startsAt;
    private long endsAt;
    private String workingAreaPsId;
    private long numberOfEmployees;
    /**
     * Epoch milliseconds; setAttributes leaves the earlier value in place when the API gives no
     * updatedAt.
     */
    private long updatedAt;
    /**
     * locationId and locationName change in setAttributes only when the plan has a location;
     * otherwise they keep their earlier values.
     */
    private long locationId;
    private String locationName;
    /**
     * Not written to the parcel and not printed by toString, so it reads 0 on a copy rebuilt from
     * a parcel.
     */
    private long workingAreaId;
    // these fields are to manage children entities.
    private ShiftPlanNote shiftPlanNote;
    /**
     * Child collections stay null until their setters are called; none of them is parcelled,
     * compared in equals or printed.
     */
    private List<ShiftPlanEmployee> shiftPlanEmployees;

    private List<ShiftPlanTag> shiftPlanTags;
    private List<EventAttachment> eventAttachments;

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

    public long getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(long startsAt) {
        this.startsAt = startsAt;
    }

    public long getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(long endsAt) {
        this.endsAt = endsAt;
    }

    public String getWorkingAreaPsId() {
        return workingAreaPsId;
    }

    public void setWorkingAreaPsId(String workingAreaPsId) {
        this.workingAreaPsId = workingAreaPsId;
    }

    public long getWorkingAreaId() {
        return workingAreaId;
    }

    public void setWorkingAreaId(long workingAreaId) {
        this.workingAreaId = workingAreaId;
    }

    public long getNumberOfEmployees() {
        return numberOfEmployees;
    }

    public void setNumberOfEmployees(long numberOfEmployees) {
        this.numberOfEmployees = numberOfEmployees;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public ShiftPlanDataBaseModel() {
    }

    /**
     * Reads must follow the exact order and types of writeToParcel, or every later field gets the
     * wrong bytes; workingAreaId is not read and stays 0.
     */
    protected ShiftPlanDataBaseModel(Parcel in) {
        id = in.readLong();
        psid = in.readLong();
        startsAt = in.readLong();
        endsAt = in.readLong();
        workingAreaPsId = in.readString();
        numberOfEmployees = in.readLong();
        updatedAt = in.readLong();
        locationId = in.readLong();
        locationName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract for the Parcel constructor above; a field added to one side
        // must be added to the other at the same position.
        dest.writeLong(id);
        dest.writeLong(psid);
        dest.writeLong(startsAt);
        dest.writeLong(endsAt);
        dest.writeString(workingAreaPsId);
        dest.writeLong(numberOfEmployees);
        dest.writeLong(updatedAt);
        dest.writeLong(locationId);
        dest.writeString(locationName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android Parcelable mechanism looks up this static CREATOR to rebuild instances and
     * arrays from a parcel.
     */
    public static final Creator<ShiftPlanDataBaseModel> CREATOR = new Creator<ShiftPlanDataBaseModel>() {
        @Override
        public ShiftPlanDataBaseModel createFromParcel(Parcel in) {
            return new ShiftPlanDataBaseModel(in);
        }

        @Override
        public ShiftPlanDataBaseModel[] newArray(int size) {
            return new ShiftPlanDataBaseModel[size];
        }
    };

    @Override
    public String toString() {
        // Leaves out workingAreaId and the child entities, so logs show only the scalar columns.
        return "ShiftPlanDataBaseModel[" +
                "id: " + id +
                ", psid: " + psid +
                ", startsAt: " + startsAt +
                ", numberOfEmployees: " + numberOfEmployees +
                ", updatedAt: " + updatedAt +
                ", locationId: " + locationId +
                ", locationName: " + locationName +
                ", endsAt: " + endsAt +
                ", workingAreaPsId: " + workingAreaPsId +
                "]";
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        ShiftPlanDataBaseModel shiftPlanDataBaseModel = (ShiftPlanDataBaseModel) obj;
        // Only psid decides equality: a plan with psid 42 loaded from the database equals a fresh
        // one for psid 42 from the API, even if startsAt or locationName differ.
        if (psid != shiftPlanDataBaseModel.psid) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes psid alone so that objects equal under equals land in the same hash bucket.
        return Objects.hash(psid);
    }

    /**
     * Copies times, employee count, location and update time from the API object. It leaves id,
     * psid and the working area fields untouched, so the caller must set those separately. Parsed
     * instants are absolute, so the stored millis do not depend on the offset written in the
     * string.
     */
    public void setAttributes(ShiftPlan shiftPlan) {
        // Start and end are parsed without a null check, unlike updatedAt below.
        startsAt = DateTime.parse(shiftPlan.getStartsAt()).getMillis();
        endsAt = DateTime.parse(shiftPlan.getEndsAt()).getMillis();
        numberOfEmployees = shiftPlan.getNumberOfEmployees();
        // The location guard leaves locationName and locationId as they were when the plan has no
        // location.
        if (shiftPlan.getShiftPlanLocation() != null) {
            locationName = shiftPlan.getShiftPlanLocation().getName();
            locationId = shiftPlan.getShiftPlanLocation().getPsid();
        }
        // Without this guard a missing update time would reach DateTime.parse; with it, updatedAt
        // keeps its earlier value.
        if (shiftPlan.getUpdatedAt() != null) {
            updatedAt = DateTime.parse(shiftPlan.getUpdatedAt()).getMillis();
        }
    }

    /**
     * May return null when no tags were set; callers must handle that.
     */
    public List<ShiftPlanTag> getShiftPlanTags() {
        return shiftPlanTags;
    }

    public void setShiftPlanTags(List<ShiftPlanTag> shiftPlanTags) {
        this.shiftPlanTags = shiftPlanTags;
    }

    public List<EventAttachment> getEventAttachments() {
        return eventAttachments;
    }

    public void setEventAttachments(List<EventAttachment> eventAttachments) {
        this.eventAttachments = eventAttachments;
    }

    public List<ShiftPlanEmployee> getShiftPlanEmployees() {
        return shiftPlanEmployees;
    }

    public void setShiftPlanEmployees(List<ShiftPlanEmployee> shiftPlanEmployees) {
        this.shiftPlanEmployees = shiftPlanEmployees;
    }

    public ShiftPlanNote getShiftPlanNote() {
        return shiftPlanNote;
    }

    public void setShiftPlanNote(ShiftPlanNote shiftPlanNote) {
        this.shiftPlanNote = shiftPlanNote;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public long getLocationId() {
        return locationId;
    }

    public void setLocationId(long locationId) {
        this.locationId = locationId;
    }

    /**
     * Table and column names used by the database layer for this model; changing a value changes
     * the column that queries address.
     */
    public static final String TABLE_NAME = "shift_plan";
    public static final String COL_ID = "id";
    public static final String COL_PSID = "psid";
    public static final String COL_START_AT = "start_at";
    public static final String COL_END_AT = "end_at";
    public static final String COL_NUMBER_OF_EMPLOYEE = "number_of_employee";
    public static final String COL_WORKING_AREA_PSID = "working_area_psid";
    /**
     * Column for workingAreaId, which is stored here but not carried through a parcel.
     */
    public static final String COL_WORKING_AREA_ID = "working_area_id";

    public static final String COL_UPDATED_AT = "updated_at";
    public static final String COL_LOCATION_ID = "location_id";
    public static final String COL_LOCATION_NAME = "location_name";

}
