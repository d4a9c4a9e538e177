/*
 * Shows a history list that is rebuilt from DBHandler whenever any filter changes. The radio group
 * picks sent or received rows, and the number field and the two date pickers narrow them. onCreate
 * starts ApiCalling.checkAccess. Its reply leads to a getMsisdnList request, whose numbers fill
 * dataList, and the list is rebuilt again. Both adapters receive dataList.
 */
package com.synevo.aspl.activitys

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.synevo.aspl.R
import com.synevo.aspl.adapters.DataAdapter
import com.synevo.aspl.adapters.SendMsgAdapter
import com.synevo.aspl.apiController.ApiCallTask
import com.synevo.aspl.apiController.ApiCalling
import com.synevo.aspl.database.DBHandler
import com.synevo.aspl.databinding.ActivityViewSubReportBinding
import com.dravefen.ApiController.Api
import com.dravefen.ApiController.ApiResponse
import com.melrevik.constant.Utility
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject

/**
 * History: the received results (DataAdapter) or the sent requests (SendMsgAdapter), read from
 * DBHandler and filtered by a from/to date (yyyy-MM-dd) and a number.
 */
class ViewSubReportAct : AppCompatActivity(), ApiResponse {
    private lateinit var binding: ActivityViewSubReportBinding
    var dbHandler: DBHandler? = null
    private val dataList = ArrayList<String>()
    /**
     * Both dates stay empty until the user picks one, and they are passed to the DBHandler reads
     * unchanged.
     */
    private var fromDate = ""
    private var toDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityViewSubReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dbHandler = DBHandler(this)
        // The reply reaches onTaskComplete later, so the first showList below runs while dataList
        // is still empty.
        ApiCalling.checkAccess(this)

        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.rvViewList.layoutManager = LinearLayoutManager(this)
        // Any change of the checked radio button rebuilds the list, possibly with the other
        // adapter.
        binding.radioGroup.setOnCheckedChangeListener { _, _ -> showList() }
        binding.fromDate.setOnClickListener { pickDate(binding.fromDate) { fromDate = it } }
        binding.toDate.setOnClickListener { pickDate(binding.toDate) { toDate = it } }
        binding.edSuspectNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit rereads the database, so typing five digits runs five reads.
            override fun afterTextChanged(s: Editable?) = showList()
        })
        showList()
    }

    /**
     * Opens a picker preset to today. On selection it stores the date through set, shows the same
     * text in the view and rebuilds the list. Calendar months count from zero, so month index 2
     * and day 5 are written as 03 and 05. Locale.US keeps the digits ASCII whatever the device
     * language.
     */
    private fun pickDate(view: TextView, set: (String) -> Unit) {
        val today = Calendar.getInstance()
        DatePickerDialog(this, R.style.DatePickerDialogTheme, { _, year, month, day ->
            val date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)
            set(date)
            view.text = date
            showList()
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun showList() {
        // Both !! in this method throw if the stored user id or mobile is absent, so the method
        // assumes a logged-in session.
        val userId = Utility.get_detail(this, Utility.key.userId)!!
        val number = binding.edSuspectNumber.text.toString()
        // A checked radioButton2 means sent requests. Any other state, including nothing checked,
        // shows received results.
        if (binding.radioButton2.isChecked) {
            // A new adapter is built on every call instead of updating the old one, so the view
            // always shows exactly the latest read.
            val adapter = SendMsgAdapter(this, dataList)
            adapter.addData(dbHandler!!.readMsgHistory(userId, number, fromDate, toDate))
            binding.rvViewList.adapter = adapter
        } else {
            val adapter = DataAdapter(this, dataList)
            val mobile = ApiCalling.getData(Utility.key.mobile, this)!!
            // Only the received branch also filters by the account's stored mobile number.
            adapter.addData(dbHandler!!.readHistory(mobile, userId, number, fromDate, toDate))
            binding.rvViewList.adapter = adapter
        }
    }

    /**
     * Any check_access reply starts getMsisdnList with an empty parameter map. A getMsisdnList
     * reply without a data key is ignored and leaves dataList as it was.
     */
    override fun onTaskComplete(result: JSONObject, type: String, getType: String, isData: Boolean) {
        if (type == "check_access") {
            val task = ApiCallTask(this, "getMsisdnList", "POST", false, Api.getMsisdnList)
            task.execute(Pair(Api.getMsisdnList, mapOf()))
        } else if (type == "getMsisdnList" && result.has("data")) {
            val list = result.getJSONArray("data")
            // Clearing first makes a repeated reply replace the numbers rather than append
            // duplicates. Each entry's msisdn is kept in server order, and getString throws if an
            // entry lacks it.
            dataList.clear()
            for (i in 0 until list.length()) {
                dataList.add(list.getJSONObject(i).getString("msisdn"))
            }
            showList()
        }
    }

    override fun onDone() {
    }

    override fun onVIP() {
    }
}
