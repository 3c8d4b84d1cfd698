package com.android.papershiftstempeluhr.db.model;

import com.google.gson.annotations.SerializedName;

/**
 * The company's plan as the server sends it with the logged-in admin.
 */
public class Subscription {
    @SerializedName("max_users")
    private int maxUsers;
    @SerializedName("enforce_payment")
    private boolean enforcePayment;

    public Subscription() {
    }

    public int getMaxUsers() {
        return maxUsers;
    }

    public boolean getEnforcePayment() {
        return enforcePayment;
    }
}
