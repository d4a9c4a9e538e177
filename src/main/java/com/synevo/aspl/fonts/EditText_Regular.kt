/*
 * Edit text that replaces its typeface with the regular Roboto asset font during construction,
 * loading the font file from assets for each instance.
 */
package com.synevo.aspl.fonts

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class EditText_Regular constructor(context: Context, attributeSet: AttributeSet?):
    AppCompatEditText(context, attributeSet) {

    init {
        val typeface =
            Typeface.createFromAsset(context.assets, "font/roboto_regular.ttf")
        setTypeface(typeface)
    }
}
