/*
 * Tells whether the device has a connected active network. The application context is kept so an
 * instance does not hold on to a screen.
 */
package com.android.papershiftstempeluhr.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Answers questions about the device the app runs on.
 */
public class AndroidService {
    private final Context context;

    public AndroidService(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean hasInternet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network counts as offline.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
