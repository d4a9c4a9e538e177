/*
 * Shows a growing list of SendMsgModel records in a RecyclerView, one row per record, with the
 * date and time split out of its sent timestamp and a number taken from suspectNumber. Records
 * arrive only through addData, which appends them and tells RecyclerView about just the new range.
 * onBindViewHolder then hands each record to ViewHolder.bind, which fills the row using this
 * adapter's formatting helpers.
 */
package com.synevo.aspl.adapters

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.synevo.aspl.R
import com.synevo.aspl.model.SendMsgModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SendMsgAdapter(
    private var activity: Activity,
    private var dataList: ArrayList<String>
) :
    RecyclerView.Adapter<SendMsgAdapter.ViewHolder>() {

    private val data: MutableList<SendMsgModel> = mutableListOf()

    /**
     * Returns the input minus its first two characters, so "911234567890" becomes "1234567890"; a
     * two-character input gives "", and a shorter one makes substring throw.
     */
    fun extractMobNumber(inputString: String): String {
        Log.e("m===", "==" + inputString)
        return inputString.substring(2)
    }

    /**
     * Parses the "yyyy-MM-dd HH:mm:ss" form and rewrites only the clock part on a 12-hour clock,
     * so "… 14:05:00" becomes "02:05 PM" (the AM/PM text follows the default locale); any parse
     * failure returns "".
     */
    fun getTimeFromDateAndTime(dateTimeString: String): String {
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

        return try {
            val date: Date = dateTimeFormat.parse(dateTimeString)
            timeFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Same parse as above but keeps only the "yyyy-MM-dd" part; on a parse failure it returns "",
     * so the row shows "Date :- " with nothing after it.
     */
    fun getDateFromDateAndTime(dateTimeString: String): String {
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        return try {
            val date: Date = dateTimeFormat.parse(dateTimeString)
            dateFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SendMsgAdapter.ViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.lay_subreport_list, parent, false)

        return ViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element

        holder.bind(data[position])
    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount(): Int = data.size

    /**
     * Appends to the end and notifies from the old size, so with 10 rows shown, adding 5 notifies
     * positions 10 to 14; rows already present are never replaced or removed.
     */
    fun addData(newData: List<SendMsgModel>) {
        val startPosition = data.size
        data.addAll(newData)
        Log.d("newData===","" + newData.size)
        notifyItemRangeInserted(startPosition, newData.size)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_date: TextView = itemView.findViewById(R.id.tv_date)
        val tv_time: TextView = itemView.findViewById(R.id.tv_time)
        val tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
        val tv_detail: TextView = itemView.findViewById(R.id.tv_detail)
        val tvSuspectNumber: TextView = itemView.findViewById(R.id.tvSuspectNumber)

        fun bind(dataItem: SendMsgModel) {
            // Bind data to views
            tv_date.text = "Date :- ${getDateFromDateAndTime(
                dataItem.sent
            )}"
            tv_time.text = "Time :- ${getTimeFromDateAndTime(
                dataItem.sent
            )}"
            tvUserName.text = dataItem.name.replace("\"","")
            // The number shown is suspectNumber with its first two characters removed, not the raw
            // value.
            tvSuspectNumber.text = extractMobNumber(dataItem.suspectNumber )

            // Every row hides the detail link and the name view, so only the date, time and number
            // are visible.
            tv_detail.visibility = View.GONE
            tvUserName.visibility = View.GONE
        }
    }

}
