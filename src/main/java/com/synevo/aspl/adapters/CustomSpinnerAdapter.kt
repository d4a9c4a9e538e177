/*
 * Feeds names to a spinner and uses dropdown_item both for the closed selection and, through the
 * init block, for every row of the open list.
 */
package com.synevo.aspl.adapters

import android.app.Activity
import android.widget.ArrayAdapter
import com.synevo.aspl.R

/**
 * The operator spinner: each name in the layout dropdown_item, closed and open.
 */
class CustomSpinnerAdapter(activity: Activity, names: ArrayList<String>) :
    ArrayAdapter<String>(activity, R.layout.dropdown_item, names) {
    init {
        setDropDownViewResource(R.layout.dropdown_item)
    }
}
