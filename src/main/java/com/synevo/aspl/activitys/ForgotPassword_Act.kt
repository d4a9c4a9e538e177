/*
 * Lets a signed-in sub user set and confirm a new password, then posts both to the change-password
 * endpoint. ApiCalling.checkAccess runs on create and again, with true, on each submit tap. onDone
 * checks the fields in a fixed order: password filled, confirm filled, both at least 6 characters,
 * then equal. Only if every check passes does it call changePassword. The reply reaches
 * onTaskComplete under the "changePassword" type: a "Success" status hides the progress and closes
 * the screen, and a reply with no data shows its message in a failure dialog.
 */
package com.synevo.aspl.activitys

import android.util.Log
import com.synevo.aspl.apiController.ApiCallTask
import com.synevo.aspl.apiController.ApiCalling
import com.synevo.aspl.databinding.ActivityForgotPasswordBinding
import com.dravefen.ApiController.Api
import com.dravefen.ApiController.ApiResponse
import com.melrevik.constant.Utility
import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import org.json.JSONObject

class ForgotPassword_Act : AppCompatActivity(), ApiResponse {
    private lateinit var binding: ActivityForgotPasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ApiCalling.checkAccess(this);

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.tvSubmit.setOnClickListener {
            ApiCalling.checkAccess(this,true)
        }
    }


    /**
     * Sends the raw field texts, plus the stored "user_id" as sub_user_id, in a POST. The !!
     * throws if getData returns null for that key. The "changePassword" tag given to ApiCallTask
     * matches the type string that onTaskComplete checks.
     */
    fun changePassword() {
        val postData = mapOf(
            "password" to binding.edPassword.text.toString(),
            "confirm_password" to binding.edCPassword.text.toString(),
            "sub_user_id" to ApiCalling.getData("user_id",this)!!,
        )
        val apiCallTask = ApiCallTask(
            this,
            "changePassword",
            "POST",
            true,
            Api.changePasswordApi
        )
        apiCallTask.execute(Pair(Api.changePasswordApi, postData))
    }

    override fun onTaskComplete( result:JSONObject,  type:String,  getType:String,  isData:Boolean){
        Log.d("type===", "" + type)
        if(type=="changePassword"){
            if(isData){
                Log.d("i===", "" + result.getString("status").equals("Success"))
                // Only an exact "Success" status hides the progress and finishes the screen; any
                // other status that arrives with data gets no action in this method.
                if (result.getString("status").equals("Success"))
                {
                    Utility.hide_progress(this)
                    try {
                        finish()
                    }catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else{
                // getString throws a JSONException if the reply has no "message" key.
                val masg = result.getString("message");
                Utility.failedDiolog(this,masg);
            }
        }
    }

    override fun onDone() {
        if (binding.edPassword.text != null && binding.edPassword.text.toString() != "") {
            if (binding.edCPassword.text != null && binding.edCPassword.text.toString() != "") {
                // Length is counted on the untrimmed text, so spaces count: "abc12" (5 characters)
                // fails and "abc123" passes. If either field is too short, the error shows on the
                // confirm field but the keyboard opens on the password field.
                if (binding.edCPassword.text.toString().length >=6 && binding.edPassword.text.toString().length >=6 ) {
                    if(binding.edCPassword.text.toString()==binding.edPassword.text.toString()) {
                        changePassword()
                    }
                    else{
                        Utility.failedDiolog(this, "Password doesn't match")
                    }
                } else {
                    binding.edCPassword.error = "The Password field must be at least 6 characters in length"
                    binding.edPassword.isFocused
                    Utility.showSoftKeyboard(this, binding.edPassword)
                }

            } else {
                binding.edCPassword.error = "Enter confirm password"
                binding.edCPassword.isFocused
                Utility.showSoftKeyboard(this, binding.edCPassword)
            }

        } else {
            binding.edPassword.error = "Enter Password"
            binding.edPassword.isFocused
            Utility.showSoftKeyboard(this, binding.edPassword)
        }
    }

    override fun onVIP() {
    }

}
