/*
 * Gathers app-wide helpers in one singleton: turning a view into a watermarked PNG and sharing it,
 * checking connectivity, toggling the soft keyboard, showing one blocking progress dialog, popping
 * success and failure dialogs, and reading and writing SharedPreferences. For screenshots,
 * saveBitMap calls getBitmapFromView, which calls addWatermark. saveBitMap then writes the file
 * and passes its path to scanGallery, whose scan callback opens the share chooser. show_progress
 * and hide_progress share the single progress field, so a hide dismisses whichever dialog the last
 * show created. Preferences are split across three files: string details in "Melrevik_data", login
 * and remember-me flags in "melrevikSession", and the messaging token in "melrevik_parent".
 */
package com.melrevik.constant

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import com.synevo.aspl.R

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

object Utility {

    /**
     * Process-wide mutable values held on the singleton and shared by every caller; each starts
     * empty except token.
     */
    var key_hash = ""
    var device_id = ""
    var device_namee = ""
    var Fcm_tocken = ""
    var CurrentVersion = ""
    var token = "token"
    private var system_version = ""

    /**
     * String constants reached as Utility.key.userId and the like through the companion; password
     * is a var, so unlike the rest it can be reassigned at runtime.
     */
    interface key {
        companion object {

            val status = "status"
            val ApiPost = "Post"

            val ApiGet = "Get"


            val userId = "user_id"
            val firstName = "firstName"
            val parentUserId = "parent_user_id"
            val email = "email"
            val mobile = "mobile"
            val lastName = "lastName"
            val deviceId = "deviceId"
            val alreadyLogin = "alreadyLogin"
            val sessionId = "session_id"
            val level = "level"
            val payment_status = "payment_status"
            val isStatus = "isStatus"
            val gender = "gender"
            val dateOfBirth = "dateOfBirth"
            val isAccountType = "isAccountType"
            val expiryDate = "expiryDate"
            val paymentMode = "paymentMode"
            val dailyLimit = "dailyLimit"
            var password = "password"
            val pNumber = "pNumber"
        }
    }

    /**
     * The one progress dialog shared by show_progress and hide_progress; it is null until the
     * first show.
     */
    private var progress: AlertDialog? = null

    /**
     * Draws the view at its current laid-out size into an ARGB_8888 bitmap and returns a
     * watermarked copy; the view must already be measured, because a zero width or height makes
     * createBitmap throw.
     */
    fun getBitmapFromView(view: View, txtSize: Float): Bitmap {
        val returnedBitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        // The background, or white when there is none, is painted first so that transparent parts
        // of the view do not stay transparent in the saved PNG.
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        val watermarkedBitmap = addWatermark(returnedBitmap,txtSize)
        return watermarkedBitmap
    }

