package com.bravazo.stories.camera.util

import android.app.Dialog
import android.content.Context
import com.bravazo.stories.R

/**
 * A non-cancelable card with a spinner and a message, shown while a video is exported.
 */
class ProgressDialog(context: Context, message: String) : Dialog(context) {
    init {
        setContentView(R.layout.layout_custom_progress_dialog)
        findViewById<android.widget.TextView>(R.id.textView)?.text = message
        setCancelable(false)
    }
}
