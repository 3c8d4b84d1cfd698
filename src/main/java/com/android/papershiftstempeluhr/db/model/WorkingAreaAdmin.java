/*
 * Holds the logged-in user in two forms: the server's login answer, decoded by Gson, and the
 * locally stored admin row. The stored part is the identity, contact data, PIN, session key,
 * company and current location, together with their times. The server-only part has getters but no
 * setters, so only Gson fills it. An object built in code keeps false, 0 or null there.
 */
package com.android.papershiftstempeluhr.db.model;

import com.google.gson.annotations.SerializedName;

/**
 * The user who logs in, as stored in the admin table and as the server sends it in the login
 * answer. The server's id is the psid; the local row id is never read from or written to JSON.
 * isWorkingAreaAdmin, the subscription, the setup and 2FA flags and the days left come only from
 * the server and are not stored in the table.
 */
public class WorkingAreaAdmin {

    /**
     * transient makes Gson skip this field, which is how the local id stays out of JSON.
     */
    private transient long id;
    @SerializedName("id")
    private long psid;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    /**
     * The JSON key is tablet_pin, while the table column is pin (COL_PIN).
     */
    @SerializedName("tablet_pin")
    private String pin;
    /**
     * The JSON key and the column COL_SESSION_KEY share the name session_key.
     */
    @SerializedName("session_key")
    private String sessionKey;
    /**
     * Arrives from the server under enterprise_id, while the table column is enterprise_psid.
     */
    @SerializedName("enterprise_id")
    private long enterpriseId;
    private long currentLocationId;
    private long createdAt;
    private long updatedAt;
    @SerializedName("is_admin")
    private boolean isWorkingAreaAdmin;
    /**
     * Decoded from a nested object into Subscription. It stays null when the answer has no
     * subscription key.
     */
    @SerializedName("subscription")
    private Subscription subscription;
    @SerializedName("is_setup_required")
    private boolean isSetupRequired;
    @SerializedName("is_2fa_required")
    private boolean is2faRequired;
    /**
     * Stays 0 when the answer has no days_left, which is the same as an explicit 0.
     */
    @SerializedName("days_left")
    private int daysLeft;

    public WorkingAreaAdmin() {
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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public long getEnterpriseId() {
        return enterpriseId;
    }

    public void setEnterpriseId(long enterpriseId) {
        this.enterpriseId = enterpriseId;
    }

    public long getCurrentLocationId() {
        return currentLocationId;
    }

    public void setCurrentLocationId(long currentLocationId) {
        this.currentLocationId = currentLocationId;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * This getter and the next four have no setters, so their values change only when Gson sets
     * the fields.
     */
    public boolean getIsWorkingAreaAdmin() {
        return isWorkingAreaAdmin;
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public boolean getIsSetupRequired() {
        return isSetupRequired;
    }

    public boolean getIs2faRequired() {
        return is2faRequired;
    }

    public int getDaysLeft() {
        return daysLeft;
    }

    /**
     * The PIN and the session key are kept out, since this text goes to the log.
     */
    @Override
    public String toString() {
        return "WorkingAreaAdmin[" +
                "id: " + id +
                ", psid: " + psid +
                ", username: " + username +
                ", email: " + email +
                ", phone: " + phone +
                ", enterpriseId: " + enterpriseId +
                ", currentLocationId: " + currentLocationId +
                ", createdAt: " + createdAt +
                ", updatedAt: " + updatedAt +
                "]";
    }

    public static final String TABLE_NAME = "admin";
    public static final String COL_ID = "id";
    public static final String COL_PSID = "psid";
    /**
     * The username field is stored in the column called name.
     */
    public static final String COL_NAME = "name";
    public static final String COL_PIN = "pin";
    public static final String COL_EMAIL = "email";
    public static final String COL_PHONE = "phone";
    public static final String COL_SESSION_KEY = "session_key";
    public static final String COL_ENTERPRISE_PSID = "enterprise_psid";
    public static final String COL_CREATED_AT = "created_at";
    public static final String COL_UPDATED_AT = "updated_at";
    /**
     * currentLocationId is kept in the column current_location_psid.
     */
    public static final String COL_CURRENT_LOCATION_PSID = "current_location_psid";
    /**
     * last_synced_at has no field in this class.
     */
    public static final String COL_LAST_SYNCED_AT = "last_synced_at";
}
