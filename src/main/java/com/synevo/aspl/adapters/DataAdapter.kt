package com.synevo.aspl.adapters

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.synevo.aspl.R
import com.synevo.aspl.activitys.DetailAct
import com.synevo.aspl.model.HistoryModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * dataList holds the keywords that may come right before a suspect number in a message body.
 */
class DataAdapter(
    private var activity: Activity,
    private var dataList: ArrayList<String>
) :
    RecyclerView.Adapter<DataAdapter.ViewHolder>() {

    private val data: MutableList<HistoryModel> = mutableListOf()

    /**
     * Returns the 12 digits after the first keyword in dataList order that matches, or "" if none.
     * For example, with keyword "call", "CALL   919876543210" gives "919876543210".
     */
    fun extractMobNumber(inputString: String): String {
        var mobileFromMsg = ""
        // Collapsing whitespace lets a keyword and its number match across newlines or repeated
        // spaces, since the pattern allows exactly one space between them.
        val trimmedString =
            inputString.replace("\\s+".toRegex(), " ").trim()

        Log.e("m===", "==" + inputString)

        // Keep the first 12-digit number that follows one of the keywords
        for (i in dataList) {
            // The trailing \b rejects longer digit runs, so a 13-digit number never yields its
            // first 12.
            val pattern = Pattern.compile("\\b" + i.lowercase() + "\\s(\\d{12})\\b")

            // Both the pattern and the text are lowercased, so keywords match regardless of case.
            val m1: Matcher = pattern.matcher(trimmedString.lowercase())

            // Once a number is found, later keywords cannot replace it, so the order of dataList
            // decides which one wins.
            if (m1.find() && mobileFromMsg.length == 0) {
                mobileFromMsg = m1.group(1).toString()
            }
        }
        Log.e("m==111=", "==" + mobileFromMsg)

        return mobileFromMsg

    }

    /**
     * Returns "" when the input is not in yyyy-MM-dd HH:mm:ss form. For example, 14:07:00 becomes
     * "02:07 PM", and the AM/PM text follows the device locale.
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
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataAdapter.ViewHolder {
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

    fun addData(newData: List<HistoryModel>) {
        // The start is read before addAll, so the notified range covers only the appended rows. An
        // empty list notifies zero rows.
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

        fun bind(dataItem: HistoryModel) {
            // Bind data to views
            tv_date.text = "Date :- ${getDateFromDateAndTime(
                dataItem.sent
            )}"
            tv_time.text = "Time :- ${getTimeFromDateAndTime(
                dataItem.sent
            )}"
            // Double quotes are stripped from the name before it is shown.
            tvUserName.text = dataItem.name.replace("\"","")
            tvSuspectNumber.text = extractMobNumber(dataItem.message)
            tv_detail.setOnClickListener {
                val intent = Intent(activity, DetailAct::class.java)

                // Create a Gson instance
                val gson = Gson()

                // Convert the custom object to JSON string
                val objectJson = gson.toJson(dataItem)
                // Pass the JSON string through intent
                intent.putExtra("customObject", objectJson)

                activity.startActivity(intent)
            }
        }
    }

}
