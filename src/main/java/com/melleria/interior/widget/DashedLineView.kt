/*
 * Draws one dashed stroke through the centre of the view, with a paint built once: grey, 4 dp
 * dashes and 3 dp gaps. setLineColor changes only the paint's colour. onDraw rebuilds the reused
 * path from the current size on every pass, so resizing needs no extra call.
 */
package com.melleria.interior.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * A dashed line along the view's longer side (vertical when taller than wide), e.g. the link
 * between two steps of a schedule.
 */
class DashedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#CCCCCC")
        strokeWidth = dp(1f)
        pathEffect = DashPathEffect(floatArrayOf(dp(4f), dp(3f)), 0f)
    }
    private val path = Path()

    init {
        // A dash path effect is drawn only in software.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setLineColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        path.reset()
        // A square view (height equal to width) takes the horizontal branch.
        if (height > width) {
            val x = width / 2f
            path.moveTo(x, 0f)
            path.lineTo(x, height.toFloat())
        } else {
            val y = height / 2f
            path.moveTo(0f, y)
            path.lineTo(width.toFloat(), y)
        }
        // The stroke is 1 dp, capped at the thinner side and never under 1 px. For example, at
        // density 3 a view 2 px tall gets a 2 px stroke, not 3, and a view 0 px tall gets 1 px.
        paint.strokeWidth = minOf(dp(1f), minOf(width, height).toFloat()).coerceAtLeast(1f)
        canvas.drawPath(path, paint)
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
