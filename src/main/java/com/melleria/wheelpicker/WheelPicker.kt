/*
 * The whole state is currentPosition plus scrollOffset, a pixel shift that scrollBy keeps within
 * half an item; onDraw lays the rows out from those two values. A finger drag feeds scrollBy
 * directly. Releasing the finger starts either a fling or a snap on the Scroller, and
 * computeScroll passes the Scroller's per-frame deltas into the same scrollBy. Once the Scroller
 * is idle and no finger is down, computeScroll snaps away any leftover offset, then notifySettled
 * reports the item if it differs from settledPosition. The style setters all go through update,
 * which re-measures and redraws.
 */
package com.melleria.wheelpicker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import java.text.Format
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A vertical wheel of items: the selected item sits in the middle row, between the curtain lines,
 * with halfVisibleItemCount items shown above and below. Dragging or flinging moves the wheel, and
 * when it comes to rest on another item onWheelChangeListener gets that item and its position.
 * Items are drawn as dataFormat (or toString) gives them, followed by the indicator text.
 */
open class WheelPicker<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var dataList: List<T> = emptyList()
        set(value) {
            field = value
            // Shrinking the list clamps the selection to its new last index, or to 0 for an empty
            // list.
            if (currentPosition > value.size - 1) currentPosition = (value.size - 1).coerceAtLeast(0)
            scrollOffset = 0f
            // Matching settledPosition to currentPosition means a new list by itself never fires
            // the listener.
            settledPosition = currentPosition
            requestLayout()
            invalidate()
        }

    var dataFormat: Format? = null
        set(value) {
            field = value
            invalidate()
        }

    /** Called with the item and its position when the wheel settles on a new item. */
    var onWheelChangeListener: ((T?, Int) -> Unit)? = null

    /** The selected position (0 while there is no data). */
    var currentPosition = 0
        private set

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val curtainPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var textSize = sp(16f).toInt()
    private var textColor = Color.parseColor("#999999")
    private var selectedItemTextSize = sp(18f).toInt()
    private var selectedItemTextColor = Color.parseColor("#333333")
    private var halfVisibleItemCount = 2
    private var itemWidthSpace = dp(16f).toInt()
    private var itemHeightSpace = dp(12f).toInt()
    private var zoomInSelectedItem = true
    private var textGradual = true
    private var cyclic = false
    private var showCurtain = true
    private var curtainColor = Color.WHITE
    private var showCurtainBorder = true
    private var curtainBorderColor = Color.parseColor("#E5E5E5")
    private var indicatorText: String? = null
    private var indicatorTextColor = Color.parseColor("#333333")
    private var indicatorTextSize: Int? = null
    private var itemMaximumWidthText: String? = null

    /** How far the wheel is dragged from currentPosition, in px; positive moves items down. */
    private var scrollOffset = 0f
    private var lastTouchY = 0f
    private var velocityTracker: VelocityTracker? = null
    private val scroller = Scroller(context)
    private var lastScrollerY = 0
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minimumVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity
    private var dragging = false
    private var touching = false
    /** The position the listener was last told of, or that was set from code. */
    private var settledPosition = 0

    /**
     * This is recomputed on every read from the larger of the two text sizes, so all rows have one
     * height whether or not the selected item is zoomed. For example, fonts spanning 24 px plus an
     * itemHeightSpace of 36 px give 60 px. Reading it also sets textPaint's size.
     */
    private val itemHeight: Int
        get() {
            textPaint.textSize = maxOf(textSize, selectedItemTextSize).toFloat()
            val metrics = textPaint.fontMetrics
            return (metrics.bottom - metrics.top).roundToInt() + itemHeightSpace
        }

    fun setItemMaximumWidthText(text: String) {
        itemMaximumWidthText = text
        requestLayout()
    }

    /**
     * Selects position; with smoothScroll the wheel scrolls there instead of jumping. The change
     * listener is not called for a position set this way.
     */
    fun setCurrentPosition(position: Int, smoothScroll: Boolean) {
        if (dataList.isEmpty()) {
            currentPosition = 0
            settledPosition = 0
            return
        }
        // An out-of-range position is clamped; 30 on a 24-item list selects 23.
        val target = position.coerceIn(0, dataList.size - 1)
        // This stops any running fling or snap before moving to the new target.
        scroller.forceFinished(true)
        // Because this is set first, the wheel reaches its rest with settledPosition already equal
        // to currentPosition, so notifySettled stays silent.
        settledPosition = target
        if (smoothScroll && isLaidOut && target != currentPosition) {
            // Example: moving from 5 to 2 with 60 px rows and an offset of 10 gives a distance of
            // 180 and a scroll of 170. scrollBy then steps back through 4, 3 and 2 and ends with
            // an offset of 0.
            val distance = (currentPosition - target) * itemHeight
            lastScrollerY = 0
            scroller.startScroll(0, 0, 0, (distance - scrollOffset).roundToInt(), 250)
        } else {
            currentPosition = target
            scrollOffset = 0f
        }
        invalidate()
    }

    fun setTextSize(textSize: Int) = update { this.textSize = textSize }
    fun setTextColor(textColor: Int) = update { this.textColor = textColor }
    fun setSelectedItemTextSize(size: Int) = update { selectedItemTextSize = size }
    fun setSelectedItemTextColor(color: Int) = update { selectedItemTextColor = color }
    /**
     * At least one row is kept above and below the centre.
     */
    fun setHalfVisibleItemCount(count: Int) = update { halfVisibleItemCount = count.coerceAtLeast(1) }
    fun setItemWidthSpace(space: Int) = update { itemWidthSpace = space }
    fun setItemHeightSpace(space: Int) = update { itemHeightSpace = space }
    fun setZoomInSelectedItem(zoomIn: Boolean) = update { zoomInSelectedItem = zoomIn }
    fun setTextGradual(gradual: Boolean) = update { textGradual = gradual }
    fun setCyclic(cyclic: Boolean) = update { this.cyclic = cyclic }
    fun setShowCurtain(show: Boolean) = update { showCurtain = show }
    fun setCurtainColor(color: Int) = update { curtainColor = color }
    fun setShowCurtainBorder(show: Boolean) = update { showCurtainBorder = show }
    fun setCurtainBorderColor(color: Int) = update { curtainBorderColor = color }
    fun setIndicatorText(text: String?) = update { indicatorText = text }
    fun setIndicatorTextColor(color: Int) = update { indicatorTextColor = color }
    fun setIndicatorTextSize(size: Int) = update { indicatorTextSize = size }

    private inline fun update(change: () -> Unit) {
        change()
        requestLayout()
        invalidate()
    }

    private fun itemText(position: Int): String {
        val item = dataList[position]
        // Format.format throws IllegalArgumentException for an object it cannot format.
        return dataFormat?.format(item) ?: item.toString()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        textPaint.textSize = maxOf(textSize, selectedItemTextSize).toFloat()
        // When itemMaximumWidthText is set, it is measured instead of every item. All text is
        // measured at the larger text size.
        val widest = itemMaximumWidthText?.let { textPaint.measureText(it) }
            ?: dataList.indices.maxOfOrNull { textPaint.measureText(itemText(it)) } ?: 0f
        val indicatorWidth = indicatorText?.let { textPaint.measureText(it) } ?: 0f
        val width = (widest + indicatorWidth).roundToInt() + itemWidthSpace * 2 + paddingLeft + paddingRight
        // The height holds 2 × half + 1 rows; with half 2 and 60 px rows that is 300 px, plus
        // padding.
        val height = itemHeight * (halfVisibleItemCount * 2 + 1) + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = itemHeight
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        if (showCurtain) {
            curtainPaint.style = Paint.Style.FILL
            curtainPaint.color = curtainColor
            canvas.drawRect(0f, centerY - itemHeight / 2f, width.toFloat(), centerY + itemHeight / 2f, curtainPaint)
        }
        if (showCurtainBorder) {
            curtainPaint.color = curtainBorderColor
            curtainPaint.strokeWidth = dp(1f)
            canvas.drawLine(0f, centerY - itemHeight / 2f, width.toFloat(), centerY - itemHeight / 2f, curtainPaint)
            canvas.drawLine(0f, centerY + itemHeight / 2f, width.toFloat(), centerY + itemHeight / 2f, curtainPaint)
        }
        if (dataList.isEmpty()) return
        val size = dataList.size
        // One extra row is drawn on each side, so items sliding in from past the edge appear while
        // the offset is non-zero.
        for (i in -halfVisibleItemCount - 1..halfVisibleItemCount + 1) {
            var position = currentPosition + i
            // A double modulo maps negative positions into range: with size 12, -1 gives ((-1 %
            // 12) + 12) % 12 = 11.
            if (cyclic) position = ((position % size) + size) % size
            else if (position !in 0 until size) continue
            val y = centerY + i * itemHeight + scrollOffset
            val distance = abs(y - centerY) / itemHeight
            // Rows more than half + 0.5 rows from the centre are skipped.
            if (distance > halfVisibleItemCount + 0.5f) continue
            // A row within half a row of the centre counts as selected for its colour and size.
            val near = distance < 0.5f
            textPaint.color = if (near) selectedItemTextColor else textColor
            textPaint.textSize = if (near && zoomInSelectedItem) selectedItemTextSize.toFloat() else textSize.toFloat()
            if (textGradual) {
                // Alpha falls linearly with distance from the centre and never drops under 40.
                // With half 2 and distance 1, it is 255 × (1 - 1/3) = 170.
                textPaint.alpha = (255 * (1f - distance / (halfVisibleItemCount + 1))).roundToInt().coerceIn(40, 255)
            }
            val metrics = textPaint.fontMetrics
            // Shifting the baseline by half of ascent plus descent centres the glyphs on y.
            val baseline = y - (metrics.ascent + metrics.descent) / 2f
            canvas.drawText(itemText(position), centerX, baseline, textPaint)
        }
        indicatorText?.let {
            // textPaint is shared with the item rows, so alpha is reset here and the alignment is
            // put back to CENTER afterwards.
            textPaint.alpha = 255
            textPaint.color = indicatorTextColor
            textPaint.textSize = (indicatorTextSize ?: textSize).toFloat()
            textPaint.textAlign = Paint.Align.LEFT
            val metrics = textPaint.fontMetrics
            // The indicator ends at the right padding minus itemWidthSpace.
            val x = width - paddingRight - itemWidthSpace - textPaint.measureText(it)
            canvas.drawText(it, x, centerY - (metrics.ascent + metrics.descent) / 2f, textPaint)
            textPaint.textAlign = Paint.Align.CENTER
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || dataList.isEmpty()) return false
        // The tracker is created on the first event and recycled on up or cancel.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                lastTouchY = event.y
                dragging = false
                touching = true
                // This keeps a scrolling parent from taking the gesture until the finger lifts or
                // the gesture is cancelled.
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - lastTouchY
                // lastTouchY stays at the down point until dragging begins, so the first drag step
                // also moves the wheel by the slop distance.
                if (!dragging && abs(dy) > touchSlop) dragging = true
                if (dragging) {
                    lastTouchY = event.y
                    scrollBy(dy)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.computeCurrentVelocity(1000)
                val velocity = velocityTracker?.yVelocity ?: 0f
                velocityTracker?.recycle()
                velocityTracker = null
                touching = false
                parent?.requestDisallowInterceptTouchEvent(false)
                lastScrollerY = 0
                // A fling needs a real drag faster than the system minimum velocity; anything else
                // snaps to the nearest item.
                if (dragging && abs(velocity) > minimumVelocity) {
                    scroller.fling(0, 0, 0, velocity.roundToInt(), 0, 0, -itemHeight * dataList.size, itemHeight * dataList.size)
                    // The fling ends on an item boundary.
                    val end = scroller.finalY + scrollOffset
                    // Example: with 60 px rows, an offset of 10 and a finalY of 500, the end is
                    // 510, which rounds to 540 (510 / 60 = 8.5 rounds up to 9), so finalY becomes
                    // 530.
                    scroller.finalY = (Math.round(end / itemHeight) * itemHeight - scrollOffset).roundToInt()
                } else {
                    snap()
                }
                invalidate()
            }
        }
        return true
    }

    /**
     * Moves the wheel by dy px, moving currentPosition by whole items as the offset passes them;
     * a non-cyclic wheel stops at its ends.
     */
    private fun scrollBy(dy: Float) {
        val itemHeight = itemHeight
        scrollOffset += dy
        // Each time the offset passes half an item, the selection steps by one and the offset
        // moves by a whole item. For example, with 60 px rows an offset of 40 becomes position - 1
        // with an offset of -20.
        while (scrollOffset > itemHeight / 2f) {
            // A non-cyclic wheel holds the offset at half an item at its first item.
            if (!cyclic && currentPosition == 0) {
                scrollOffset = scrollOffset.coerceAtMost(itemHeight / 2f)
                break
            }
            // Adding size keeps the modulo non-negative when a cyclic wheel steps back from 0.
            currentPosition = (currentPosition - 1 + dataList.size) % dataList.size
            scrollOffset -= itemHeight
        }
        while (scrollOffset < -itemHeight / 2f) {
            if (!cyclic && currentPosition == dataList.size - 1) {
                scrollOffset = scrollOffset.coerceAtLeast(-itemHeight / 2f)
                break
            }
            currentPosition = (currentPosition + 1) % dataList.size
            scrollOffset += itemHeight
        }
        invalidate()
    }

    private fun snap() {
        lastScrollerY = 0
        // The snap scrolls by minus the offset over 200 ms, which brings the offset back to 0.
        scroller.startScroll(0, 0, 0, -scrollOffset.roundToInt(), 200)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            val y = scroller.currY
            // scrollBy takes deltas, which is why every startScroll and fling begins at 0 with
            // lastScrollerY reset to 0.
            scrollBy((y - lastScrollerY).toFloat())
            lastScrollerY = y
            postInvalidateOnAnimation()
        } else if (!touching) {
            // Offset left over, for example after a non-cyclic wheel was held at one of its ends,
            // is snapped away first.
            if (abs(scrollOffset) > 0.5f) {
                snap()
                postInvalidateOnAnimation()
            } else {
                scrollOffset = 0f
                notifySettled()
            }
        }
    }

    private fun notifySettled() {
        if (settledPosition != currentPosition && dataList.isNotEmpty()) {
            settledPosition = currentPosition
            // The listener gets the item at currentPosition and that position.
            onWheelChangeListener?.invoke(dataList.getOrNull(currentPosition), currentPosition)
        }
    }

    private fun dp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private fun sp(value: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)
}
