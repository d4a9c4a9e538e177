/*
 * Drives the history screen and checks what its list binds, how the date pickers and number field
 * narrow it, what the sent tab shows after a location request, the detail screen's copy and share
 * actions, and a database upgrade. openHistory logs in and opens the screen from the dashboard
 * entry. It waits until the msisdn list request is in the server's log before reading rows. rows()
 * binds every adapter position into a fresh holder instead of reading the list's children, so it
 * sees all rows whether or not they are laid out.
 */
package com.synevo.aspl

import android.app.DatePickerDialog
import android.content.ClipboardManager
import android.content.DialogInterface
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synevo.aspl.activitys.Dashboard
import com.synevo.aspl.activitys.DetailAct
import com.synevo.aspl.activitys.TrackLocationAct
import com.synevo.aspl.activitys.ViewSubReportAct
import com.synevo.aspl.database.DBHandler
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowMediaScannerConnection
import stubs.AppHost

class HistoryTest : AppHarness() {
    /**
     * The row fields read, in this order. rows() drops any that are not visible, so a row's list
     * can hold fewer than four texts.
     */
    private val ids = intArrayOf(R.id.tvUserName, R.id.tvSuspectNumber, R.id.tv_date, R.id.tv_time)

    private fun openHistory(): ViewSubReportAct {
        login()
        val history = open<ViewSubReportAct>(R.id.ll_history)
        // Waiting on the server's endpoint log, not on a view, means every check runs after the
        // keyword list was requested.
        await { "msisdn/get_msisdn_list" in endpoints() }
        settle()
        return history
    }

    /** Each row of the list as it is bound: the texts of its visible fields. */
    private fun rows(): List<List<String>> {
        val list = view<RecyclerView>(R.id.rv_view_list)
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(list, 0)
            adapter.bindViewHolder(holder, i)
            ids.map { holder.itemView.findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        }
    }

    private fun pick(field: Int, year: Int, month: Int, day: Int) {
        click(field)
        // The click just opened a picker, and the newest showing DatePickerDialog is that one.
        val picker = AppHost.dialogs().filterIsInstance<DatePickerDialog>().last()
        // DatePicker months run from zero, so pick(field, 2025, 3, 1) passes 2 for March.
        picker.updateDate(year, month - 1, day)
        // The date reaches the screen only through the positive button, as when a person confirms
        // the dialog.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    @Test
    fun historyListsTheFetchedRowsWithTheNumberAfterAKeyword() {
        openHistory()
        assertEquals(listOf(
            listOf("Ravi Kumar", "919812345678", "Date :- 2025-03-10", "Time :- 02:07 PM"),
            listOf("Sunita", "919811111111", "Date :- 2025-06-02", "Time :- 09:30 AM")), rows())
    }

    @Test
    fun dateAndNumberFiltersNarrowTheList() {
        openHistory()
        pick(R.id.fromDate, 2025, 3, 1)
        // A from-date of 2025-03-01 alone keeps both rows, since 2025-03-10 and 2025-06-02 both
        // fall on or after it.
        assertEquals(2, rows().size)
        pick(R.id.toDate, 2025, 3, 31)
        // The picked date comes back zero-padded as yyyy-MM-dd.
        assertEquals("2025-03-31", view<TextView>(R.id.toDate).text.toString())
        // A to-date of 2025-03-31 then drops the June row.
        assertEquals(listOf("Ravi Kumar"), rows().map { it[0] })
        // The ten digits without the 91 still match 919812345678, so this filter matches part of a
        // number.
        text(R.id.ed_suspect_number, "9812345678")
        assertEquals(listOf("Ravi Kumar"), rows().map { it[0] })
        text(R.id.ed_suspect_number, "9000000000")
        assertEquals(emptyList<List<String>>(), rows())
    }

    @Test
    fun sentListShowsWhatTrackLocationStored() {
        login()
        open<TrackLocationAct>(R.id.ll_location)
        await { view<TextView>(R.id.tvRemainMessage).text.isNotEmpty() }
        text(R.id.mobileNumber, "919812345678")
        click(R.id.tv_submit)
        await { server.socketRequests.size == 1 }
        AppHost.top.finish()
        await { AppHost.top is Dashboard }
        open<ViewSubReportAct>(R.id.ll_history)
        settle()
        click(R.id.radioButton2)
        // The stored row carries the day it was sent, so the expected date is today in the same
        // format.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        // The sent row shows the number without its 91: 919812345678 appears as 9812345678.
        assertEquals(listOf("9812345678", "Date :- $today"), rows().single().subList(0, 2))
    }

    @Test
    fun detailShowsTheRowCopiesItsTextAndSharesAWatermarkedPicture() {
        openHistory()
        val list = view<RecyclerView>(R.id.rv_view_list)
        val holder = list.adapter!!.createViewHolder(list, 0)
        list.adapter!!.bindViewHolder(holder, 0)
        holder.itemView.findViewById<TextView>(R.id.tv_detail).performClick()
        await { AppHost.top is DetailAct }
        assertEquals("Ravi Kumar", view<TextView>(R.id.tv_name).text.toString())
        // The detail shows the logged-in mobile, not the row's suspect number.
        assertEquals("9876543210", view<TextView>(R.id.tv_number).text.toString())
        assertEquals("02:07 PM", view<TextView>(R.id.tv_time).text.toString())

        click(R.id.btnCopy)
        val clipboard = AppHost.top.getSystemService(ClipboardManager::class.java)
        // The copied text joins the date, time, user name and location lines with newlines.
        assertEquals("Date :- 2025-03-10\nTime :- 02:07 PM\nUser Name :- Ravi Kumar\n" +
            "Location :- MOB 919812345678 LAT 28.6139 LONG 77.2090 Connaught Place, New Delhi",
            clipboard.primaryClip!!.getItemAt(0).text.toString())

        // As in vodafoneNumbersCarryCel, a frame passes before the share.
        AppHost.advance(100)
        click(R.id.btnShare)
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AS")
        val picture = folder.listFiles()!!.single()
        assertTrue(picture.length() > 0)
        // Sharing writes exactly one picture into Pictures/AS and hands only that path to the
        // media scanner.
        assertEquals(setOf(picture.absolutePath), ShadowMediaScannerConnection.getSavedPaths())
    }

    @Test
    fun databaseUpgradeRecreatesBothTables() {
        login()
        val db = DBHandler(AppHost.top)
        db.onUpgrade(db.writableDatabase, 1, 2)
        // Login stores history rows, so a zero sum of both tables' rows shows the upgrade emptied
        // both.
        assertEquals(0, db.readHistory("9876543210", "7", "", "", "").size + db.readMsgHistory("7", "", "", "").size)
    }
}
