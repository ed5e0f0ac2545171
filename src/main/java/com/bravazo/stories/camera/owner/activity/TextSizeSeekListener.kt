/*
 * Maps a SeekBar's progress to the EditText's text size; only onProgressChanged acts, and the
 * tracking callbacks do nothing.
 */
package com.bravazo.stories.camera.owner.activity

import android.widget.EditText
import android.widget.SeekBar
import com.bravazo.stories.util.helperUtils.Logger

class TextSizeSeekListener(val text: EditText): SeekBar.OnSeekBarChangeListener{
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        Logger.log(Thread.currentThread(),"progress $progress")
        // Each step adds 10, so progress 0 gives 10 and progress 3 gives 40; setTextSize(float)
        // reads the value as sp.
        val sizeSp = 10+progress*10
        Logger.log(Thread.currentThread(), "custom progress-$sizeSp")

        text.setTextSize(sizeSp.toFloat())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

}