    /**
     * Asks the media scanner to index the file, and only when the scan completes with a content
     * URI does it open a share chooser carrying that image and the text.
     */
    fun scanGallery(cntx: Activity, path: String, shareText: String) {
        try {
            MediaScannerConnection.scanFile(cntx, arrayOf(path), null
            ) { path, uri ->
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "image/*"
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText)
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                cntx.startActivity(Intent.createChooser(shareIntent, "Share via"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Saves the view as a watermarked PNG in a public Pictures subfolder and then shares it; if
     * the folder cannot be created or the write fails, it logs and returns without sharing.
     */
    fun saveBitMap(context: Activity, drawView: View, txtSize: Float, shareText: String) {
        val pictureFileDir = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES
            ), "AS"
        )
        if (!pictureFileDir.exists()) {
            val isDirectoryCreated = pictureFileDir.mkdirs()
            if (!isDirectoryCreated) {
                Log.i("ATG", "Can't create directory to save the image")
                return
            }
        }
        // Naming by the current time in milliseconds keeps successive saves from overwriting each
        // other, unless two land in the same millisecond.
        val filename = pictureFileDir.path + File.separator + System.currentTimeMillis() + ".png"
        val pictureFile = File(filename)
        val bitmap: Bitmap = getBitmapFromView(drawView, txtSize)
        try {
            pictureFile.createNewFile()
            // use closes the stream even if compress throws; the quality value 100 has no effect
            // on lossless PNG.
            FileOutputStream(pictureFile).use { oStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, oStream)
                oStream.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.i("TAG", "There was an issue saving the image.")
            return
        }
        val path = pictureFile.absolutePath
        scanGallery(context, path, shareText)
    }

    /**
     * Returns a new bitmap with the same size and config, with semi-transparent bold white text
     * drawn at a 45-degree angle over a copy of the original.
     */
    fun addWatermark(originalBitmap: Bitmap,txtSize:Float): Bitmap {
        val watermarkText = "Cligence - LBS"
        val width: Int = originalBitmap.width
        val height: Int = originalBitmap.height
        val watermarkedBitmap =
            Bitmap.createBitmap(width, height, originalBitmap.config)
        val canvas = Canvas(watermarkedBitmap)
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)

        // Watermark size scales with the larger side. For example, txtSize 0.05 on a 1080×1920 view
        // gives 0.05 × 1920 = 96 px text.
        val textSize = txtSize * max(width, height)
        val paint = Paint()
        paint.color = Color.WHITE
        // An alpha of 110 out of 255 makes the text about 43% opaque.
        paint.alpha = 110
        paint.textSize = textSize
        paint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        paint.isAntiAlias = true
        val textWidth = paint.measureText(watermarkText)
        // x and y centre the text before rotation; y is the baseline, so subtracting textSize
        // lifts it above the middle, e.g. 1080×1920 with 96 px text gives y = (1920 − 96) / 2 =
        // 912.
        val x = (width - textWidth) / 2
        val y = (height - paint.textSize) / 2

        // Draw the watermark diagonally across the centre of the image
        canvas.save()
        // The rotation pivots on the image centre, so text centred before rotating stays centred
        // afterwards; save and restore stop the rotation from affecting later drawing.
        canvas.rotate(-45f, (width / 2).toFloat(), (height / 2).toFloat())
        canvas.drawText(watermarkText, x, y, paint)
        canvas.restore()

        return watermarkedBitmap
    }


    /**
     * Returns true as soon as the Wi-Fi, then the mobile, then the active network reports
     * connected, and false when none does; a null lookup counts as not connected.
     */
    fun hasConnection(ct: Context): Boolean {
        val cm = ct.getSystemService(Context.CONNECTIVITY_SERVICE) as
                ConnectivityManager
        val wifiNetwork: NetworkInfo? =
            cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        if (wifiNetwork != null && wifiNetwork.isConnected) {
            return true
        }
        val mobileNetwork: NetworkInfo? =
            cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        if (mobileNetwork != null && mobileNetwork.isConnected) {
            return true
        }
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
        return if (activeNetwork != null && activeNetwork.isConnected) {
            true
        } else false
    }

    /**
     * Requests the keyboard only when the view takes focus; SHOW_IMPLICIT marks the request as not
     * made explicitly by the user.
     */
    fun showSoftKeyboard(activity: Activity, view: View) {
        if (view.requestFocus()) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Uses the view's window token, so the view must be attached; flags 0 hides the keyboard
     * without the HIDE_IMPLICIT_ONLY restriction.
     */
    fun hideSoftKeyboard(activity: Activity, view: View) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Builds a non-cancelable, wrap-content dialog from progress_load and stores it in progress,
     * replacing any earlier reference; an earlier dialog from another activity is not dismissed. A
     * BadTokenException, raised when the activity's window is unusable, is swallowed.
     */
    fun show_progress(activity: Activity) {
        try {
            // A screen that already shows the progress keeps that dialog for hide_progress.
            if (progress?.isShowing == true && progress!!.ownerActivity == activity) return
            var dialogBuilder: AlertDialog.Builder = AlertDialog.Builder(activity, R.style.NewDialog)
            val layoutView: View = LayoutInflater.from(activity).inflate(R.layout.progress_load, null)
            dialogBuilder.setView(layoutView)
            dialogBuilder.setCancelable(false)
            progress = dialogBuilder.create()
            // Recording the owner lets the early-return check tell which screen put the dialog up.
            progress!!.setOwnerActivity(activity)
            progress!!.setCanceledOnTouchOutside(false)
            progress!!.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            Log.e("show--", "----true")
            progress!!.show()
        } catch (e: WindowManager.BadTokenException) {
            e.printStackTrace()
        }
    }

    /**
     * Dismisses whatever dialog progress holds, whichever activity is passed, and skips only when
     * that activity is finishing; before any show, progress!! throws an NPE that the catch
     * absorbs.
     */
    fun hide_progress(activity: Activity) {
        try {
            if (!activity.isFinishing) {
                progress!!.dismiss()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun normal_toast(activity: Activity, msg: String) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show()

    }

    /**
     * Puts every entry as a string in one editor and applies it, so later get_detail calls in this
     * process see the values at once while the disk write runs in the background; keys not in data
     * are kept.
     */
    fun save_detail(data: HashMap<String, String>, activity: Context) {
        val sharedpreferences = activity.getSharedPreferences("Melrevik_data", Context.MODE_PRIVATE)
        var editor = sharedpreferences.edit()

        for (key in data.keys) {
            val objValue = data[key]
            Log.d("Key Values", key)
            editor.putString(key, objValue)
        }

        editor.apply()

    }




    /**
     * Shows a non-cancelable, untitled dialog from success_popup with title as its message, and
     * only the OK button closes it; a null activity throws at activity!! before anything is built.
     */
    fun successDialog(activity: Activity?, title: String, finishOnDismiss: Boolean) {
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.success_popup)
        val window = dialog.window
        window?.setBackgroundDrawableResource(R.color.transparent)

        val dialogButton = dialog.findViewById<TextView>(R.id.btn_ok)
        val tv_message: TextView = dialog.findViewById(R.id.tv_message)
        tv_message.setText(title)
        dialogButton.setOnClickListener {
            dialog.dismiss()
            // When finishOnDismiss is true, dismissing also finishes the calling activity.
            if (finishOnDismiss) {
                activity.finish()
            }
        }
        dialog.show()

    }

    /**
     * Handles the layout the same way as successDialog but with falierpopup, and OK only
     * dismisses; because it takes a Context, it never finishes a screen.
     */
    fun failedDiolog(activity: Context, title: String) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.falierpopup)
        val window = dialog.window
        window?.setBackgroundDrawableResource(R.color.transparent)
        val dialogButton: TextView = dialog.findViewById(R.id.btn_ok)
        val tv_message: TextView = dialog.findViewById(R.id.tv_message)
        tv_message.setText(title)

        dialogButton.setOnClickListener { dialog.dismiss() }



        dialog.show()

    }




    /**
     * Returns null when the key was never stored, was removed through set_detail, or was wiped by
     * clearDetails.
     */
    fun get_detail(activity: Context, key: String?): String? {
        val sharedpreferences = activity.getSharedPreferences("Melrevik_data", Context.MODE_PRIVATE)
        return sharedpreferences.getString(key,null)
    }

    /**
     * Passing null to putString removes the key, so a later get_detail returns null.
     */
    fun set_detail(activity: Context, key: String?) {
        val sharedpreferences = activity.getSharedPreferences(
            "Melrevik_data", Context.MODE_PRIVATE
        )
        var editor = sharedpreferences.edit()
        editor.putString(key, null)
        editor.apply()

    }
    fun clearDetails(activity: Context) {
        val sharedPreferences = activity.getSharedPreferences("Melrevik_data", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Only the "Melrevik_data" file is cleared. Login and remember-me flags in
        // "melrevikSession" and the token in "melrevik_parent" survive.
        editor.clear()
        editor.apply()
    }
    /**
     * A member extension inside the object, so it is used within Utility's scope, e.g.
     * with(Utility) { view.showOrGone(true) }; GONE also frees the view's layout space, unlike
     * INVISIBLE.
     */
    fun View.showOrGone(show: Boolean) {
        visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Stores the login flag that session reads back, defaulting to false when unset.
     */
    fun is_login(activity: Context, value: Boolean) {
        var sharedPreferences = activity.getSharedPreferences("melrevikSession",MODE_PRIVATE)
        var editor:SharedPreferences.Editor=sharedPreferences.edit()
        editor.putBoolean("is_login",value)
        editor.apply()
    }
    /**
     * Pairs with getRememberMe, which defaults to true, so remember-me counts as on until it is
     * set to false.
     */
    fun setRememberMe(activity: Context ,value: Boolean) {
        val sharedPreferences = activity.getSharedPreferences("melrevikSession", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putBoolean("remember_me", value)
        editor.apply()
    }

    /**
     * Kept in a separate file so clearDetails leaves it in place; getFcmToken returns null until
     * this runs.
     */
    fun fcmToken(activity: Context , value: String){
        val sharedPreferences = activity.getSharedPreferences("melrevik_parent", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        editor.putString("ftoken", value)
        editor.apply()
    }

    fun getFcmToken(activity: Context):String?{
        var sharedPreferences = activity.getSharedPreferences("melrevik_parent",MODE_PRIVATE)
        return sharedPreferences.getString("ftoken",null)
    }
    fun getRememberMe(activity: Activity): Boolean {
        val sharedPreferences = activity.getSharedPreferences("melrevikSession", MODE_PRIVATE)
        return sharedPreferences.getBoolean("remember_me", true)
    }
    fun session( activity: Activity):Boolean
    {
        var sharedPreferences = activity.getSharedPreferences("melrevikSession", MODE_PRIVATE)
        return sharedPreferences.getBoolean("is_login", false)
    }

    /**
     * Returns the ANDROID_ID secure setting, and the lint suppression covers the
     * hardware-identifier warning for that read; since API 26 the value differs per app signing
     * key and user.
     */
    @SuppressLint("HardwareIds")
    fun deviceId(activity: Activity):String{
        var device = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID);
        return device
    }

}
