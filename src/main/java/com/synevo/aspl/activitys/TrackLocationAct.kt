package com.synevo.aspl.activitys

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.synevo.aspl.R
import com.synevo.aspl.adapters.CustomSpinnerAdapter
import com.synevo.aspl.apiController.ApiCallTask
import com.synevo.aspl.apiController.ApiCalling
import com.synevo.aspl.database.DBHandler
import com.synevo.aspl.databinding.ActivityTrackLocationBinding
import com.synevo.aspl.model.OperatorModel
import com.dravefen.ApiController.Api
import com.dravefen.ApiController.ApiResponse
import com.melrevik.constant.Utility

import dev.gustavoavila.websocketclient.WebSocketClient

import java.net.URI
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.WebSocket

import org.json.JSONObject

class TrackLocationAct : AppCompatActivity(), ApiResponse {
    private lateinit var binding: ActivityTrackLocationBinding
    var dbHandler: DBHandler? = null
    private var limit = 0
    private var webSocket: WebSocket? = null
    private var sender = ""
    private var rec = ""
    private var operatorId = "1"
    private var operatorName = ""
    private val operator_list = ArrayList<OperatorModel>()
    private val operator_string_list = ArrayList<String>()
    var rDeviceID: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrackLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dbHandler = DBHandler(this)
        ApiCalling.checkAccess(this)
        Utility.get_detail(this, Utility.key.dailyLimit)!!
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.mobileNumber.addTextChangedListener(object : TextWatcher {
            var count = 0
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this.count = count
            }
            override fun afterTextChanged(s: Editable?) {
                val number: String = s.toString()
                // keep the "91" country prefix in front of the number
                if (!number.startsWith("91")) {
                    binding.mobileNumber.setText("91")
                    val spannable: Spannable = binding.mobileNumber.getText() as Spannable
                    Selection.setSelection(spannable, binding.mobileNumber.getText().toString().length)
                }
            }
        })
        binding.mobileNumber.setText("91")

        binding.tvSubmit.setOnClickListener {
            if (limit > 0) {
                if (binding.mobileNumber.getText().toString().length > 0 && Dashboard.webSocketClient != null) {
                    if (binding.mobileNumber.getText().toString().length >= 12) {
                        Utility.show_progress(this@TrackLocationAct)
                        ApiCalling.checkAccess(this,true)
                    }
                } else if (binding.mobileNumber.getText().toString().length == 0) {
                    Utility.normal_toast(this@TrackLocationAct, "Please enter mobile number")
                }
            }
        }
        checkLimit()
        val postData: MutableMap<String, String> = LinkedHashMap()
        val task = ApiCallTask(this, "getOperator", "POST", false, Api.getOperator)
        task.execute(Pair(Api.getOperator, postData))
        createWebSocketClient()
    }

    private fun checkLimit() {
        val childMobile = ApiCalling.getData("mobile", this)!! ;
        val pairs = arrayOf<Pair<String, String?>>(
            Pair("childMobile", childMobile),)
        val postData = mapOf(*pairs)
        val task = ApiCallTask(this, "checkLimit", "POST", false, Api.checkLimit)
        task.execute(Pair(Api.checkLimit, postData))

    }
    private fun createWebSocketClient() {
        val token = Utility.get_detail(this, Utility.token)
        val b = token.toString().toByteArray(Charsets.UTF_8)
        Base64.encodeToString(b, Base64.DEFAULT)
        sender = token.toString()
        rec =  ApiCalling.getData("pNumber", this)!! ;
        rDeviceID =  "";
        val sDeviceID=Utility.get_detail(this, Utility.key.deviceId)
        Log.e("base===","==="+rDeviceID+"==="+sDeviceID+"==="+rec)
        val  uri:URI
        try {
                uri = URI(System.getProperty("aspl.socket_url", "ws://203.0.113.10:8081") + "?sender="+sender+"&rec="+""+"&child=true"+"&senderDevice="+sDeviceID+"&recDevice="+"")
            }
        catch ( e: URISyntaxException) {
                e.printStackTrace()
                return
            }
        Dashboard.webSocketClient = object : WebSocketClient(uri) {
                override fun onOpen() {
                    println("onOpen")
                    Log.e("o===","==open")
                }

                override fun onTextReceived(message: String) {
                    println("onTextReceived")
                    Log.e("orecei===","=="+message)
                }

                override fun onBinaryReceived(data: ByteArray) {
                    println("onBinaryReceived")
                }

                override fun onPingReceived(data: ByteArray) {
                    println("onPingReceived")
                }

                override fun onPongReceived(data: ByteArray) {
                    println("onPongReceived")
                }

                override fun onException(e: Exception) {
                    Log.e("message===","==="+e.message)
                }

                override fun onCloseReceived(reason: Int, description: String) {
                    println("onCloseReceived")
                }
            }
            Dashboard.webSocketClient!!.setReadTimeout(60000);
            Dashboard.webSocketClient!!.addHeader("Origin", "http://developer.example.com");
            Dashboard.webSocketClient!!.enableAutomaticReconnection(5000);
            Dashboard.webSocketClient!!.connect();

    }

    override fun onTaskComplete(result: JSONObject, type: String, getType: String, isData: Boolean
    ) {
        Utility.hide_progress(this)
        Log.d("getOperator===", (type == "getOperator").toString() + "===" + type)
        Log.d("result===", "" + result)
        if (type.equals("get_token_validation") && isData) {
            if (result.getString("status").equals("Failure")) {
                Utility.is_login(this, false)
                val i = Intent(this, Login_Act::class.java)
                startActivity(i)
            } else {
                Log.d("type===", "" + type)
            }
        } else if (type.equals("checkLimit") && result.getString("status").equals("Success")) {
            if (result.has("data")) {
                val receiverMessage = result.getJSONObject("data")
                val remainingLimit = receiverMessage.getInt("remainingLimit")
                limit = remainingLimit
                val totalLimit = receiverMessage.getInt("totalLimit")
                binding.tvRemainMessage.text = "Remaining Messages: $remainingLimit"
                binding.tvDailyLimit.text = "Daily Limit: $totalLimit"
                if (remainingLimit <= 0) {
                    binding.tvSubmit.isEnabled = false
                    binding.tvSubmit.alpha = 0.5f
                } else {
                    binding.tvSubmit.isEnabled = true
                    binding.tvSubmit.alpha = 1.0f
                }
            }
            Log.d("checkLimit===", "" + result)
        } else if (type.equals("getOperator") && result.getString("status").equals("Success")) {
            for (i in 0 until result.getJSONArray("data").length()) {
                Log.d("getOperator121212===", "" + result.getJSONArray("data").get(i))
                val l = result.getJSONArray("data").getJSONObject(i)
                val operatorModel = OperatorModel()
                operatorModel.id = l.getString("id")
                operatorModel.name = l.getString("name")
                operatorModel.image = l.getString("images")
                operator_list.add(operatorModel)
                operator_string_list.add(operatorModel.name)
            }
            operatorId = operator_list[0].id
            operatorName = operator_list[0].name

            val customSpinnerAdapter =
                CustomSpinnerAdapter(this@TrackLocationAct, operator_string_list)
            binding.spinner.setAdapter(customSpinnerAdapter)
            Log.d("operator_list===", "" + operator_list.size)
            binding.spinner
                .setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapter: AdapterView<*>?,
                        view: View,
                        position: Int,
                        arg3: Long
                    ) {
                        operatorId = operator_list[position].id
                        operatorName = operator_list[position].name
                    }

                    override fun onNothingSelected(arg0: AdapterView<*>?) {
                    }
                })
        }
        else if (type.equals("get_parent_deviceid") && result.getString("status").equals("Success")) {


            if(result.getString("data") !=null && result.getString("data")!="null") {
                if(result.getJSONArray("data").length() > 0){
                    Log.d("get_parent_deviceid===", "" + result)

                    val l = result.getJSONArray("data").getJSONObject(0)
                      rDeviceID =l.getString("device_id")
                    val sDeviceID= Utility.get_detail(this,Utility.key.deviceId)
                    Log.d("rDeviceID===", rDeviceID+"==="+rec)
                    Log.d("senderDevice===", "" + sDeviceID)

                    val postData: MutableMap<String, String> = LinkedHashMap()
                    val uData: String
                    if (operatorName == "Vodafone") {
                        postData["mobile"] = "CEL " + binding.mobileNumber.getText().toString()
                        uData = "CEL " + binding.mobileNumber.getText().toString()
                    } else {
                        postData["mobile"] = binding.mobileNumber.getText().toString()
                        uData = binding.mobileNumber.getText().toString()
                    }
                    postData["operator_id"] = operatorId
                    val msg = "{mobile=$uData,operator_id=$operatorId}"

                   var postdata = JSONObject()
                    postdata.put("sender", sender)
                    postdata.put("rec", rec)
                    postdata.put("child", true)
                    postdata.put("msg", msg)
                    postdata.put("recDevice", rDeviceID)
                    postdata.put("senderDevice", sDeviceID)

                    // the sender field carries the user's token, keep it out of the log
                    val logData = JSONObject(postdata.toString())
                    logData.remove("sender")
                    Log.d("postdata===", "" + logData)
                    Log.d("postdata12===", "" + logData+"==="+uData)

                    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    val date = Date()
                    val datetime = dateFormat.format(date)
                    dbHandler!!.addMsgHistory(msg, "", datetime, Utility.get_detail(this, Utility.key.userId)!!, uData, operatorId)

                    Dashboard.webSocketClient!!.send((postdata.toString().toByteArray(Charsets.UTF_8)))

                    Utility.hide_progress(this)
                    val customDiolog = Dialog(this)
                    customDiolog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    customDiolog.setCancelable(false)
                    customDiolog.setContentView(R.layout.send_message_dialog)
                    val window = customDiolog.window
                    if (window != null) {
                        window.setBackgroundDrawableResource(R.color.transparent)
                    }
                    customDiolog.show()
                    val tvOk = customDiolog.findViewById<TextView>(R.id.tvOk)
                    tvOk.setOnClickListener {
                        finish()
                        customDiolog.dismiss() }

                }

            }
        }

            else if (type.equals("check_submit_access") && result.getString("status").equals("Success")) {
            val pairs = arrayOf<Pair<String, String?>>(
                Pair("operatorId", operatorId),
                Pair("parentMobile", ApiCalling.getData("pNumber", this)!!),
                Pair("childMobile", ApiCalling.getData("mobile", this)!!)
            )
            val postData = mapOf(*pairs)
            Log.e("l===","==="+operatorId)
            Log.e("pNumber===","==="+ApiCalling.getData("pNumber", this)!!)
            Log.e("mobile===","==="+ApiCalling.getData("mobile", this)!!)
            // fetch the parent's device id before sending the request
            val task = ApiCallTask(this, "get_parent_deviceid", "POST", false, Api.get_parent_deviceid)
                task.execute(Pair(Api.get_parent_deviceid, postData))

        }
        else if (type.equals("get_vip_number") && result.getString("status").equals("Success")) {
            Utility.failedDiolog(this,"Number is blocked by Admin due to VIP Number")


        }
        else if (type.equals("deviceId") && result.getString("status").equals("Success")) {
            Log.d("result===", "" + result)
        }

    }

    override fun onDone() {
        val m = binding.mobileNumber.text.toString()
        val postData: MutableMap<String, String> = LinkedHashMap()
        postData["vip_mobile"] = removeFirstTwoChars(m)

        val task = ApiCallTask(this, "get_vip_number", "POST", false, Api.get_vip_number)
        task.execute(Pair(Api.get_vip_number, postData))

    }

    fun removeFirstTwoChars(str: String): String {
        // Only strings longer than 2 characters keep a remainder
        return if (str.length > 2) {
            str.substring(2) // This removes the first two characters
        } else {
            ""
        }
    }

    override fun onVIP() {
        val pairs = arrayOf<Pair<String, String?>>(
            Pair("operatorId", operatorId),
            Pair("parentMobile", ApiCalling.getData("pNumber", this)!!),
            Pair("childMobile", ApiCalling.getData("mobile", this)!!)
        )
        val postData = mapOf(*pairs)
        Log.e("l===","==="+operatorId)
        Log.e("pNumber===","==="+ApiCalling.getData("pNumber", this)!!)
        Log.e("mobile===","==="+ApiCalling.getData("mobile", this)!!)
        // fetch the parent's device id before sending the request
        val task = ApiCallTask(this, "get_parent_deviceid", "POST", false, Api.get_parent_deviceid)
        task.execute(Pair(Api.get_parent_deviceid, postData))
    }
}
