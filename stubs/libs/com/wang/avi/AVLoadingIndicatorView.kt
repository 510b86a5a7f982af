// Stand-in for AVLoadingIndicatorView (com.wang.avi): a loading indicator drawn as three dots, without animation.
package com.wang.avi

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class AVLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Always gray here; the library's view takes its color from the indicatorColor attribute or
     * from setIndicatorColor.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val size = (36 * resources.displayMetrics.density).toInt()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = (width - paddingLeft - paddingRight).toFloat()
        val h = (height - paddingTop - paddingBottom).toFloat()
        val radius = minOf(w / 10f, h / 2f)
        for (i in 0 until 3) {
            canvas.drawCircle(paddingLeft + w * (i * 2 + 1) / 6f, paddingTop + h / 2f, radius, paint)
        }
    }
}
