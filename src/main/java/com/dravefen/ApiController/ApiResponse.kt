/*
 * Callback contract for API calls: a completion signal, parsed JSON results tagged by type
 * strings, and a VIP signal.
 */
package com.dravefen.ApiController

import org.json.JSONException
import org.json.JSONObject

interface ApiResponse {
    fun onDone()

    /**
     * Implementers may throw while parsing.
     */
    @Throws(JSONException::class)
    fun onTaskComplete(result: JSONObject, type: String, getType: String, isData: Boolean)

    fun onVIP()

}
