/*
 * Reserves the gaps in getItemOffsets and paints them in onDraw, using the same two position
 * rules, so the painted strips fall into the reserved space. Column and row come from the adapter
 * position alone, counting each item as one span. When the layout manager is not a
 * GridLayoutManager, spanCount falls back to 1, so every item counts as last in its row and gets
 * no right divider.
 */
package com.melleria.interior.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid lines between the cells of a GridLayoutManager list: a divider dividerWidth px wide in
 * the colour colorRes right of every cell but the last in its row, and below every cell but those
 * of the last row.
 */
class DividerGridItemDecoration(
    context: Context,
    private val dividerWidth: Int,
    colorRes: Int
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { color = ContextCompat.getColor(context, colorRes) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view without an adapter position, such as one being removed, gets no offset.
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = spanCount(parent)
        val itemCount = parent.adapter?.itemCount ?: 0
        val right = if (isLastColumn(position, spanCount)) 0 else dividerWidth
        val bottom = if (isLastRow(position, spanCount, itemCount)) 0 else dividerWidth
        outRect.set(0, 0, right, bottom)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = spanCount(parent)
        val itemCount = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (!isLastColumn(position, spanCount)) {
                // The strip starts past the child's right margin, because the decoration's space
                // lies outside the margins.
                val left = (child.right + params.rightMargin).toFloat()
                // The vertical strip runs dividerWidth below the child so it also fills the corner
                // where it crosses the horizontal strip.
                c.drawRect(left, child.top.toFloat(), left + dividerWidth, (child.bottom + dividerWidth).toFloat(), paint)
            }
            if (!isLastRow(position, spanCount, itemCount)) {
                val top = (child.bottom + params.bottomMargin).toFloat()
                // Likewise, the horizontal strip runs dividerWidth past the child's right edge to
                // fill that same corner.
                c.drawRect(child.left.toFloat(), top, (child.right + dividerWidth).toFloat(), top + dividerWidth, paint)
            }
        }
    }

    private fun spanCount(parent: RecyclerView) =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    /**
     * With spanCount 3, positions 2, 5 and 8 are last in their row. With spanCount 1, every
     * position is.
     */
    private fun isLastColumn(position: Int, spanCount: Int) = (position + 1) % spanCount == 0

    private fun isLastRow(position: Int, spanCount: Int, itemCount: Int): Boolean {
        // The last row holds itemCount % spanCount items, or a full row when that is 0. With 7
        // items and 3 spans, 7 % 3 = 1, so the last row starts at 6. With 6 items it starts at 3.
        val lastRowStart = itemCount - (if (itemCount % spanCount == 0) spanCount else itemCount % spanCount)
        return position >= lastRowStart
    }
}
