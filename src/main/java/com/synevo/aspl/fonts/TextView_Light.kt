/*
 * Text view that replaces its typeface with the segoeuil.ttf asset font during construction,
 * loading the font file from assets for each instance.
 */
package com.synevo.aspl.fonts

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class TextView_Light constructor(context: Context, attributeSet: AttributeSet?):
    AppCompatTextView(context,attributeSet) {

    init {

        val typeface =
            Typeface.createFromAsset(context.assets, "font/segoeuil.ttf")
        setTypeface(typeface)
    }
}
