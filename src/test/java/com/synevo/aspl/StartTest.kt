/*
 * Covers starting the app. The application class registers a connectivity receiver, and the splash
 * waits three seconds before showing login or, once logged in, the dashboard. Each dashboard menu
 * entry opens its screen, logout removes the socket, and losing connectivity brings a toast.
 */
package com.synevo.aspl

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.melrevik.constant.MyApplicationClass
import com.melrevik.constant.NoInternetBroadcast
import com.synevo.aspl.activitys.Dashboard
import com.synevo.aspl.activitys.ForgotPassword_Act
import com.synevo.aspl.activitys.Login_Act
import com.synevo.aspl.activitys.ProfileAct
import com.synevo.aspl.activitys.Splash_ACT
import com.synevo.aspl.activitys.TrackLocationAct
import com.synevo.aspl.activitys.ViewSubReportAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.AppHost

class StartTest : AppHarness() {
    @Test
    fun bootShowsSplashThenLoginAfterThreeSeconds() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplicationClass)
        val receivers = shadowOf(app).registeredReceivers
        // The receiver is registered by the application itself, before any activity starts, for
        // CONNECTIVITY_ACTION.
        assertTrue(receivers.any { it.broadcastReceiver is NoInternetBroadcast && it.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION) })

        assertTrue(AppHost.boot() is Splash_ACT)
        AppHost.advance(2900)
        assertTrue(AppHost.top is Splash_ACT)
        AppHost.advance(100)
        // Still splash at 2900 ms and login at 3000 ms, so the switch happens in the last 100 ms
        // of the three seconds.
        assertTrue(AppHost.top is Login_Act)
        // "Login" appears twice: once as the title and once as the button.
        assertEquals(listOf("Login", "Mobile", "Password", "Remember me", "Login"), AppHost.screenText())
    }

    @Test
    fun loggedInSplashOpensDashboardAndEachMenuEntryItsScreen() {
        login()
        // Forgets the activities login() opened while the stored login stays, so this boot's
        // splash leads to the dashboard.
        AppHost.reset()
        AppHost.boot()
        AppHost.advance(3000)
        assertTrue(AppHost.top is Dashboard)
        val screens = mapOf(R.id.ll_profile to ProfileAct::class.java, R.id.ll_location to TrackLocationAct::class.java,
            R.id.ll_history to ViewSubReportAct::class.java, R.id.ll_change_pass to ForgotPassword_Act::class.java)
        for ((entry, screen) in screens) {
            click(entry)
            await { screen.isInstance(AppHost.top) }
            AppHost.top.finish()
            // Returning to the dashboard before the next entry makes every click land on the
            // dashboard's menu.
            await { AppHost.top is Dashboard }
        }
        click(R.id.ll_logout)
        await { AppHost.top is Login_Act }
    }

    @Test
    fun logoutDeletesTheSocketLogsOutAndClosesTheSocket() {
        login()
        open<TrackLocationAct>(R.id.ll_location)
        // Opening track location opens one socket for user 7.
        await { server.socketCount("7") == 1 }
        AppHost.top.finish()
        await { AppHost.top is Dashboard }
        // The log is cleared so the order check starts at logout.
        server.calls.clear()
        click(R.id.ll_logout)
        await { AppHost.top is Login_Act }
        assertEquals(listOf("user/delete_socket_connection", "Subuser/logout"), endpoints().take(2))
        // The socket is deleted before logout, and that request carries only the userId.
        assertEquals(mapOf("userId" to "7"), server.calls[0].second)
        assertNull(Dashboard.webSocketClient)
        // The static client is cleared at once, while the server side closes its socket shortly
        // after.
        await { server.socketCount("7") == 0 }
    }

    @Test
    fun connectivityLossTellsTheUser() {
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val broadcast = Intent(ConnectivityManager.CONNECTIVITY_ACTION)
        app.sendBroadcast(broadcast)
        AppHost.runUntil(200) { false }
        // A broadcast while connected shows no toast.
        assertNull(toast())

        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null)
        // With no connected active network and no Wi-Fi or mobile info, the next broadcast counts
        // as a loss.
        connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null)
        app.sendBroadcast(broadcast)
        AppHost.runUntil(200) { false }
        assertEquals("No internet connection", toast())
    }
}
