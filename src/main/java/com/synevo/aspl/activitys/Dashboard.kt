/*
 * Sets the dashboard layout and implements the menu fragment's listener and the ApiResponse
 * callbacks, most of them with empty bodies. The socket held in the companion object is the one
 * piece of state this screen shares with other screens and with the test setup.
 */
package com.synevo.aspl.activitys

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.synevo.aspl.R
import com.synevo.aspl.fragments.IntroSlideFragment
import com.dravefen.ApiController.ApiResponse
import dev.gustavoavila.websocketclient.WebSocketClient
import org.json.JSONObject

/**
 * Hosts the menu (IntroSlideFragment, in activity_dashboard). The menu's requests are made with
 * this activity; their replies need nothing more here, and logout's reply opens Login_Act.
 */
class Dashboard : AppCompatActivity(), IntroSlideFragment.MyFragmentListener, ApiResponse {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
    }

    /**
     * Closes the shared socket if one exists, then clears the reference, so later null checks see
     * no live connection. A second call finds null and does nothing more.
     */
    override fun onWebSocketClosed() {
        webSocketClient?.close()
        webSocketClient = null
    }

    override fun onTaskComplete(result: JSONObject, type: String, getType: String, isData: Boolean) {
    }

    override fun onDone() {
    }

    override fun onVIP() {
    }

    companion object {
        // The socket TrackLocationAct opens; it outlives that screen until logout.
        var webSocketClient: WebSocketClient? = null
    }
}
