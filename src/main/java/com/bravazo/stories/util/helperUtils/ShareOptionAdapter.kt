/*
 * Shows share options in a list, building each row in code as a TextView. The row has 16dp
 * padding, and the option's icon is drawn 40dp square to the left of its title.
 */
package com.bravazo.stories.util.helperUtils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

/**
 * Rows of a chooser dialog, each showing an option's icon and title. The rows are built in code.
 */
class ShareOptionAdapter(context: Context, options: List<ShareOption>) :
    ArrayAdapter<ShareOption>(context, 0, options) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled view is reused only if it is a TextView; otherwise a new row is built, with
        // dp converted to pixels through the display density.
        val row = (convertView as? TextView) ?: TextView(context).apply {
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            gravity = Gravity.CENTER_VERTICAL
            compoundDrawablePadding = pad
        }
        val option = getItem(position)
        row.text = option?.title
        val icon = option?.icon
        if (icon != null) {
            val size = (40 * row.resources.displayMetrics.density).toInt()
            // setCompoundDrawables draws with the bounds already set on the drawable, so they must
            // be given here.
            icon.setBounds(0, 0, size, size)
        }
        // A null icon clears whatever icon a recycled row still carries.
        row.setCompoundDrawables(icon, null, null, null)
        return row
    }
}
