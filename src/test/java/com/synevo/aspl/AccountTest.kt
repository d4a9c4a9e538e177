/*
 * Runs account flows end to end through AppHarness. Each test logs in, drives the dashboard menu
 * and checks which endpoints were called, which field errors appear and which popup or toast is
 * shown. To reach each branch of the access check, tests change server-side state directly: the
 * token, the user's active flag, the expiry date or the stored user id. Password changes are also
 * verified against the server's user record.
 */
package com.synevo.aspl

import android.widget.EditText
import android.widget.TextView
import com.melrevik.constant.Utility
import com.synevo.aspl.activitys.Dashboard
import com.synevo.aspl.activitys.ForgotPassword_Act
import com.synevo.aspl.activitys.Login_Act
import com.synevo.aspl.activitys.ProfileAct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import stubs.AppHost

class AccountTest : AppHarness() {
    /**
     * The first user in the server data. Tests change its fields so the next access check sees
     * different state.
     */
    private fun user() = server.data.getJSONArray("users").getJSONObject(0)

    /**
     * Profile starts with an access check, so any refused check shows up as a return to Login_Act.
     */
    private fun profileBouncesToLogin() {
        click(R.id.ll_profile)
        await { AppHost.top is Login_Act }
    }

    @Test
    fun profileShowsTheStoredDetailsAfterTheAccessCheck() {
        login()
        open<ProfileAct>(R.id.ll_profile)
        // Waits for the check request before reading the fields. The expected values are compared
        // in the same order as the ids listed.
        await { "Subuser/check_access" in endpoints() }
        assertEquals(listOf("Asha", "Rao", "9876543210", "asha.rao@example.com", "9123456780"),
            listOf(R.id.firstName, R.id.lastName, R.id.mobileNumber, R.id.ed_email, R.id.ed_parent_mobile_number)
                .map { view<TextView>(it).text.toString() })
    }

    @Test
    fun changePasswordChecksTheFormThenChangesItAndTheNewOneLogsIn() {
        login()
        val screen = open<ForgotPassword_Act>(R.id.ll_change_pass)
        await { "Subuser/check_access" in endpoints() }
        val password = view<EditText>(R.id.ed_password)
        val confirm = view<EditText>(R.id.ed_c_password)
        // Clears the recorded calls before each click, so the returned list holds only what that
        // submit caused. Every submit makes a check_access call, even with an invalid form, so
        // waiting for it works for each case.
        fun submit(first: String, second: String): List<String> {
            text(R.id.ed_password, first)
            text(R.id.ed_c_password, second)
            server.calls.clear()
            click(R.id.tv_submit)
            await { "Subuser/check_access" in endpoints() }
            settle()
            return endpoints()
        }
        // Each invalid form stops after the access check. The cases are an empty password, an
        // empty confirmation, a 5-character pair below the 6 minimum and two different values.
        val checkOnly = listOf("Subuser/check_access")
        assertEquals(checkOnly, submit("", ""))
        assertEquals("Enter Password", password.error)
        assertEquals(checkOnly, submit("newpass1", ""))
        assertEquals("Enter confirm password", confirm.error)
        assertEquals(checkOnly, submit("short", "short"))
        assertEquals("The Password field must be at least 6 characters in length", confirm.error)
        assertEquals(checkOnly, submit("newpass1", "newpass2"))
        assertEquals("Password doesn't match", popupMessage())

        // Resubmitting the current password is refused with a popup, and the screen stays open.
        submit("secret12", "secret12")
        assertEquals("The new password must differ from the current one", popupMessage())
        assertFalse(screen.isFinishing)

        // A valid new password returns to Dashboard and is stored in the user record. Logging out
        // and back in with it shows the server now accepts it.
        text(R.id.ed_password, "newpass1")
        text(R.id.ed_c_password, "newpass1")
        click(R.id.tv_submit)
        await { AppHost.top is Dashboard }
        assertEquals("newpass1", user().getString("password"))
        click(R.id.ll_logout)
        await { AppHost.top is Login_Act }
        text(R.id.ed_password, "newpass1")
        click(R.id.tv_login)
        await { AppHost.top is Dashboard }
    }

    @Test
    fun expiredTokenAndInactiveAccountReturnToLoginWithAToast() {
        login()
        // Overwriting the stored token makes the next access check fail as expired.
        Utility.save_detail(hashMapOf(Utility.token to "expired-token"), AppHost.top)
        profileBouncesToLogin()
        assertEquals("Token Time Expire.", toast())

        // Logs in again, because the first bounce left the app on Login_Act.
        login()
        user().put("active", false)
        profileBouncesToLogin()
        assertEquals("Inactive", toast())
    }

    @Test
    fun expiredAccountReturnsToLoginWithTheExpiryPopup() {
        login()
        // An expiry date in the past makes the check answer with the expiry popup instead of a
        // toast.
        user().put("expiryDate", "2020-01-01")
        profileBouncesToLogin()
        await { popupMessage() == "Your account has been expired please contact to admin for activation." }
    }

    @Test
    fun refusedAccessCheckReturnsToLogin() {
        login()
        // Replacing the stored user id makes the server refuse the check with Access denied.
        Utility.save_detail(hashMapOf(Utility.key.userId to "8"), AppHost.top)
        profileBouncesToLogin()
        assertEquals("Access denied", toast())
    }

    @Test
    fun serverDownOrAnErrorStatusShowsInternalServerError() {
        login()
        // Covers two failure paths: one endpoint failing, and then the whole server down. Both end
        // in the same popup.
        server.failing.add("Subuser/check_access")
        click(R.id.ll_profile)
        await { popupMessage() == "Internal Server Error" }
        // Dismisses the popup and closes the profile screen, so the second attempt starts again
        // from Dashboard.
        AppHost.dialogs().forEach { it.dismiss() }
        AppHost.top.finish()
        await { AppHost.top is Dashboard }
        server.down = true
        click(R.id.ll_profile)
        await { popupMessage() == "Internal Server Error" }
    }
}
