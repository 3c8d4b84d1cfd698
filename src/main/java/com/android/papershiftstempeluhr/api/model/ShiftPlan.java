/*
 * Holds one shift in three roles. Gson fills the serialized fields from the server, because
 * ShiftPlan has no @Serializable and JsonConverterFactory therefore picks Gson. The get…List
 * methods and getShiftNoteRemotely turn those fields into link rows and a note, and the transient
 * fields, which Gson skips, carry per-screen state. The selected-employee flags need an order:
 * first setSelectedEmployeePsid, then checkAndSetIsApplied and checkAndSetIsAssigned on every
 * shift, and only then setOverlappedWithAssigned, which reads the other shifts' assigned flag. The
 * getters hand out the stored lists themselves, not copies.
 */
package com.android.papershiftstempeluhr.api.model;

import com.android.papershiftstempeluhr.db.EmployeeDao;
import com.android.papershiftstempeluhr.db.model.ShiftPlanEmployee;
import com.android.papershiftstempeluhr.db.model.ShiftPlanNote;
import com.android.papershiftstempeluhr.db.model.ShiftPlanTag;
import com.android.papershiftstempeluhr.db.model.Tag;
import com.android.papershiftstempeluhr.db.model.WorkingArea;
import com.android.papershiftstempeluhr.model.EventAttachment;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * A shift as the server sends it, or as rebuilt from the local tables. Times are ISO-8601 text.
 * users are the assigned employees, applied_users the applicants, tag_ids the psids of its tags.
 * The transient fields are the calendar's view of the shift for the selected employee.
 */
public class ShiftPlan {
    /**
     * The server's id lands in psid. The separate shiftPlanId is transient, so JSON never fills or
     * writes it.
     */
    @SerializedName("id")
    private long psid;
    @SerializedName("starts_at")
    private String startsAt;
    @SerializedName("ends_at")
    private String endsAt;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("number_of_employees")
    private long numberOfEmployees;
    /**
     * Gson decodes this nested object with the WORKING_AREA deserializer from createGson, which
     * reads id without a check. workingAreaPsId below is a separate transient value that JSON
     * never fills.
     */
    @SerializedName("working_area")
    private WorkingArea workingArea;
    @SerializedName("users")
    private List<User> occupiedUsers;
    @SerializedName("applied_users")
    private List<User> appliedUsers;
    @SerializedName("confirmed_users")
    private List<User> confirmedEmployees;
    @SerializedName("trade_users")
    private List<User> tradingEmployees;
    /**
     * Only psids arrive here. getShiftTagsList turns them into link rows, while addShiftTag fills
     * the separate shiftTags list.
     */
    @SerializedName("tag_ids")
    private List<Long> shiftPlanFilters;
    @SerializedName("note")
    private ShiftPlanNote shiftPlanNote;
    @SerializedName("location")
    private ShiftPlanLocation shiftPlanLocation;
    @SerializedName("attachments")
    private List<EventAttachment> shiftPlanAttachments;

    /**
     * Gson ignores transient fields in both directions, so these hold only what the app sets after
     * parsing. Gson builds the object through the implicit no-arg constructor, so shiftTags still
     * starts as an empty list.
     */
    private transient long shiftPlanId;
    private transient long workingAreaPsId;
    private transient List<Tag> shiftTags = new ArrayList<>();
    private transient long selectedEmployeePsid;
    private transient boolean applied;
    private transient boolean assigned;
    private transient boolean overlappedWithAssigned;
    private transient boolean employeeBelongToWorkingArea;
    private transient boolean loading;

    public long getPsid() {
        return psid;
    }

