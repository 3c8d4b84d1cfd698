/*
 * Holds one employee for three routes: Gson fills it from server JSON using the @SerializedName
 * keys and two adapters, EmployeeMapper reads and writes it against the employee table named by
 * the COL_ constants, and Parcelable carries it between Android components. The local row id is
 * transient, so Gson skips it, while the server id lands in psid. The role checks are computed
 * from the three int flags rather than stored.
 */
package com.android.papershiftstempeluhr.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * An employee, as stored in the employee table and as the server sends it. The server's id is
 * the psid; the local row id is never read from or written to JSON. The three admin flags are
 * stored as 0/1 and arrive as JSON booleans: admin is the working-area admin, super_admin the
 * workspace admin and owner the account admin.
 */
public class Employee implements Parcelable {

    /**
     * An employee built from JSON has id 0 until it is set from a stored row; the Parcel still
     * carries it.
     */
    private transient long id;
    @SerializedName("id")
    private long psid;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    /**
     * The JSON key is tablet_pin, while the table column is pin.
     */
    @SerializedName("tablet_pin")
    private String pin;
    /**
     * Stored in the enterprise_psid column, per EmployeeMapper.
     */
    @SerializedName("enterprise_id")
    private long enterpriseId;
    @SerializedName("admin")
    @JsonAdapter(BooleanAsIntAdapter.class)
    private int isWorkingAreaAdmin;
    @SerializedName("super_admin")
    @JsonAdapter(BooleanAsIntAdapter.class)
    private int isWorkspaceAdmin;
    @SerializedName("owner")
    @JsonAdapter(BooleanAsIntAdapter.class)
    private int isAccountAdmin;
    /**
     * An absent JSON key leaves a primitive at its default: false here and for canSelfAssign, 0
     * for the numbers.
     */
    @SerializedName("is_in_location")
    private boolean inLocation;
    /**
     * null until the server has said whether holidays are counted in hours.
     */
    @SerializedName("hour_holidays")
    private Boolean holidayInHours;
    @SerializedName("can_self_assign")
    private boolean canSelfAssign;
    /**
     * IsoDateAsMillisAdapter turns the server's value into this long; the table keeps it in
     * updated_at.
     */
    @SerializedName("updated_at")
    @JsonAdapter(IsoDateAsMillisAdapter.class)
    private long updatedAt;
    /**
     * EmployeeMapper fills these three from the created_at, synced and active columns.
     */
    private long createdAt;
    private int synced;
    private int active;
    @SerializedName("subscription")
    private Subscription subscription;

