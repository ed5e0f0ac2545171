/*
 * Measures the RelativeLayout with the width spec passed for both dimensions, so the height takes
 * the width's size and mode.
 */
package com.bravazo.stories.util.viewUtils

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A RelativeLayout as high as it is wide.
 */
class SquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: exactly 300px wide gives 300x300, whatever height the parent asked for.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
