package com.bravazo.stories.util.viewUtils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Puts space on the left, right and bottom of every item, and on top of the items of the first
 * row.
 */
class SpacingItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = space
        outRect.right = space
        outRect.bottom = space
        val spanCount = when (val manager = parent.layoutManager) {
            is StaggeredGridLayoutManager -> manager.spanCount
            is GridLayoutManager -> manager.spanCount
            else -> 1
        }
        val position = parent.getChildLayoutPosition(view)
        if (position in 0 until spanCount) {
            outRect.top = space
        } else {
            outRect.top = 0
        }
    }
}
