// Stand-in for NiceRatingBar (com.kaelli.niceratingbar): five stars showing a rating of 0 to 5 whole stars; when
// enabled, a touch on the n-th star sets the rating to n and tells the listener.
package com.kaelli.niceratingbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin

/**
 * Only the standard View attributes reach the view through attrs. The library reads its star
 * count, star images, sizes and rating from its own XML attributes, but this stub ignores those
 * and always draws five fixed-size stars, yellow up to the rating and grey after it.
 */
class NiceRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    fun interface OnRatingChangedListener {
        fun onRatingChanged(rating: Float)
    }

    private val starCount = 5
    private val density = resources.displayMetrics.density
    private val starSize = 20 * density
    private val starGap = 6 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val star = Path()
    private var rating = 0f
    private var status = RatingStatus.Enable
    private var listener: OnRatingChangedListener? = null

    fun setRating(rating: Int) {
        this.rating = rating.coerceIn(0, starCount).toFloat()
        invalidate()
    }

    fun setRatingStatus(status: RatingStatus) {
        this.status = status
    }

    fun setOnRatingChangedListener(listener: OnRatingChangedListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (starCount * starSize + (starCount - 1) * starGap).toInt() + paddingLeft + paddingRight
        val h = starSize.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until starCount) {
            val left = paddingLeft + i * (starSize + starGap)
            paint.color = if (i < rating) Color.rgb(255, 180, 0) else Color.rgb(221, 221, 221)
            canvas.drawPath(starPath(left + starSize / 2, paddingTop + starSize / 2, starSize / 2), paint)
        }
    }

    private fun starPath(cx: Float, cy: Float, r: Float): Path {
        star.reset()
        for (k in 0 until 10) {
            val radius = if (k % 2 == 0) r else r * 0.4f
            val angle = Math.PI / 5 * k - Math.PI / 2
            val x = cx + (radius * cos(angle)).toFloat()
            val y = cy + (radius * sin(angle)).toFloat()
            if (k == 0) star.moveTo(x, y) else star.lineTo(x, y)
        }
        star.close()
        return star
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (status != RatingStatus.Enable) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val picked = ceil((event.x - paddingLeft) / (starSize + starGap)).coerceIn(1f, starCount.toFloat())
                if (picked != rating) {
                    rating = picked
                    invalidate()
                    listener?.onRatingChanged(rating)
                }
                if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
