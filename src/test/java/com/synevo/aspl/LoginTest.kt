package com.synevo.aspl

import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import com.melrevik.constant.Utility
import com.synevo.aspl.activitys.Dashboard
import com.synevo.aspl.activitys.Login_Act
import com.synevo.aspl.database.DBHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stubs.AppHost

class LoginTest : AppHarness() {
    @Test
    fun goodLoginStoresTheUserFetchesHistoryDeletesItAndOpensDashboard() {
        login()
        val app = RuntimeEnvironment.getApplication()
        assertEquals("7", Utility.get_detail(app, Utility.key.userId))
        assertEquals("Asha", Utility.get_detail(app, Utility.key.firstName))
        assertEquals("9123456780", Utility.get_detail(app, Utility.key.pNumber))
        assertEquals("5", Utility.get_detail(app, Utility.key.dailyLimit))
        val rows = DBHandler(app).readHistory("9876543210", "7", "", "", "")
        assertEquals(listOf("101", "102"), rows.map { it.dataId })
        assertEquals("9812345678", rows[0].msisdn)
        await { "Subuser/delete_child_chat_history" in endpoints() }
        // The ids of the fetched rows go back comma-joined in one call: rows 101 and 102 give
        // "101,102".
        assertEquals("101,102", server.calls.last { it.first == "Subuser/delete_child_chat_history" }.second["id"])
        assertTrue(AppHost.top is Dashboard)
        val token = Utility.get_detail(app, Utility.token)!!
        // No log line may carry the session token or the password.
        assertEquals(emptyList<String>(), ShadowLog.getLogs().map { it.msg }.filter { token in it || "secret12" in it })
    }

    @Test
    fun failedHistoryFetchStillOpensDashboard() {
        // The history fetch gets HTTP 500, yet login must still reach the dashboard.
        server.failing.add("Subuser/get_child_chat_history")
        login()
        assertTrue(AppHost.top is Dashboard)
    }

    @Test
    fun formChecksStopTheLoginBeforeAnyRequest() {
        val login = bootToLogin()
        settle()
        // Calls made while booting, such as the version check, are cleared, so the last assertion
        // sees only what the login clicks sent.
        server.calls.clear()
        val mobile = login.findViewById<EditText>(R.id.edMobile)
        val password = login.findViewById<EditText>(R.id.ed_password)
        click(R.id.tv_login)
        assertEquals("Enter Mobile", mobile.error)
        text(R.id.edMobile, "98765")
        click(R.id.tv_login)
        // The length check follows the empty check: five digits fail here, and ten pass on the
        // next click.
        assertEquals("Mobile length not valid", mobile.error)
        text(R.id.edMobile, "9876543210")
        click(R.id.tv_login)
        assertEquals("Enter password", password.error)
        settle()
        // Each form error stops the login before it reaches the server.
        assertEquals(emptyList<String>(), endpoints())
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        typeLogin("9876543210", "wrong-one")
        await { popupMessage() == "Invalid mobile number or password" }
        // A failed login leaves the login screen on top.
        assertTrue(AppHost.top is Login_Act)
    }

    @Test
    fun rememberMeFillsInTheStoredMobileAndPassword() {
        login()
        click(R.id.ll_logout)
        await { AppHost.top is Login_Act }
        assertEquals("9876543210", view<EditText>(R.id.edMobile).text.toString())
        // With remember-me on, logging out refills both fields.
        assertEquals("secret12", view<EditText>(R.id.ed_password).text.toString())

        click(R.id.checkRememberMe)
        AppHost.open(Intent(AppHost.top, Login_Act::class.java))
        // Once remember-me is unticked, a fresh login screen starts with an empty mobile.
        assertEquals("", view<EditText>(R.id.edMobile).text.toString())
    }

    @Test
    fun messageExtraShowsItsPopup() {
        bootToLogin()
        AppHost.open(Intent(AppHost.top, Login_Act::class.java).putExtra("msg", "Please log in again"))
        assertEquals("Please log in again", popupMessage())
    }

    @Test
    fun firebaseIsAskedForATokenAndLoginGoesOnWithout() {
        bootToLogin()
        // A condition that never holds runs three seconds of looper and real time, leaving
        // Firebase time to answer, and still no token is stored.
        AppHost.runUntil(3000) { false }
        assertNull(Utility.getFcmToken(AppHost.top))
        assertEquals(1, com.google.firebase.FirebaseApp.getApps(AppHost.top).size)
        // An empty form is submitted first, and the form checks stop it.
        click(R.id.tv_login)
        text(R.id.edMobile, "9876543210")
        text(R.id.ed_password, "secret12")
        click(R.id.tv_login)
        await { AppHost.top is Dashboard }
        // Without a token, the login request still goes out, with an empty firebaseToken field.
        assertEquals("", server.calls.first { it.first == "Subuser/login" }.second["firebaseToken"])
    }

    @Test
    fun versionCheckPromptsOnlyWhenTheServerHasAnotherVersion() {
        bootToLogin()
        await { "app/version" in endpoints() }
        settle()
        // The first boot's version check brings no prompt.
        assertNull(updatePrompt())

        // The server now reports another version, so the next login screen must prompt.
        server.data.getJSONObject("app_version").put("new_version", "1.4")
        val login = AppHost.open(Intent(AppHost.top, Login_Act::class.java))
        await { updatePrompt() != null }
        updatePrompt()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // Declining the update finishes the login screen.
        await { login.isFinishing }
    }

    /**
     * Finds the update prompt among the showing dialogs by its title.
     */
    private fun updatePrompt() =
        AppHost.dialogs().filterIsInstance<AlertDialog>().lastOrNull { shadowOf(it).title?.toString() == "App Update" }
}
