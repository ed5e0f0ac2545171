package com.bravazo.stories.util.helperUtils

import android.content.Intent
import android.graphics.drawable.Drawable

/**
 * One app offered in a chooser: its label, its icon and the intent that opens it.
 */
class ShareOption {
    var title: CharSequence? = null
    var icon: Drawable? = null
    var intent: Intent? = null
}
