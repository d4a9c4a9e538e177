/*
 * Button for XML layouts that, after the superclass applies layout attributes, forces the medium
 * Roboto asset font, a bordered background and white text, overriding those values from the
 * layout.
 */
package com.synevo.aspl.fonts

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import com.synevo.aspl.R

class ButtonSemiBold @SuppressLint("ResourceAsColor") constructor(context: Context, attrs: AttributeSet?) :
    AppCompatButton(context, attrs) {
    init {

        val customFont = "font/roboto_medium.ttf"
        val typeface =
            Typeface.createFromAsset(context.assets, customFont)

        typeface?.let {
            setTypeface(typeface)
        }

        setBackgroundResource(R.drawable.button_border)
        setTextColor(ContextCompat.getColor(context, R.color.white))

        // The single-argument setTextSize uses scaled pixels, so this is 16sp and follows the
        // user's font-size setting.
        setTextSize(16F)


    }
}
