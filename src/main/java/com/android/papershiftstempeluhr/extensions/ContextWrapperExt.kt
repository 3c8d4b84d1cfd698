/*
 * Registers a broadcast receiver using the call that suits the device's API level, and returns
 * whatever registerReceiver returns.
 */
package com.android.papershiftstempeluhr.extensions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build

/**
 * Registers a receiver for the app's own and the system's broadcasts.
 */
fun Context.registerCustomReceiver(receiver: BroadcastReceiver, filter: IntentFilter): Intent? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the receiver is registered as not exported, so broadcasts from other
            // apps cannot reach it.
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(receiver, filter)
        }
