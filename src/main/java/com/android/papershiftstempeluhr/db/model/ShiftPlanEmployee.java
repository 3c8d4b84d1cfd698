/*
 * Links one employee to one shift plan as a row of shift_plan_employee. It keeps both local ids
 * (employeeId, shiftPlanId) and server psids. Status is kept as int flags for assignment,
 * application, confirmation, trade and sync, using the 0/1 constants declared below. The parcel
 * form omits shiftPlanId and isWorkingAreaAdmin, so both come back as 0 and false. equals and
 * hashCode use the four id fields only, so status changes do not affect identity.
 */
package com.android.papershiftstempeluhr.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class ShiftPlanEmployee implements Parcelable {

    private long id;
    private long employeeId;
    private long employeePsId;
    private long shiftPlanPsId;
    /**
     * Flags are ints rather than booleans so they match the stored column values; the helper
     * checks below compare against the value 1 only.
     */
    private int assign;
    private long shiftPlanId;
    private int apply;
    private int confirm;
    private int trade;
    private int synced;
    /**
     * Has no column constant and is not parcelled or printed, so it lives only on the in-memory
     * object.
     */
    private boolean isWorkingAreaAdmin;

    /**
     * Each status pair uses 0 for off and 1 for on, mirroring the is_ columns.
     */
    public static final int IS_NOT_ASSIGN = 0;
    public static final int IS_ASSIGN = 1;

    public static final int IS_NOT_APPLY = 0;
    public static final int IS_APPLY = 1;

    public static final int IS_NOT_CONFIRMED = 0;
    public static final int IS_CONFIRMED = 1;

    public static final int IS_NOT_TRADE = 0;
    public static final int IS_TRADE = 1;

    /**
     * Marks whether the row's state has been synced, held in the synced column.
     */
    public static final int NOT_SYNCED = 0;
    public static final int SYNCED = 1;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getEmployeePsId() {
        return employeePsId;
    }

    public void setEmployeePsId(long employeePsId) {
        this.employeePsId = employeePsId;
    }

    public long getShiftPlanPsId() {
        return shiftPlanPsId;
    }

    public void setShiftPlanPsId(long shiftPlanPsId) {
        this.shiftPlanPsId = shiftPlanPsId;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public int getApply() {
        return apply;
    }

    public void setApply(int apply) {
        this.apply = apply;
    }

    public int getConfirm() {
        return confirm;
    }

    public void setConfirm(int confirm) {
        this.confirm = confirm;
    }

    public int getTrade() {
        return trade;
    }

    /**
     * True only for exactly IS_APPLY; an unexpected value such as 2 reads as not applied.
     */
    public boolean isApplied() {
        return this.apply == IS_APPLY;
    }

    public void setTrade(int trade) {
        this.trade = trade;
    }

    public int getSynced() {
        return synced;
    }

    public void setSynced(int synced) {
        this.synced = synced;
    }

    public long getShiftPlanId() {
        return shiftPlanId;
    }

    public void setShiftPlanId(long shiftPlanId) {
        this.shiftPlanId = shiftPlanId;
    }

    public boolean isWorkingAreaAdmin() {
        return isWorkingAreaAdmin;
    }

    public void setWorkingAreaAdmin(boolean workingAreaAdmin) {
        isWorkingAreaAdmin = workingAreaAdmin;
    }

    public long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(long employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * True for every value other than IS_ASSIGN, so 0 and any unexpected value both count as not
     * assigned.
     */
    public boolean isNotAssigned() {
        return getAssign() != ShiftPlanEmployee.IS_ASSIGN;
    }

    public ShiftPlanEmployee() {
    }

    /**
     * Reads follow the write order in writeToParcel; shiftPlanId and isWorkingAreaAdmin are not in
     * the parcel and stay 0 and false.
     */
    protected ShiftPlanEmployee(Parcel in) {
        id = in.readLong();
        employeeId = in.readLong();
        employeePsId = in.readLong();
        shiftPlanPsId = in.readLong();
        assign = in.readInt();
        apply = in.readInt();
        confirm = in.readInt();
        trade = in.readInt();
        synced = in.readInt();
    }


    @Override
    public String toString() {
        // Prints every field except isWorkingAreaAdmin.
        return "ShiftPlanEmployee[" +
                "id: " + id +
                ", employeeId: " + employeeId +
                ", employeePsId: " + employeePsId +
                ", shiftPlanPsId: " + shiftPlanPsId +
                ", assign: " + assign +
                ", shiftPlanId: " + shiftPlanId +
                ", apply: " + apply +
                ", confirm: " + confirm +
                ", trade: " + trade +
                ", synced: " + synced +
                "]";

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field and type for type.
        dest.writeLong(id);
        dest.writeLong(employeeId);
        dest.writeLong(employeePsId);
        dest.writeLong(shiftPlanPsId);
        dest.writeInt(assign);
        dest.writeInt(apply);
        dest.writeInt(confirm);
        dest.writeInt(trade);
        dest.writeInt(synced);
    }

    public static final Creator<ShiftPlanEmployee> CREATOR = new Creator<ShiftPlanEmployee>() {
        @Override
        public ShiftPlanEmployee createFromParcel(Parcel in) {
            return new ShiftPlanEmployee(in);
        }

        @Override
        public ShiftPlanEmployee[] newArray(int size) {
            return new ShiftPlanEmployee[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;

        ShiftPlanEmployee shiftPlanEmployee = (ShiftPlanEmployee) obj;
        // Equality compares the four link ids and ignores id and all flags. An applied and a
        // non-applied copy of the same employee and plan are equal, so a set keeps only one of
        // them.
        if (this.employeeId != shiftPlanEmployee.employeeId) {
            return false;
        }
        if (this.employeePsId != shiftPlanEmployee.employeePsId) {
            return false;
        }
        if (this.shiftPlanPsId != shiftPlanEmployee.shiftPlanPsId) {
            return false;
        }
        if (this.shiftPlanId != shiftPlanEmployee.shiftPlanId) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, keeping the two consistent.
        return Objects.hash(employeeId, employeePsId, shiftPlanPsId, shiftPlanId);
    }


    public static final String TABLE_NAME = "shift_plan_employee";

    public static final String COL_ID = "id";

    public static final String COL_EMPLOYEE_ID = "employee_id";

    public static final String COL_EMPLOYEE_PSID = "employee_psid";

    public static final String COL_SHIFT_PLAN_PSID = "shift_plan_psid";

    /**
     * Status column names begin with is_, while the sync column does not.
     */
    public static final String COL_ASSIGN = "is_assign";

    public static final String COL_APPLY = "is_apply";

    public static final String COL_CONFIRM = "is_confirm";

    public static final String COL_TRADE = "is_trade";

    public static final String COL_SYNCED = "synced";

    /**
     * Local foreign key to the shift plan row, next to the shift_plan_psid server key.
     */
    public static final String COL_SHIFT_PLAN_ID = "shift_plan_id";

}
