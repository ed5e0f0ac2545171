package com.bravazo.stories.camera.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The preview's editor: texts added over the shown image or video, in the overlay view group.
 * drawOn paints the same texts, centred and stacked as on screen, onto a bitmap of any size.
 */
class PhotoEditor(private val overlay: ViewGroup) {
    private val texts = arrayListOf<TextView>()

    fun addText(text: String, color: Int, sizeSp: Float) {
        val view = TextView(overlay.context)
        view.text = text
        view.setTextColor(color)
        view.textSize = sizeSp
        view.gravity = Gravity.CENTER
        overlay.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        texts.add(view)
    }

    fun hasEdits(): Boolean = texts.isNotEmpty()

    /** Ends the editing of the current item: its texts have been written out or dropped. */
    fun commit() = reset()

    fun reset() {
        texts.forEach { overlay.removeView(it) }
        texts.clear()
    }

    fun drawOn(bitmap: Bitmap) {
        val canvas = Canvas(bitmap)
        // Sizes follow the ratio of the bitmap to the overlay on screen.
        val scale = if (overlay.width > 0) bitmap.width.toFloat() / overlay.width
            else bitmap.width / (overlay.resources.displayMetrics.widthPixels.toFloat())
        val paints = texts.map { view ->
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = view.currentTextColor
                textSize = view.textSize * scale
                textAlign = Paint.Align.CENTER
            }
        }
        var y = (bitmap.height - paints.sumOf { it.textSize.toDouble() }.toFloat()) / 2
        texts.forEachIndexed { i, view ->
            y += paints[i].textSize
            canvas.drawText(view.text.toString(), bitmap.width / 2f, y, paints[i])
        }
    }
}
