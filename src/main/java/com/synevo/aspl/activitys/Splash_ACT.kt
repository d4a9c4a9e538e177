package com.synevo.aspl.activitys

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.synevo.aspl.R
import com.melrevik.constant.Utility

class Splash_ACT : AppCompatActivity() {
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Waits 3000 ms before routing; the no-argument Handler posts to the looper of the thread
        // that creates the activity.
        handler.postDelayed({
        moveToNextScreen()
        }, 3000)

    }

    private fun moveToNextScreen() {
        if (Utility.session(this)) {
            val intent = Intent(this, Dashboard::class.java)
            startActivity(intent)
        } else {
            val intent = Intent(this, Login_Act::class.java)
            startActivity(intent)
        }
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // Removes the splash from the back stack, so Back from the next screen does not return
        // here.
        finish()
    }

    override fun onDestroy() {
        // A splash closed before the 3 s pass opens no next screen.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
