/*
 * Fetches a URL on a background thread and routes the body either to an optional listener or,
 * parsed as JSON, to the hosting activity. doInBackground reads the whole body as text and leaves
 * it empty on any failure. onPostExecute hides the progress indicator and branches on the
 * constructor's url: a login reply saves the session and calls onDone, and an access-check success
 * calls onDone. Other replies go to onTaskComplete or Login_Act according to their status. An
 * empty body shows the server-error dialog and reports the same text to the listener.
 */
package com.synevo.aspl.apiController

import android.app.Activity
import android.content.Intent
import android.os.AsyncTask
import android.util.Log
import com.synevo.aspl.activitys.Login_Act
import com.dravefen.ApiController.Api
import com.dravefen.ApiController.ApiResponse
import com.melrevik.constant.Utility
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class CommonGetApiCallTask(private val activity: Activity, private val type: String,
                           private val getType: String, private val showProgress: Boolean,
                           private val url: String, private val fromUser: Boolean = false,
                           private val jsonObject: JSONObject?, private val fromLogin: Boolean = false,private val apiType: String = "POST",private val listener: ApiCallListener? = null) : AsyncTask<String, Void, String>() {
    private var mCallback: ApiResponse? = null;

    override fun onPreExecute() {
        super.onPreExecute()
        if (showProgress) {
            Utility.show_progress(activity)
        }
    }

    override fun doInBackground(vararg params: String): String {
        val apiUrl = params[0]
        var result = ""
        var connection: HttpURLConnection? = null

        try {
            val url = URL(apiUrl)
            // No method is set, so the connection uses GET. getInputStream sends the request and
            // throws for error statuses, which leaves the result empty.
            connection = url.openConnection() as HttpURLConnection
            val `in` = connection.inputStream
            val reader = BufferedReader(InputStreamReader(`in`))
            // readText keeps line breaks and returns the body as sent.
            result = reader.readText()
        } catch (e: Exception) {
            // A failed request leaves the result empty
        } finally {
            connection?.disconnect()
        }

        return result
    }

    override fun onPostExecute(response: String) {
        super.onPostExecute(response)
        Log.e("commonres===", type)
        if (response.isNotEmpty()) {
            if (showProgress) {
                Utility.hide_progress(activity)
            }
            // When a listener is given it takes the raw body, so none of the login, access-check
            // or session handling runs.
            if (listener!=null) {
                listener.onApiCallSuccess(response)
            }else{
                try {
                    val objJson = JSONObject(response)
                    // With fromLogin true, the login reply skips this branch and falls to the
                    // generic status check below.
                    if (url == Api.loginApi && !fromLogin) {
                        if (objJson.getString("status") == "Success") {
                            val data=objJson.getJSONObject("data")
                            try {
                                // A missing id, alreadyLogin or access_token throws before
                                // save_detail. Then nothing is saved, the user is not marked
                                // logged in and onDone is not called.
                                val map: HashMap<String, String> = HashMap<String, String>()
                                map[Utility.key.userId] = data.getString("id")
                                map[Utility.key.alreadyLogin] = data.getString("alreadyLogin")
                                map[Utility.token] = data.getString("access_token")
                                Utility.save_detail(map, activity)
                                Utility.is_login(activity, true)
                                mCallback = activity as ApiResponse
                                mCallback!!.onDone()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            Utility.failedDiolog(activity, objJson.getString("message"))
                        }
                    } else if (url == Api.checkAccessApi) {
                        // Only success is acted on here. The log line reads message with
                        // getString, so a reply without it throws before onDone and is only
                        // printed.
                        val success = objJson.getString(Utility.key.status)
                        Log.d("67676767>>", getType+"===="+objJson.getString("message"))
                        if (success == "Success") {
                            Log.d("68686868>>>", getType+"===="+response)
                            mCallback = activity as ApiResponse
                            mCallback!!.onDone()
                        }
                    } else {
                        val success = objJson.getString(Utility.key.status)
                        if (success == "Success") {
                            Log.d("getTypemain>>>",getType)
                            Log.d("type>>>",type)
                            if (type == "logout") {
                                val intent = Intent(activity, Login_Act::class.java)
                                activity.startActivity(intent)
                            } else {
                                mCallback = activity as ApiResponse
                                Log.d("onTaskComplete>>>",type)
                                Log.d("objJson>>>","="+objJson)
                                mCallback!!.onTaskComplete(objJson, type, getType, true)
                            }
                        } else if (success == "Success") {
                            Log.d("getTypemain>>>",getType)
                            Log.d("type>>>",type)
                            if (type == "logout") {
                                val intent = Intent(activity, Login_Act::class.java)
                                activity.startActivity(intent)
                            } else {
                                mCallback = activity as ApiResponse
                                Log.d("onTaskComplete>>>",type)
                                Log.d("objJson>>>","="+objJson)
                                mCallback!!.onTaskComplete(objJson, type, getType, true)
                            }
                        } else if(success=="2") {
                            // Status "2" ends the session: the login flag and stored details are
                            // cleared, Login_Act is started and the task's activities are
                            // finished. After that, the activity still gets onTaskComplete with
                            // false.
                            Utility.is_login(activity, false)
                            Utility.clearDetails(activity)
                            val intent = Intent(activity, Login_Act::class.java)
                            activity.startActivity(intent)
                            activity.finishAffinity()
                            mCallback = activity as ApiResponse
                            mCallback!!.onTaskComplete(objJson, type, getType, false)
                        } else {
                            // Any other status reaches the activity with the success flag false.
                            mCallback = activity as ApiResponse
                            mCallback!!.onTaskComplete(objJson, type, getType, false)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }else{
            if (showProgress) {
                Utility.hide_progress(activity)
            }
            // An empty body comes from any failure in doInBackground. The dialog is shown even
            // when a listener also receives the error.
            Utility.failedDiolog(activity, "Internal Server Error")
            listener?.onApiCallError("Internal Server Error")
        }

    }

    /**
     * Receives the raw body on success, or the text "Internal Server Error" when the body is
     * empty.
     */
    interface ApiCallListener {
        fun onApiCallSuccess(response: String)
        fun onApiCallError(error: String)
    }
}
