/*
 * Sends a form-encoded POST on a background thread and hands the reply to the hosting activity.
 * onPreExecute may show a progress indicator. doInBackground posts the map from the first Pair
 * passed to execute and returns the body, an "Error: <code>" string or an empty string.
 * onPostExecute hides the indicator and branches on the reply's message and status fields: session
 * messages open Login_Act, success reaches the activity's ApiResponse callbacks and other failures
 * show a dialog. On the callback paths the activity is cast to ApiResponse, and a failed cast is
 * caught and printed.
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
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

/**
 * The request goes to the URL in the execute argument, and the constructor's url is only compared
 * against Api constants to choose how the reply is handled. type and getType are handed back
 * unchanged to onTaskComplete.
 */
class ApiCallTask(private val activity: Activity, private val type: String, private val getType: String, private val showProgress: Boolean, private val url: String, private val fromUser: Boolean = false, private val token: String = "") : AsyncTask<Pair<String, Map<String, String?>>, Void, String>() {
    private var mCallback: ApiResponse? = null;

    override fun onPreExecute() {
        super.onPreExecute()
        if (showProgress) {
            Utility.show_progress(activity)
        }
    }

    /**
     * Only the first pair is read, and any further pairs are ignored.
     */
    override fun doInBackground(vararg params: Pair<String, Map<String, String?>>): String {
        val urlString = params[0].first
        val postDataParams = params[0].second
        var urlConnection: HttpURLConnection? = null

        try {
            val url = URL(urlString);
            urlConnection = url.openConnection() as HttpURLConnection;

            urlConnection.setRequestMethod("POST");
            urlConnection.setDoOutput(true);
            var authToken = Utility.get_detail(activity, Utility.token);
            // An explicitly passed token takes precedence over the stored one
            if (token.isNotEmpty()) {
                authToken = token
            }
            // The token is sent as the raw header value with no scheme prefix. The login call
            // never carries it, even when one is stored.
            if (authToken != null && urlString != Api.loginApi) {
                urlConnection.setRequestProperty("Authorization", authToken)
            }
            val outputStream = urlConnection.outputStream
            val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
            writer.write(getPostDataString(postDataParams))
            writer.flush()
            writer.close()
            outputStream.close()

            // Only 200 counts as success, so a 201 reply becomes "Error: 201" and is treated as a
            // failure.
            val responseCode = urlConnection.responseCode
            return if (responseCode == HttpURLConnection.HTTP_OK) {
                // Read the response
                val inputStream = urlConnection.inputStream
                val bufferedReader = BufferedReader(InputStreamReader(inputStream))
                val stringBuilder = StringBuilder()
                var line: String?
                while (bufferedReader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                    stringBuilder.append("\n")
                }
                stringBuilder.toString()
            } else {
                "Error: $responseCode"
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("api====","====Error: " + e.message)
        } finally {
            urlConnection?.disconnect()
        }

        // Reached only after an exception, such as a connection failure. The empty string makes
        // onPostExecute show the server-error dialog.
        return ""
    }

    override fun onPostExecute(result: String) {
        super.onPostExecute(result)

        // An "Error: <code>" reply is no JSON, so it takes the "Internal Server Error" branch
        // like the empty one.
        if (result.isNotEmpty() && !result.startsWith("Error: ")) {
            Log.e("res===", type)
            if (showProgress) {
                Utility.hide_progress(this.activity)
            }
            try {
                Log.e("resultNew--=", "===$type")
                val objJson = JSONObject(result)
                var msg = ""

                if (objJson.has("message")) {
                    msg = objJson.getString("message")
                }
                // A reply without the status field throws here, and the outer catch only prints
                // it. No dialog or callback follows, though the progress indicator is already
                // hidden.
                val success = objJson.getString(Utility.key.status)
                // Session messages are tested before status, so they send the user to Login_Act
                // even when status is "Success".
                if (msg == "Token Time Expire." || msg == "Inactive") {
                    if (msg.isNotEmpty()) {
                        Utility.normal_toast(activity, msg)
                    }
                    val intent = Intent(activity, Login_Act::class.java)
                    activity.startActivity(intent)
                } else if (msg == "Expired.") {
                    val intent = Intent(activity, Login_Act::class.java)
                    intent.putExtra("msg", "Your account has been expired please contact to admin for activation.")
                    activity.startActivity(intent)
                } else if (success == "Success") {
                    Log.e("checkAccessApi--=checkAccessApi--=", "===" + (fromUser && url == Api.checkAccessApi))

                    // An access check made with fromUser true reports through onDone. Any other
                    // success, including an access check with fromUser false, goes to the logout
                    // or onTaskComplete path.
                    if (fromUser && url == Api.checkAccessApi) {
                        mCallback = activity as ApiResponse
                        mCallback!!.onDone()
                    } else {
                        if (type == "logout") {
                            val intent = Intent(activity, Login_Act::class.java)
                            activity.startActivity(intent)
                        } else {
                            try {
                                mCallback = activity as ApiResponse
                                mCallback!!.onTaskComplete(objJson, type, getType, true)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    // On failure, an access check returns to the login screen and the VIP-number
                    // call goes to onVIP. Anything else shows the server message, which is empty
                    // when the reply had none.
                    if (url == Api.checkAccessApi) {
                        if (msg.isNotEmpty()) {
                            Utility.normal_toast(activity, msg)
                        }
                        val intent = Intent(activity, Login_Act::class.java)
                        activity.startActivity(intent)
                    } else if(url==Api.get_vip_number) {
                        Log.e("l===","===true")
                        mCallback = activity as ApiResponse
                        mCallback!!.onVIP()
                    } else {
                        Utility.failedDiolog(activity, msg)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (showProgress) {
                Utility.hide_progress(this.activity)
            }
            Utility.failedDiolog(activity, "Internal Server Error")
        }
    }

    /**
     * Form-encodes each key and value with UTF-8, maps a null value to an empty string and joins
     * the pairs with "&". For example, {"a":"1 2","b":null} becomes "a=1+2&b=", and an empty map
     * gives an empty body.
     */
    private fun getPostDataString(params: Map<String, String?>): String =
        params.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value ?: "", "UTF-8")
        }

    interface ApiCallListener {
        fun onApiCallSuccess(response: String)
        fun onApiCallError(error: String)
    }
}
