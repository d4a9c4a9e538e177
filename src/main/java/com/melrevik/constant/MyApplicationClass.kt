/*
 * Publishes the app instance statically and keeps a connectivity-change receiver registered for
 * the app's lifetime.
 */
package com.melrevik.constant

import android.app.Application
import android.content.IntentFilter
import android.net.ConnectivityManager

class MyApplicationClass : Application() {
    override fun onCreate() {
        super.onCreate()
        intance = this

        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(internetAlert, intentFilter)
    }

    override fun onTerminate() {
        super.onTerminate()
        unregisterReceiver(internetAlert)
    }

    companion object {
        /**
         * Stays null until onCreate runs, so anything reading it earlier gets null.
         */
        var intance: MyApplicationClass? = null
    }

    /**
     * Created along with the object, so it already exists when onCreate registers it.
     */
    var internetAlert = NoInternetBroadcast()

}
