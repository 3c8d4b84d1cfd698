package com.android.papershiftstempeluhr.api.model;

import com.android.papershiftstempeluhr.db.model.WorkingAreaAdmin;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of a login: the new session key and the user who logged in (key "admin").
 */
public class LoginResponse {
    @SerializedName("session_key")
    private String sessionKey;
    @SerializedName("admin")
    private WorkingAreaAdmin admin;

    public String getSessionKey() {
        return sessionKey;
    }

    public WorkingAreaAdmin getAdmin() {
        return admin;
    }
}
