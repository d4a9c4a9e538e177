/*
 * Base for the Robolectric tests. Before each test it resets the server data, the app host and the
 * static dashboard socket. Its helpers boot to login, sign in, open screens and then read views,
 * popups, toasts and called endpoints from whichever activity is on top. All waiting goes through
 * AppHost.runUntil, and await turns a timeout into a failed assertion.
 */
package com.synevo.aspl

import android.app.Activity
import android.widget.TextView
import com.synevo.aspl.activitys.Dashboard
import com.synevo.aspl.activitys.Login_Act
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.AppHost
import stubs.ServiceServer

/** Every test starts the app as Android does, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppHarness {
    val server = ServiceServer.forApp()

    @Before
    fun fresh() {
        server.reset()
        AppHost.reset()
        // Dashboard.webSocketClient is static, so without this a socket from an earlier test would
        // carry over into the next one.
        Dashboard.webSocketClient?.close()
        Dashboard.webSocketClient = null
    }

    /** Boots the app and lets the splash hand over to Login_Act. */
    fun bootToLogin(): Login_Act {
        AppHost.boot()
        // Moves the clock 3000 ms so the splash's delayed hand-over runs. The cast below throws if
        // Login_Act is not on top by then.
        AppHost.advance(3000)
        return AppHost.top as Login_Act
    }

    fun typeLogin(mobile: String, password: String) {
        bootToLogin()
        text(R.id.edMobile, mobile)
        text(R.id.ed_password, password)
        click(R.id.tv_login)
    }

    /** Logs in and lets the chat history fetched behind the Dashboard arrive. */
    fun login(mobile: String = "9876543210", password: String = "secret12") {
        typeLogin(mobile, password)
        await { AppHost.top is Dashboard }
        settle()
    }

    /** From the Dashboard, opens a menu entry and waits until its screen is on top. */
    inline fun <reified T : Activity> open(entry: Int): T {
        click(entry)
        await { AppHost.top is T }
        return AppHost.top as T
    }

    /**
     * Fails the test when runUntil returns false, meaning the condition never became true within
     * its limit.
     */
    fun await(condition: () -> Boolean) = assertTrue(AppHost.runUntil(condition = condition))

    /** Lets the app's pending requests finish. */
    fun settle() = AppHost.runUntil(800) { false }

    fun click(id: Int) = view<android.view.View>(id).performClick()

    fun text(id: Int, value: String) = view<TextView>(id).setText(value)

    /**
     * Searches only the top activity, so views in a dialog or on a covered screen are not found.
     */
    fun <T : android.view.View> view(id: Int): T = AppHost.top.findViewById(id)

    /** The message of the newest failure popup showing. */
    fun popupMessage(): String? =
        AppHost.dialogs().mapNotNull { it.findViewById<TextView>(R.id.tv_message) }.lastOrNull()?.text?.toString()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * Only the endpoint names of the recorded calls, in recorded order, which is what the tests
     * compare.
     */
    fun endpoints() = server.calls.map { it.first }
}
