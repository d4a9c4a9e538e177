/*
 * Menu fragment. Its rows open the profile, location tracking, report history and password
 * screens. Its logout row sends a socket-deletion request and then a logout request, and then
 * tells the host activity through MyFragmentListener that the web socket was closed. onAttach only
 * accepts hosts that implement that listener, so logout can depend on it.
 */
package com.synevo.aspl.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.synevo.aspl.R
import com.synevo.aspl.activitys.ForgotPassword_Act
import com.synevo.aspl.activitys.ProfileAct
import com.synevo.aspl.activitys.TrackLocationAct
import com.synevo.aspl.activitys.ViewSubReportAct
import com.synevo.aspl.apiController.ApiCallTask
import com.synevo.aspl.apiController.ApiCalling
import com.dravefen.ApiController.Api
import com.melrevik.constant.Utility

class IntroSlideFragment : Fragment() {
    /**
     * Assigned only in onAttach and never cleared afterwards.
     */
    private var listener: MyFragmentListener? = null

  override  fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it to the container, because the fragment manager
        // adds the returned view itself.
        var rootView = inflater.inflate(R.layout.fragment_intro_slide, container, false)
        var profile=rootView.findViewById<LinearLayout>(R.id.ll_profile)
        var ll_location=rootView.findViewById<LinearLayout>(R.id.ll_location)
        var ll_history=rootView.findViewById<LinearLayout>(R.id.ll_history)
        var ll_change_pass=rootView.findViewById<LinearLayout>(R.id.ll_change_pass)
        var ll_logout=rootView.findViewById<LinearLayout>(R.id.ll_logout)
        ll_history.setOnClickListener{
            // activity is null once the fragment is detached, and in that case the click does
            // nothing.
            activity?.let {
                val intent = Intent(it, ViewSubReportAct::class.java)
                it.startActivity(intent)
            }
        }
        ll_change_pass.setOnClickListener{
            activity?.let {
                val intent = Intent(it, ForgotPassword_Act::class.java)
                it.startActivity(intent)
            }
        }
        profile.setOnClickListener{
            activity?.let {
                val intent = Intent(it, ProfileAct::class.java)
                it.startActivity(intent)
            }
        }

        ll_location.setOnClickListener{
            activity?.let {
                val intent = Intent(it, TrackLocationAct::class.java)
                it.startActivity(intent)
            }
        }
        ll_change_pass.setOnClickListener{
            activity?.let {
                val intent = Intent(it, ForgotPassword_Act::class.java)
                it.startActivity(intent)
            }
        }

        ll_logout.setOnClickListener {
            logout()
        }

        return rootView
    }

    /**
     * Runs only while attached. The socket-deletion request is built and executed first, then the
     * logout request, and the listener is notified after both execute calls return.
     */
    fun logout(){
        if (activity!=null){
            val postData1: MutableMap<String, String> = LinkedHashMap()
            // The !! throws a NullPointerException if no user id is stored under
            // Utility.key.userId, which ends logout before any request is made.
            postData1["userId"] = Utility.get_detail(requireActivity(), Utility.key.userId)!!
            ApiCallTask(
                activity = requireActivity(),
                type = "delete_socket_connection",
                getType = "POST",
                showProgress = false,
                Api.deleteSocketConnection, false
            ).execute(
                Pair(Api.deleteSocketConnection, postData1)
            )
            // The logout id comes from a different store, the user_id entry read through
            // ApiCalling.getData. If it is missing, the !! throws here, after the socket request
            // has already been executed.
            val userId=ApiCalling.getData("user_id",requireActivity())!!
            var postData= mapOf<String, String>("id" to userId)
            ApiCallTask(activity = requireActivity(), type = "logout", getType = "POST", showProgress = true, Api.logoutApi).execute(Pair(Api.logoutApi,postData))
            // The listener is non-null here because onAttach throws for any host that does not
            // implement it.
            listener!!.onWebSocketClosed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MyFragmentListener) {
            listener = context
        } else {
            // Fails at attach time when the host activity cannot receive onWebSocketClosed.
            throw RuntimeException("$context must implement MyFragmentListener")
        }
    }

    /**
     * Implemented by the host activity, and called from logout after both requests have been
     * executed.
     */
    interface MyFragmentListener {
        fun onWebSocketClosed()
    }
}
