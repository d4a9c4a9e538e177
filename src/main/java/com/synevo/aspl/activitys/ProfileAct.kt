/*
 * Shows the signed-in user's stored profile in editable fields: first name, last name, mobile,
 * email and the value under "pNumber", each read through ApiCalling.getData on create. Each read
 * uses !!, so a null from getData for any of the five keys throws before the screen fills. The
 * back icon only finishes the activity.
 */
package com.synevo.aspl.activitys

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.synevo.aspl.apiController.ApiCalling
import com.synevo.aspl.databinding.ActivityProfileBinding

class ProfileAct : AppCompatActivity() {
    private lateinit var binding: ActivityProfileBinding
    /**
     * These five properties start empty and hold the values read in onCreate; the text fields are
     * filled from them afterwards.
     */
    var fname : String =""
    var lname : String = ""
    var mobile : String = ""
    var email : String = ""
    var pNumber : String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApiCalling.checkAccess(this);

            fname = ApiCalling.getData("firstName",this)!!
        lname = ApiCalling.getData("lastName",this)!!
        mobile = ApiCalling.getData("mobile",this)!!
        email = ApiCalling.getData("email",this)!!
        pNumber = ApiCalling.getData("pNumber",this)!!
        binding.firstName.setText(fname)
        binding.lastName.setText(lname)
        binding.mobileNumber.setText(mobile)
        binding.edEmail.setText(email)
        binding.edParentMobileNumber.setText(pNumber)

        binding.ivBack.setOnClickListener {
            finish()
        }
    }
    /**
     * Reads "Melrevik_data". A missing key and the stored literal string "null" both come back as
     * "".
     */
    fun getData(key: String): String {
        val prefs: SharedPreferences = getSharedPreferences("Melrevik_data", Context.MODE_PRIVATE)
        return if (prefs.getString(key, "") == null || prefs.getString(key, "") == "null") {
            ""
        } else {
            prefs.getString(key, "").toString()
        }
    }
}
