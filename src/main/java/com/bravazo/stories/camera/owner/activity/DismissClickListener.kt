/*
 * Closes the given dialog on click and does nothing else.
 */
package com.bravazo.stories.camera.owner.activity

import android.app.Dialog
import android.view.View

class DismissClickListener(private val dialog:Dialog):View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
    }
}
