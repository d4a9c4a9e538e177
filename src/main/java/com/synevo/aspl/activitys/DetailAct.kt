/*
 * Shows one record passed as JSON in the "customObject" intent extra, which Gson decodes into
 * DataModel, and lets the user share or copy a text summary of it. Two helpers each parse the sent
 * value as "yyyy-MM-dd HH:mm:ss" and return either the date or a 12-hour time. The summary string
 * is built once in onCreate and feeds both the share and the copy buttons. The ApiResponse
 * callbacks have empty bodies.
 */
package com.synevo.aspl.activitys

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.synevo.aspl.databinding.ActivityDetailBinding
import com.synevo.aspl.model.DataModel
import com.dravefen.ApiController.ApiResponse
import com.melrevik.constant.Utility
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale

class DetailAct : AppCompatActivity(), ApiResponse {
    private lateinit var binding: ActivityDetailBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The !! throws if the activity is started without the "customObject" extra, so the screen
        // cannot open without it.
        val customObjectString = intent.getStringExtra("customObject")!!
        val gson = Gson()
        val detailData = gson.fromJson(customObjectString, DataModel::class.java)
        // Strips every double quote from the name, not just surrounding ones; the shared text below
        // does the same.
        binding.tvName.text = detailData.name.replace("\"","")
        binding.tvLocation.text = detailData.message
        binding.tvNumber.text = detailData.to
        binding.tvDate.text = getDateFromDateAndTime(detailData.sent)
        binding.tvTime.text = getTimeFromDateAndTime(detailData.sent)
        // If the sent value does not parse, both helpers return "", so the Date and Time lines end
        // with nothing after the ":-" markers.
        val text = "Date :- "+getDateFromDateAndTime(detailData.sent)+"\n"+"Time :- "+getTimeFromDateAndTime(detailData.sent)+"\n"+"User Name :- "+detailData.name.replace("\"","")+"\n"+"Location :- "+detailData.message
        binding.btnShare.setOnClickListener {
            // The main layout view, the 0.1f value and the same summary text are handed to
            // Utility.saveBitMap together.
            Utility.saveBitMap(this, binding.mainLayout, 0.1f, text)
        }
        binding.btnCopy.setOnClickListener {
            copyToClipboard(text)
        }
    }
    private fun copyToClipboard(text: String) {
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        clipboardManager.setPrimaryClip(clip)
        Toast.makeText(this, "Text copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * Parsing and formatting both use the default locale. Any input that does not start with the
     * full date-time pattern goes to the catch, which logs the stack trace and returns an empty
     * string.
     */
    fun getDateFromDateAndTime(dateTimeString: String): String? {
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        return try {
            val date = dateTimeFormat.parse(dateTimeString)
            date?.let { dateFormat.format(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Uses the same parse as getDateFromDateAndTime but formats a 12-hour clock with an AM/PM
     * marker. For example, a time part of 14:05:00 gives 02:05 PM in an English locale.
     */
    fun getTimeFromDateAndTime(dateTimeString: String): String? {
        val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())

        return try {
            val date = dateTimeFormat.parse(dateTimeString)
            date?.let { timeFormat.format(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }


    override fun onTaskComplete(result : JSONObject, type:String,getType:String,isData:Boolean) {

    }

    override fun onDone() {

    }

    override fun onVIP() {
    }
}