    public Employee() {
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public int getIsWorkingAreaAdmin() {
        return isWorkingAreaAdmin;
    }

    public void setIsWorkingAreaAdmin(int isWorkingAreaAdmin) {
        this.isWorkingAreaAdmin = isWorkingAreaAdmin;
    }

    public int getIsWorkspaceAdmin() {
        return isWorkspaceAdmin;
    }

    public void setIsWorkspaceAdmin(int isWorkspaceAdmin) {
        this.isWorkspaceAdmin = isWorkspaceAdmin;
    }

    public int getIsAccountAdmin() {
        return isAccountAdmin;
    }

    public void setIsAccountAdmin(int isAccountAdmin) {
        this.isAccountAdmin = isAccountAdmin;
    }

    /**
     * True when any of the three admin flags is 1.
     */
    public boolean isAdminOrSuperOrOwner() {
        // Each flag must be exactly 1, so 0 or any other number counts as not set; for example,
        // flags 0, 0, 1 give true.
        return isWorkingAreaAdmin == 1 || isWorkspaceAdmin == 1 || isAccountAdmin == 1;
    }

    /** A plain employee: neither working-area admin, workspace admin nor account owner. */
    public boolean isEmployeeRole() {
        // The exact negation, so for any employee exactly one of the two checks is true.
        return !isAdminOrSuperOrOwner();
    }

    public boolean isInLocation() {
        return inLocation;
    }

    public void setInLocation(boolean inLocation) {
        this.inLocation = inLocation;
    }

    /**
     * Returns the boxed value, so callers must handle null before unboxing.
     */
    public Boolean isHolidayInHours() {
        return holidayInHours;
    }

    public boolean getCanSelfAssign() {
        return canSelfAssign;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public int getSynced() {
        return synced;
    }

    public void setSynced(int synced) {
        this.synced = synced;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    /**
     * Read order must mirror writeToParcel. The subscription is not carried.
     */
    protected Employee(Parcel in) {
        id = in.readLong();
        psid = in.readLong();
        username = in.readString();
        email = in.readString();
        pin = in.readString();
        enterpriseId = in.readLong();
        isWorkingAreaAdmin = in.readInt();
        isWorkspaceAdmin = in.readInt();
        isAccountAdmin = in.readInt();
        // Booleans travel as ints: 1 reads back as true, and anything else as false.
        inLocation = in.readInt() == 1;
        // readValue and writeValue keep the null case of the boxed Boolean, which an int could not
        // express.
        holidayInHours = (Boolean) in.readValue(Boolean.class.getClassLoader());
        canSelfAssign = in.readInt() == 1;
        updatedAt = in.readLong();
        createdAt = in.readLong();
        synced = in.readInt();
        active = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(psid);
        dest.writeString(username);
        dest.writeString(email);
        dest.writeString(pin);
        dest.writeLong(enterpriseId);
        dest.writeInt(isWorkingAreaAdmin);
        dest.writeInt(isWorkspaceAdmin);
        dest.writeInt(isAccountAdmin);
        dest.writeInt(inLocation ? 1 : 0);
        dest.writeValue(holidayInHours);
        dest.writeInt(canSelfAssign ? 1 : 0);
        dest.writeLong(updatedAt);
        dest.writeLong(createdAt);
        dest.writeInt(synced);
        dest.writeInt(active);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Required by Parcelable; it rebuilds an Employee through the protected Parcel constructor.
     */
    public static final Creator<Employee> CREATOR = new Creator<Employee>() {
        @Override
        public Employee createFromParcel(Parcel in) {
            return new Employee(in);
        }

        @Override
        public Employee[] newArray(int size) {
            return new Employee[size];
        }
    };

    /**
     * The PIN is kept out, since this text goes to the log.
     */
    @Override
    public String toString() {
        // Also leaves out inLocation, holidayInHours, canSelfAssign, createdAt and subscription.
        return "Employee[" +
                "id: " + id +
                ", psid: " + psid +
                ", username: " + username +
                ", email: " + email +
                ", enterpriseId: " + enterpriseId +
                ", isWorkingAreaAdmin: " + isWorkingAreaAdmin +
                ", isWorkspaceAdmin: " + isWorkspaceAdmin +
                ", isAccountAdmin: " + isAccountAdmin +
                ", updatedAt: " + updatedAt +
                ", synced: " + synced +
                ", active: " + active +
                "]";
    }

    /**
     * No column constants exist for inLocation, holidayInHours, canSelfAssign or subscription, and
     * EmployeeMapper reads none of them, so a row-mapped Employee has them at false or null.
     */
    public static final String TABLE_NAME = "employee";
    public static final String COL_ID = "id";
    public static final String COL_PSID = "psid";
    public static final String COL_USERNAME = "username";
    public static final String COL_EMAIL = "email";
    public static final String COL_PIN = "pin";
    /**
     * The column name differs from the field enterpriseId; EmployeeMapper maps one to the other.
     */
    public static final String COL_ENTERPRISE_PSID = "enterprise_psid";
    public static final String COL_SYNCED = "synced";
    public static final String COL_CREATED_AT = "created_at";
    public static final String COL_UPDATED_AT = "updated_at";
    public static final String COL_ACTIVE = "active";
    /**
     * The flag columns are named apart from their fields: is_admin holds isWorkingAreaAdmin,
     * is_super_admin holds isWorkspaceAdmin and is_owner holds isAccountAdmin.
     */
    public static final String COL_IS_ADMIN = "is_admin";
    public static final String COL_IS_OWNER = "is_owner";
    public static final String COL_IS_SUPER_ADMIN = "is_super_admin";
}
