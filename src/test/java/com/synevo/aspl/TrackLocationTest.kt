/*
 * Exercises the track-location screen: limits and operators come from the server, and the number
 * field keeps its 91 prefix. The tests check what a submitted number sends over the socket and
 * stores locally, the prefix one operator adds, the rejection of short and VIP numbers, and a
 * disabled submit when no requests remain. openTrackLocation waits until the spinner holds three
 * operators and the remaining text is set, since both come from server replies, before any test
 * acts. Its mobile parameter picks the account that logs in.
 */
package com.synevo.aspl

import android.widget.Spinner
import android.widget.TextView
import com.synevo.aspl.activitys.Dashboard
import com.synevo.aspl.activitys.TrackLocationAct
import com.synevo.aspl.database.DBHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.AppHost

class TrackLocationTest : AppHarness() {
    private fun openTrackLocation(mobile: String = "9876543210"): TrackLocationAct {
        login(mobile)
        val screen = open<TrackLocationAct>(R.id.ll_location)
        // Both conditions must hold, because the operator list and the limit arrive in separate
        // replies.
        await { view<Spinner>(R.id.spinner).adapter?.count == 3 && view<TextView>(R.id.tvRemainMessage).text.isNotEmpty() }
        return screen
    }

    private fun submit(number: String) {
        text(R.id.mobileNumber, number)
        click(R.id.tv_submit)
    }

    @Test
    fun limitsAndOperatorsComeFromTheServerAndTheNumberKeepsItsPrefix() {
        openTrackLocation()
        assertEquals("Daily Limit: 5", view<TextView>(R.id.tvDailyLimit).text.toString())
        assertEquals("Remaining Messages: 5", view<TextView>(R.id.tvRemainMessage).text.toString())
        val spinner = view<Spinner>(R.id.spinner)
        assertEquals(listOf("Airtel", "Vodafone", "Jio"), (0 until 3).map { spinner.adapter.getItem(it) })
        assertEquals("91", view<TextView>(R.id.mobileNumber).text.toString())
        text(R.id.mobileNumber, "98")
        // Setting "98" leaves "91", so the field does not take text that drops the prefix.
        assertEquals("91", view<TextView>(R.id.mobileNumber).text.toString())
    }

    @Test
    fun aPlainNumberReachesTheSocketAndCountsAgainstTheLimit() {
        val screen = openTrackLocation()
        submit("919812345678")
        await { server.socketRequests.size == 1 }
        val sent = server.socketRequests[0]
        // The first spinner item sends operator_id 1, with the number unchanged, inside a
        // brace-form string.
        assertEquals("{mobile=919812345678,operator_id=1}", sent.getString("msg"))
        // rec is the parent number stored at login, recDevice the parent's device id, and
        // senderDevice the ANDROID_ID AppHost sets at boot.
        assertEquals("9123456780", sent.getString("rec"))
        assertEquals("parent-device-3", sent.getString("recDevice"))
        assertEquals("5f2c9a7d41e0b386", sent.getString("senderDevice"))
        val stored = DBHandler(screen).readMsgHistory("7", "", "", "")
        // The local store keeps the full number, 91 included.
        assertEquals(listOf("919812345678"), stored.map { it.suspectNumber })

        await { AppHost.dialogs().any { it.findViewById<TextView>(R.id.tvOk) != null } }
        AppHost.dialogs().last().findViewById<TextView>(R.id.tvOk).performClick()
        await { AppHost.top is Dashboard }
        open<TrackLocationAct>(R.id.ll_location)
        // Reopening shows 5 - 1 = 4, counted by the server from the socket request.
        await { view<TextView>(R.id.tvRemainMessage).text.toString() == "Remaining Messages: 4" }
    }

    @Test
    fun vodafoneNumbersCarryCel() {
        openTrackLocation()
        AppHost.advance(100) // a frame passes: the spinner lays out its new items
        // The second item gives operator_id 2, and its numbers gain a "CEL " prefix.
        view<Spinner>(R.id.spinner).setSelection(1, false)
        settle()
        submit("919812345678")
        await { server.socketRequests.size == 1 }
        assertEquals("{mobile=CEL 919812345678,operator_id=2}", server.socketRequests[0].getString("msg"))
    }

    @Test
    fun shortAndVipNumbersSendNothingAndLeaveNoProgressShowing() {
        openTrackLocation()
        // Eight digits after 91 are too few, so nothing is sent and no dialog stays showing.
        submit("91981234")
        settle()
        assertEquals(emptyList<Any>(), AppHost.dialogs())
        submit("919999999999")
        await { popupMessage() == "Number is blocked by Admin due to VIP Number" }
        settle()
        assertEquals(0, server.socketRequests.size)
        // A VIP number is refused before the parent device id is ever asked for.
        assertFalse("user/get_parent_deviceid" in endpoints())
        AppHost.dialogs().single().findViewById<TextView>(R.id.btn_ok).performClick()
        // Dismissing the popup leaves no dialog showing.
        assertEquals(emptyList<Any>(), AppHost.dialogs())
    }

    @Test
    fun noRequestsLeftDisablesSubmit() {
        // This account has no requests left, so submit is disabled and the screen stays open.
        openTrackLocation("9000000003")
        assertEquals("Remaining Messages: 0", view<TextView>(R.id.tvRemainMessage).text.toString())
        assertFalse(view<TextView>(R.id.tv_submit).isEnabled)
        assertTrue(AppHost.top is TrackLocationAct)
    }
}
