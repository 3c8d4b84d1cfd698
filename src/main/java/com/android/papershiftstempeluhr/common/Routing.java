package com.android.papershiftstempeluhr.common;

import android.content.Intent;

/**
 * Screens that can send the user back to the login screen.
 */
public interface Routing {
    Intent getLoginActivity();
}
