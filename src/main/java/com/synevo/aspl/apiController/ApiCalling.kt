/*
 * Holds an OkHttpClient per instance, and its companion reads stored preferences and starts the
 * server access check.
 */
package com.synevo.aspl.apiController

import android.app.Activity
import android.content.Context
import com.dravefen.ApiController.Api
import com.dravefen.ApiController.ApiResponse
import com.melrevik.constant.Utility
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import okhttp3.OkHttpClient

class ApiCalling @Throws(KeyManagementException::class, KeyStoreException::class, NoSuchAlgorithmException::class, NoSuchProviderException::class) constructor() {
    private var mCallback: ApiResponse?=null;
    internal var client: OkHttpClient = OkHttpClient()
    companion object {
        // Reads from the "Melrevik_data" preferences. A missing key and a stored literal "null"
        // both come back as an empty string.
        fun getData(key: String, activity: Activity): String? {
            val pref = activity.getSharedPreferences("Melrevik_data", Context.MODE_PRIVATE)
            if (pref.getString(key, "") != null && pref.getString(key, "") != "null") {
                return pref.getString(key, "")
            }
            return ""
        }

        // Posts the stored user id as subUserId to the access-check API with the progress
        // indicator shown. The !! throws if no user id is stored.
        fun checkAccess(activity: Activity, fromUser: Boolean = false) {
            val id = Utility.get_detail(activity, Utility.key.userId)
            val postData = mapOf("subUserId" to id!!)
            val apiCallTask = ApiCallTask(activity, "check_access", "POST", true, Api.checkAccessApi, fromUser)
            apiCallTask.execute(Api.checkAccessApi to postData)
        }

    }

}
