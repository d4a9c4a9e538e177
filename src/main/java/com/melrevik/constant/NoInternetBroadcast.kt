/*
 * On each broadcast it receives, it asks Utility.hasConnection and shows a long toast only when
 * that reports no connection. The intent's contents are never read.
 */
package com.melrevik.constant

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast

/**
 * Registered by MyApplicationClass for connectivity changes; tells the user when no network is
 * connected.
 */
class NoInternetBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (!Utility.hasConnection(context)) {
            Toast.makeText(context, "No internet connection", Toast.LENGTH_LONG).show()
        }
    }
}
