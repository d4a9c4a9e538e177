/*
 * Runs the login screen: it checks the mobile and password fields, then posts them with the device
 * id and a Firebase messaging token. Every server reply comes back through the single
 * onTaskComplete callback, routed by the tag string given to each request task. On start it
 * prefills remembered credentials and fires an app-version check whose reply may force an update
 * dialog. A successful login saves the returned user fields, starts the child chat history fetch
 * and opens Dashboard. Each history reply is written to the local DBHandler, and the stored ids
 * are then sent back in a delete request.
 */
package com.synevo.aspl.activitys

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.synevo.aspl.apiController.ApiCallTask
import com.synevo.aspl.apiController.ApiCalling
import com.synevo.aspl.apiController.CommonGetApiCallTask
import com.synevo.aspl.database.DBHandler
import com.synevo.aspl.databinding.ActivityLoginBinding
import com.synevo.aspl.model.DataModel
import com.dravefen.ApiController.Api
import com.dravefen.ApiController.ApiResponse
import com.melrevik.constant.Utility
import java.util.Calendar
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements ApiResponse so the request tasks created here can report back to this activity; the
 * tags login, get_child_chat_history and appVersion pick the branch in onTaskComplete.
 */
class Login_Act : AppCompatActivity(),
    ApiResponse {
    /**
     * Read in onBackPressed; nothing in this class sets it to true, so while it stays false a back
     * press ends the task through finishAffinity.
     */
    var doubleBackToExitOnce = false
    var dbHandler: DBHandler? = null
    var deviceId = ""
    /**
     * Null means no cached token yet; the Firebase callback may fill it after onCreate returns,
     * and doLogin turns a remaining null into an empty string.
     */
    var Fcm_tocken: String? = ""
    /**
     * Installed version name, set by ApiVersion before the version request starts and compared
     * with the server's new_version when the reply arrives.
     */
    var myversionName: String? = null
    private val client = OkHttpClient()
    private lateinit var binding: ActivityLoginBinding
    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The device id is read once here and sent with every login from this screen.
        deviceId = Utility.deviceId(this)
        Utility.is_login(this, false)
        Utility.set_detail(this, Utility.token)
        // An optional msg extra lets the starting screen show a failure dialog as soon as this one
        // opens.
        val msg = intent.getStringExtra("msg")
        if (msg != null) {
            Utility.failedDiolog(this, msg)
        }
        dbHandler = DBHandler(this)

        // Firebase is asked for a token only when none is cached; the request is asynchronous, so
        // a login tapped before it completes goes out with an empty token.
        Fcm_tocken = Utility.getFcmToken(this)
        if (Fcm_tocken == null) {
            FirebaseApp.initializeApp(this)
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->

                // Retrieve new token
                if (!task.isSuccessful) {
                    Log.w("TAGkhkhkj", "getInstanceId failed", task.exception)
                    // On failure the cached token stays null, and the next onCreate asks again.
                    return@OnCompleteListener
                }
                val newToken: String = task.result.toString()
                // Store the new token, then read it back so Fcm_tocken holds the cached value.
                Utility.fcmToken(this, newToken)
                Fcm_tocken = Utility.getFcmToken(this)
            })
        }
        val mob =
            Utility.get_detail(this, Utility.key.mobile);
        val pass =
            Utility.get_detail(this, Utility.key.password);
        // Prefill happens only when the stored mobile and password are both non-empty and
        // remember-me is on; a null from get_detail throws at the !!, and the catch skips the
        // prefill.
        try {
            if (mob!!.length > 0) {
                if (pass!!.length > 0 && Utility.getRememberMe(
                        this
                    )
                ) {
                    binding.edMobile.setText(
                        mob
                    )
                    binding.edPassword.setText(
                        pass
                    )
                }
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
        binding.checkRememberMe.isChecked = Utility.getRememberMe(
            this
        )
        // Every toggle is written straight through to the remember-me setting read above.
        binding.checkRememberMe.setOnCheckedChangeListener { buttonView, isChecked -> Utility
            .setRememberMe(
            this,
            isChecked
        )
        }
        // Checks run in order and stop at the first failure: an empty mobile, then a length other
        // than 10 (98765 has 5 characters), then an empty password; only input that passes all
        // three reaches doLogin.
        binding.tvLogin.setOnClickListener {
            if (binding.edMobile.text.toString().equals("")) {
                binding.edMobile.error = "Enter Mobile"
                binding.edMobile.isFocused
                Utility.showSoftKeyboard(this, binding.edMobile)
            } else if (binding.edMobile != null) {
                if (binding.edMobile.text.length != 10) {
                    binding.edMobile.error = "Mobile length not valid"
                    binding.edMobile.isFocused
                    Utility.showSoftKeyboard(this, binding.edMobile)
                } else if (binding.edPassword.text.toString().equals("")) {
                    binding.edPassword.error = "Enter password"
                    binding.edPassword.isFocused
                    Utility.showSoftKeyboard(this, binding.edPassword)
                } else {
                    doLogin()
                }

            } else {
                binding.edMobile.error = "Enter Mobile"
                binding.edMobile.isFocused
                Utility.showSoftKeyboard(this, binding.edMobile)
            }
        }
        // The version check starts each time this screen is created, whether or not the user logs
        // in.
        ApiVersion()
    }


    private fun ApiVersion() {
        val context = applicationContext
        val manager = context.packageManager
        // If the package lookup fails the name becomes Unknown-01, which differs from any
        // new_version except that same string.
        myversionName = try {
            manager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "Unknown-01"
        }
        // Tagged appVersion so its reply lands in that branch of onTaskComplete.
        val asyncHttpPost = CommonGetApiCallTask(
            this,
            "appVersion",
            "Get",
            true,
            Api.appVersion,
            false,
            null,
            true
        )
        asyncHttpPost.execute(Api.appVersion)
    }

    fun doLogin() {

        // The token may still be null when the Firebase request failed or is pending; an empty
        // string keeps the !! below from throwing.
        if (Fcm_tocken == null) Fcm_tocken = ""
        Log.e("Fcm_tocken0", "===$Fcm_tocken")

        val postParam = mapOf(
            "mobile" to binding.edMobile.text.toString(),
            "password" to binding.edPassword.text.toString(),
            "deviceId" to deviceId,
            "firebaseToken" to Fcm_tocken!!
        )

        // Tagged login; the reply is handled in the login branch of onTaskComplete.
        val apiCallTask = ApiCallTask(
            this@Login_Act,
            "login",
            "POST",
            true,
            Api.loginApi
        )
        apiCallTask.execute(Api.loginApi to postParam)
    }

    /**
     * ApiResponse callback that does nothing on this screen.
     */
    override fun onDone(): Unit = Unit

    /**
     * Dispatches on the tag given to each request task, and a type with no branch is ignored. For
     * login, isData false counts as a failure and shows the server message, as does a status other
     * than Success.
     */
    @Throws(JSONException::class)
    override fun onTaskComplete(
        result: JSONObject,
        type: String,
        getType: String,
        isData: Boolean
    ) {
        var result = result
        when (type) {
            "login" -> {
                Log.d("resultstring>>>", isData.toString())
                if (isData) {
                    if (result.getString("status") == "Success") {
                        try {
                            Utility.hide_progress(this)
                            // The returned user fields plus the typed password go into one map
                            // saved in a single call; a missing key makes getString throw, and the
                            // catch then skips the remaining steps, so Dashboard is not started.
                            val js: JSONObject = result.getJSONObject("data")
                            Utility.is_login(this, true)
                            val intent = Intent(this@Login_Act, Dashboard::class.java)
                            val dataa = HashMap<String, String>()
                            dataa[Utility.key.userId] = js.getString("id")
                            dataa[Utility.key.lastName] = js.getString("lastName")
                            dataa[Utility.key.firstName] = js.getString("firstName")
                            dataa[Utility.key.parentUserId] = js.getString("parent_user_id")
                            dataa[Utility.key.email] = js.getString("email")
                            dataa[Utility.key.mobile] = js.getString("mobile")
                            dataa[Utility.key.deviceId] = js.getString("deviceId")
                            dataa[Utility.key.alreadyLogin] = js.getString("alreadyLogin")
                            dataa[Utility.key.dailyLimit] = js.getString("dailyLimit")
                            dataa[Utility.key.pNumber] = js.getString("parent_user_mobile")
                            dataa[Utility.token] = js.getString("access_token")
                            dataa[Utility.key.password] = binding.edPassword.text.toString()
                            Utility.save_detail(dataa, this)
                           // Saving comes first, so the user details are stored before the history
                           // request is built and Dashboard starts; the fetch begins at page 0.
                           fetchData(0)
                            startActivity(intent)

                            Utility.is_login(this, true)
                            result = result.getJSONObject("name")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val message = result.getString("message")
                        Utility.failedDiolog(this, message)
                    }
                } else {
                    Utility.hide_progress(this)
                    val message = result.getString("message")
                    Utility.failedDiolog(this, message)
                }
            }
            "get_child_chat_history" -> {
                if (isData) {
                    if (result.getString("status") == "Success") {
                        // Each history entry is saved locally with the current user id and any
                        // phone number found in its message, and its id is collected for the
                        // delete request.
                        if (result.has("data")) {
                            val dc = result.getJSONArray("data")
                            val ids = ArrayList<String>()
                            for (jj in 0 until dc.length()) {
                                val text = dc.getJSONObject(jj)
                                Log.d("text===", "" + text)
                                val dm = DataModel()
                                dm.id = text.getString("id")
                                dm.from = text.getString("from")
                                dm.to = text.getString("to")
                                dm.message = text.getString("message")
                                dm.recd = text.getString("recd")
                                dm.child = text.getString("child")
                                dm.active = text.getString("active")
                                dm.pending = text.getString("pending")
                                dm.name = text.getString("name")
                                dm.fromDevice = text.getString("fromDevice")
                                dm.toDevice = text.getString("toDevice")
                                dm.sent = text.getString("sent")
                                // extractPhoneNumber yields null when the message has no MOB 91
                                // pattern, so that column may be stored as null.
                                dbHandler!!.addNewHistory(
                                    dm.id, dm.from, dm.to, dm.message, dm.recd, dm.child,
                                    dm.active, dm.pending, dm.name, dm.fromDevice, dm.toDevice,
                                    dm.sent, Utility.get_detail(this, Utility.key.userId)!!,
                                    extractPhoneNumber(dm.message)
                                )
                                ids.add(dm.id)
                            }

                            // The ids go back only after every entry is stored, joined with
                            // commas, so ids 4, 7 and 9 become 4,7,9; the delete request's tag has
                            // no branch in onTaskComplete, so its reply is dropped.
                            if (dc.length() > 0 && !ids.isEmpty()) {
                                val postParam: MutableMap<String, String> = LinkedHashMap()
                                postParam["childMobile"] = ApiCalling.getData(
                                    "mobile",
                                    this
                                )!!
                                postParam["id"] = java.lang.String.join(",", ids)
                                val asyncHttpPost = ApiCallTask(
                                    this,
                                    "delete_child_chat_history",
                                    "POST",
                                    false,
                                    Api.delete_child_chat_history
                                )
                                asyncHttpPost.execute(Api.delete_child_chat_history to postParam)
                            }
                        }
                    }
                }
            }
            "appVersion" -> {
                Utility.hide_progress(this)

                val data: JSONObject
                // Without a data object no dialog is shown.
                if (result.has("data")) {
                    data = result.getJSONObject("data");
                    // This is plain string inequality, so any difference shows the dialog:
                    // installed 1.2 against new_version 1.3, or a server version lower than the
                    // installed one.
                    if (myversionName!=data.getString("new_version")){
                        val descBuilder = StringBuilder()

                        val jsonArray = data.getJSONArray("version_description")


                        for (i in 0 until jsonArray.length()){
                            descBuilder.append(data.getJSONArray("version_description").getString(i))
                            descBuilder.append("\n")
                        }

                        // The dialog cannot be dismissed by back or outside taps, so the user must
                        // pick Update or Cancel; Cancel closes every activity in the task with
                        // finishAffinity.
                        val builder = AlertDialog.Builder(this)
                        builder.setIcon(android.R.drawable.ic_dialog_alert)
                            .setCancelable(false)
                            .setTitle("App Update")
                            .setMessage("A new version is available on playstore. Please Update.")
                            .setPositiveButton("Update") { dialog, which ->
                                val appPackageName =
                                    packageName // getPackageName() from Context or Activity object
                                // The store app's market link is tried first; if no activity
                                // handles it, ActivityNotFoundException sends the user to the same
                                // listing as a web link.
                                try {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=$appPackageName")
                                        )
                                    )
                                } catch (anfe: ActivityNotFoundException) {
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                                        )
                                    )
                                }
                            }
                            .setNegativeButton("Cancel") { dialog, which ->
                                finishAffinity()
                            }
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Returns the ten digits after the first MOB 91 in the text: Call MOB 910123456789 gives
     * 0123456789. With more digits only the first ten after 91 are taken, and with no match the
     * result is null.
     */
    fun extractPhoneNumber(input: String): String? {
        val phoneNumberPattern = "MOB 91(\\d{10})".toRegex()
        val matchResult = phoneNumberPattern.find(input)
        return matchResult?.groupValues?.get(1)
    }

    /**
     * Builds a history request for the mobile from ApiCalling.getData, with start set to page and
     * limit sent as the literal text NULL; the range runs from a fixed start day to today
     * formatted as yyyy-MM-dd.
     */
    private fun fetchData(page: Int) {
        val apiData: MutableMap<String, String> = LinkedHashMap()
        apiData["childMobile"] = ApiCalling.getData("mobile", this)!!
        apiData["start"] = page.toString()
        apiData["limit"] = "NULL"
        val currentDate = Calendar.getInstance().time
        apiData["from"] = "2024-01-01"
        apiData["to"] = DateFormat.format("yyyy-MM-dd", currentDate).toString()
        Log.e("mobile", "----" + ApiCalling.getData("mobile", this)!!)

        // Tagged get_child_chat_history, so the reply is stored and acknowledged in that branch of
        // onTaskComplete.
        val apiCallTask = ApiCallTask(
            this@Login_Act,
            "get_child_chat_history",
            "POST",
            false,
            Api.get_child_chat_history
        )
        apiCallTask.execute(Api.get_child_chat_history to apiData)
    }

    /**
     * ApiResponse callback that does nothing on this screen.
     */
    override fun onVIP(): Unit = Unit

    /**
     * While doubleBackToExitOnce is false, back closes this activity and every one below it in the
     * task instead of returning to a previous screen.
     */
    override fun onBackPressed() {
        if (doubleBackToExitOnce) {
            super.onBackPressed()
            return
        }
        finishAffinity()
    }
}
