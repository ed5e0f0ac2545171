/*
 * Click listener that forces the soft keyboard open for the given EditText through the supplied
 * InputMethodManager.
 */
package com.bravazo.stories.camera.owner.activity

import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

class ShowKeyboardListener(val manager: InputMethodManager, val text: EditText):View.OnClickListener{
    override fun onClick(view: View?) {
        manager.showSoftInput(text, InputMethodManager.SHOW_FORCED)
    }
}
