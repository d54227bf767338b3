/*
 * Spaces the items of a three-column grid evenly: each item gets a share of the gap on its left
 * and right, and every row but the first gets a gap above.
 */
package com.ixletra.whatsappweb.widgets

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util2.MiscUtils

class WebFileGridItemDecoration : RecyclerView.ItemDecoration() {
    private val spanCount = 3
    private val spacing = 3f
    private val reversed = false

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val splitSize: Int = MiscUtils.dipToPxInt(spacing.toInt())
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // If dipToPxInt(3) gives 9 px, columns 0, 1 and 2 get left/right offsets of 0/6, 3/3 and
        // 6/0, so every item loses 6 px of width and each gap between columns is 9 px.
        val column = childAdapterPosition % spanCount
        if (reversed) {
            outRect.left = splitSize - column * splitSize / spanCount
            outRect.right = (column + 1) * splitSize / spanCount
            if (childAdapterPosition < spanCount) {
                outRect.top = splitSize
            }
            outRect.bottom = splitSize
        } else {
            outRect.left = column * splitSize / spanCount
            outRect.right = splitSize - (column + 1) * splitSize / spanCount
            if (childAdapterPosition >= spanCount) {
                outRect.top = splitSize
            }
        }
    }
}