    public void setPsid(long psid) {
        this.psid = psid;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public void setStartsAt(String startsAt) {
        this.startsAt = startsAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public void setEndsAt(String endsAt) {
        this.endsAt = endsAt;
    }

    /**
     * Has no setter; the value is the server's ISO text, or null when the key is absent.
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    public long getNumberOfEmployees() {
        return numberOfEmployees;
    }

    public void setNumberOfEmployees(long numberOfEmployees) {
        this.numberOfEmployees = numberOfEmployees;
    }

    public WorkingArea getWorkingArea() {
        return workingArea;
    }

    public void setWorkingArea(WorkingArea workingArea) {
        this.workingArea = workingArea;
    }

    public long getWorkingAreaPsId() {
        return workingAreaPsId;
    }

    public void setWorkingAreaPsId(long workingAreaPsId) {
        this.workingAreaPsId = workingAreaPsId;
    }

    public List<User> getOccupiedUsers() {
        return occupiedUsers;
    }

    public void setOccupiedUsers(List<User> occupiedUsers) {
        this.occupiedUsers = occupiedUsers;
    }

    public List<User> getAppliedUsers() {
        return appliedUsers;
    }

    public void setAppliedUsers(List<User> appliedUsers) {
        this.appliedUsers = appliedUsers;
    }

    public List<User> getConfirmedEmployees() {
        return confirmedEmployees;
    }

    public void setConfirmedEmployees(List<User> confirmedEmployees) {
        this.confirmedEmployees = confirmedEmployees;
    }

    public List<User> getTradingEmployees() {
        return tradingEmployees;
    }

    public void setTradingEmployees(List<User> tradingEmployees) {
        this.tradingEmployees = tradingEmployees;
    }

    /**
     * Adds the assigned users read from the local table to the occupied users; a user already
     * there is not added twice. Called once per stored row, so the users gather across calls.
     */
    public void setLocalOccupiedUsers(List<User> users) {
        // addMissing appends in place when a list exists, so a list from JSON or from
        // setOccupiedUsers grows too; users must not be null. Example: occupied ids [3] and rows
        // [3, 5, 5] give [3, 5].
        occupiedUsers = addMissing(occupiedUsers, users);
    }

    /**
     * Like setLocalOccupiedUsers, for the applicants.
     */
    public void setLocalAppliedUsers(List<User> users) {
        // Merges into appliedUsers only, so a user can still be both applicant and assigned, since
        // the two lists are checked separately.
        appliedUsers = addMissing(appliedUsers, users);
    }

    public List<Long> getShiftPlanFilters() {
        return shiftPlanFilters;
    }

    public void setShiftPlanFilters(List<Long> shiftPlanFilters) {
        this.shiftPlanFilters = shiftPlanFilters;
    }

    public ShiftPlanNote getShiftPlanNote() {
        return shiftPlanNote;
    }

    public void setShiftPlanNote(ShiftPlanNote shiftPlanNote) {
        this.shiftPlanNote = shiftPlanNote;
    }

    public ShiftPlanLocation getShiftPlanLocation() {
        return shiftPlanLocation;
    }

    public void setShiftPlanLocation(ShiftPlanLocation shiftPlanLocation) {
        this.shiftPlanLocation = shiftPlanLocation;
    }

    /**
     * Never null. Each attachment carries this shift's psid, as the stored ones do, so the two
     * lists compare equal when nothing changed.
     */
    public List<EventAttachment> getShiftPlanAttachments() {
        // Creates the list lazily and keeps it, so later calls return the same instance.
        if (shiftPlanAttachments == null) {
            shiftPlanAttachments = new ArrayList<>();
        }
        for (EventAttachment attachment : shiftPlanAttachments) {
            // Runs on every call and writes into the attachment objects themselves, not copies.
            attachment.setShiftPsid(psid);
        }
        return shiftPlanAttachments;
    }

    public void setShiftPlanAttachments(List<EventAttachment> shiftPlanAttachments) {
        this.shiftPlanAttachments = shiftPlanAttachments;
    }

    public long getShiftPlanId() {
        return shiftPlanId;
    }

    public void setShiftPlanId(long shiftPlanId) {
        this.shiftPlanId = shiftPlanId;
    }

    public List<Tag> getShiftTags() {
        return shiftTags;
    }

    /**
     * Adds one tag; a tag with the same psid is added once.
     */
    public void addShiftTag(Tag tag) {
        // Scans the list by psid, so a second Tag object with the same psid is dropped even if its
        // other fields differ.
        for (Tag shiftTag : shiftTags) {
            if (shiftTag.getPsid() == tag.getPsid()) {
                return;
            }
        }
        shiftTags.add(tag);
    }

    /**
     * Link rows for the shift's tags that exist in tags; tag psids without a Tag are skipped.
     */
    public List<ShiftPlanTag> getShiftTagsList(long shiftPlanId, long shiftPsid, List<Tag> tags) {
        List<ShiftPlanTag> shiftPlanTags = new ArrayList<>();
        // A null tag_ids or a null tag list gives an empty list, not null.
        if (shiftPlanFilters == null || tags == null) {
            return shiftPlanTags;
        }

        // Rows follow the order of tag_ids. A psid listed twice yields two rows, and the break
        // takes the first Tag with a matching psid.
        for (Long tagPsid : shiftPlanFilters) {
            for (Tag tag : tags) {
                if (tag.getPsid() == tagPsid) {
                    ShiftPlanTag shiftPlanTag = new ShiftPlanTag();
                    shiftPlanTag.setShiftPlanId(shiftPlanId);
                    shiftPlanTag.setShiftPsId(shiftPsid);
                    shiftPlanTag.setTagPsId(tagPsid);
                    shiftPlanTag.setTagId(tag.getId());
                    shiftPlanTags.add(shiftPlanTag);
                    break;
                }
            }
        }
        return shiftPlanTags;
    }

    /**
     * Link rows for the assigned users and applicants, keyed as ShiftPlanEmployee.equals compares
     * them. The employees must already be stored locally.
     */
    public List<ShiftPlanEmployee> getShiftPlanEmployeeList(long shiftPlanId, long shiftPsid, EmployeeDao employeeDao) {
        // Assigned users come first, then applicants, so a user in both lists gives two rows with
        // the same ids.
        List<User> users = new ArrayList<>();
        if (occupiedUsers != null) users.addAll(occupiedUsers);
        if (appliedUsers != null) users.addAll(appliedUsers);

        List<ShiftPlanEmployee> shiftPlanEmployees = new ArrayList<>();
        for (User user : users) {
            ShiftPlanEmployee shiftPlanEmployee = new ShiftPlanEmployee();
            shiftPlanEmployee.setEmployeePsId(user.getId());
            shiftPlanEmployee.setEmployeeId(employeeDao.findEmployeeByPsid(user.getId()).getId());
            shiftPlanEmployee.setShiftPlanPsId(shiftPsid);
            shiftPlanEmployee.setShiftPlanId(shiftPlanId);
            shiftPlanEmployees.add(shiftPlanEmployee);
        }
        return shiftPlanEmployees;
    }

    /**
     * The server's note, linked to the shift and with its owner's name (" - " without owner), or
     * null when the shift has no note.
     */
    public ShiftPlanNote getShiftNoteRemotely(long shiftPlanId, long shiftPsid) {
        if (shiftPlanNote == null) {
            return null;
        }

        // Changes and returns the parsed note object itself, so a later call with other ids
        // relinks that same instance.
        shiftPlanNote.setShiftId(shiftPlanId);
        shiftPlanNote.setShiftPsId(shiftPsid);
        shiftPlanNote.setOwnerName(shiftPlanNote.getEmployee() != null ? shiftPlanNote.getEmployee().getUsername() : " - ");
        return shiftPlanNote;
    }

    public void setSelectedEmployeePsid(long selectedEmployeePsid) {
        this.selectedEmployeePsid = selectedEmployeePsid;
    }

    /**
     * Compares user ids with selectedEmployeePsid, which is 0 until setSelectedEmployeePsid is
     * called. The result is stored, so it goes stale if the users change afterwards.
     */
    public void checkAndSetIsApplied() {
        applied = containsUser(appliedUsers, selectedEmployeePsid);
    }

    /**
     * setOverlappedWithAssigned on the other shifts reads the flag stored here.
     */
    public void checkAndSetIsAssigned() {
        assigned = containsUser(occupiedUsers, selectedEmployeePsid);
    }

    public boolean isApplied() {
        return applied;
    }

    public boolean isAssigned() {
        return assigned;
    }

    /**
     * True when one of the other shifts is assigned to the selected employee and overlaps this
     * shift in time (touching ends do not overlap).
     */
    public void setOverlappedWithAssigned(List<ShiftPlan> otherShiftPlans) {
        // The flag is reset first, so a second call with a new list does not keep an old true.
        overlappedWithAssigned = false;
        // DateTime.parse throws on null or non-ISO text; the same holds for the times of each
        // assigned other shift.
        long start = DateTime.parse(startsAt).getMillis();
        long end = DateTime.parse(endsAt).getMillis();

        for (ShiftPlan other : otherShiftPlans) {
            // Both comparisons are strict. This shift at 10:00–14:00 against an assigned
            // 14:00–16:00 tests 14:00 < 14:00, which is false, so there is no overlap; against
            // 13:00–15:00 both tests hold and the loop stops. If the list holds this shift and it
            // is assigned, it matches itself.
            if (other.isAssigned()
                    && DateTime.parse(other.getStartsAt()).getMillis() < end
                    && DateTime.parse(other.getEndsAt()).getMillis() > start) {
                overlappedWithAssigned = true;
                return;
            }
        }
    }

    public boolean isOverlappedWithAssigned() {
        return overlappedWithAssigned;
    }

    public boolean isEmployeeBelongToWorkingArea() {
        return employeeBelongToWorkingArea;
    }

    public void setEmployeeBelongToWorkingArea(boolean employeeBelongToWorkingArea) {
        this.employeeBelongToWorkingArea = employeeBelongToWorkingArea;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Removes in place every entry with that id, also from a list passed in through a setter; a
     * null list is left alone.
     */
    public void removeEmployeeFromOccupied(long employeePsid) {
        removeUser(occupiedUsers, employeePsid);
    }

    public void removeEmployeeFromApplied(long employeePsid) {
        removeUser(appliedUsers, employeePsid);
    }

    /**
     * Compares User ids with employee psids; a null list counts as containing no one.
     */
    private static boolean containsUser(List<User> users, long employeePsid) {
        if (users == null) {
            return false;
        }
        for (User user : users) {
            if (user.getId() == employeePsid) {
                return true;
            }
        }
        return false;
    }

    private static void removeUser(List<User> users, long employeePsid) {
        if (users != null) {
            users.removeIf(user -> user.getId() == employeePsid);
        }
    }

    private static List<User> addMissing(List<User> target, List<User> users) {
        // Returning target itself keeps the field and any other holder of that list on the same
        // object.
        List<User> result = target == null ? new ArrayList<>() : target;
        for (User user : users) {
            // Checks against result, which grows inside the loop, so duplicates within users are
            // dropped as well.
            if (!containsUser(result, user.getId())) {
                result.add(user);
            }
        }
        return result;
    }
}
