package com.bravazo.stories.story_info.helper

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal cover flow: the item at the centre is the selected one and is drawn full size, the
 * others smaller. A scroll always settles with an item at the centre.
 */
class RecyclerCoverFlow(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private val snapHelper = LinearSnapHelper()

    private var onItemSelected: ((Int) -> Unit)? = null

    private var selectedPos = NO_POSITION

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        snapHelper.attachToRecyclerView(this)
        clipToPadding = false
    }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        onItemSelected = listener
    }

    /**
     * Selects the item at position and brings it to the centre.
     */
    fun centre(position: Int) {
        select(position)
        val view = layoutManager?.findViewByPosition(position)
        if (view == null) {
            scrollToPosition(position)
            post { centre(position) }
            return
        }
        val distance = snapHelper.calculateDistanceToFinalSnap(layoutManager!!, view)!!
        smoothScrollBy(distance[0], distance[1])
    }

    // The padding on both sides lets the first and the last item too reach the centre. A new padding
    // is laid out at once, so that the items stand where it puts them before anything measures them.
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        val first = getChildAt(0) ?: return
        val params = first.layoutParams as MarginLayoutParams
        val side = (width - first.measuredWidth - params.leftMargin - params.rightMargin) / 2
        if (side != paddingLeft) {
            setPadding(side, paddingTop, side, paddingBottom)
            super.onLayout(changed, l, t, r, b)
        }
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == SCROLL_STATE_IDLE) {
            snapHelper.findSnapView(layoutManager)?.let { select(getChildAdapterPosition(it)) }
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        val centre = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childCentre = (child.left + child.right) / 2f
            val scale = 1f - SHRINK * min(1f, abs(centre - childCentre) / width)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private fun select(position: Int) {
        if (position != NO_POSITION && position != selectedPos) {
            selectedPos = position
            onItemSelected?.invoke(position)
        }
    }

    companion object {
        private const val SHRINK = 0.4f
    }
}
