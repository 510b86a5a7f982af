// Stand-in for FloatingX (com.petterp.floatingx): a floating view inflated from a layout into a FrameLayout of the page,
// placed by gravity, edge offset and assist offsets, dragged by the finger (kept inside the container unless allowed out,
// snapped to the nearer side edge when edge adsorption is on) and clicked through the click listener.
package com.petterp.floatingx.assist.helper

import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.petterp.floatingx.assist.Direction
import com.petterp.floatingx.listener.control.IFxControl
import kotlin.math.abs

class ScopeHelper private constructor(private val builder: Builder) {

    fun toControl(container: FrameLayout): IFxControl = ScopeControl(container, builder)

    class Builder {
        internal var layoutId = 0
        internal var clickListener: View.OnClickListener? = null
        internal var scrollOutsideScreen = true
        internal var edgeAdsorption = true
        internal var edgeOffsetDp = 0f
        internal var log = false
        internal var gravity = Direction.RIGHT_OR_CENTER
        internal val assist = FloatArray(4) // left, right, top, bottom, in pixels

        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }

        fun setOnClickListener(listener: View.OnClickListener) = apply { clickListener = listener }

        fun setEnableScrollOutsideScreen(enable: Boolean) = apply { scrollOutsideScreen = enable }

        fun setEnableEdgeAdsorption(enable: Boolean) = apply { edgeAdsorption = enable }

        /** Distance kept from the container's edges, in dp. */
        fun setEdgeOffset(offset: Float) = apply { edgeOffsetDp = offset }

        fun setEnableLog(enable: Boolean) = apply { log = enable }

        fun setGravity(direction: Direction) = apply { gravity = direction }

        /** Extra distance, in pixels, from the left, right, top and bottom edges for the start position. */
        fun setEnableAssistDirection(l: Float, r: Float, t: Float, b: Float) = apply {
            assist[0] = l; assist[1] = r; assist[2] = t; assist[3] = b
        }

        fun build() = ScopeHelper(this)
    }

    private class ScopeControl(private val container: FrameLayout, private val b: Builder) : IFxControl {
        private var view: View? = null

        private fun log(msg: String) {
            if (b.log) Log.d("FloatingX", msg)
        }

        private fun create(): View {
            val v = LayoutInflater.from(container.context).inflate(b.layoutId, container, false)
            val offset = b.edgeOffsetDp * container.resources.displayMetrics.density
            v.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, b.gravity.gravity
            ).apply {
                setMargins(
                    (offset + b.assist[0]).toInt(), (offset + b.assist[2]).toInt(),
                    (offset + b.assist[1]).toInt(), (offset + b.assist[3]).toInt()
                )
            }
            v.setOnClickListener(b.clickListener)
            v.setOnTouchListener(DragListener(offset))
            container.addView(v)
            return v
        }

        override fun isShow(): Boolean = view?.let { it.parent != null && it.visibility == View.VISIBLE } ?: false

        override fun show() {
            val v = view ?: create().also { view = it }
            v.visibility = View.VISIBLE
            log("show")
        }

        override fun hide() {
            view?.visibility = View.GONE
            log("hide")
        }

        private inner class DragListener(private val offset: Float) : View.OnTouchListener {
            private val slop = ViewConfiguration.get(container.context).scaledTouchSlop
            private var downX = 0f
            private var downY = 0f
            private var startTx = 0f
            private var startTy = 0f
            private var dragging = false

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX; downY = event.rawY
                        startTx = v.translationX; startTy = v.translationY
                        dragging = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - downX
                        val dy = event.rawY - downY
                        if (!dragging && (abs(dx) > slop || abs(dy) > slop)) dragging = true
                        if (dragging) move(v, startTx + dx, startTy + dy)
                    }
                    MotionEvent.ACTION_UP -> {
                        if (!dragging) {
                            v.performClick()
                        } else if (b.edgeAdsorption) {
                            val toLeft = v.left + v.translationX + v.width / 2f < container.width / 2f
                            val x = if (toLeft) offset - v.left else container.width - offset - v.right
                            // The snap to the side edge lands at once, because it sets the
                            // translation directly. FloatingX animates the view to the edge
                            // instead.
                            move(v, x, v.translationY)
                        }
                        dragging = false
                    }
                    MotionEvent.ACTION_CANCEL -> dragging = false
                }
                return true
            }

            private fun move(v: View, tx: Float, ty: Float) {
                if (b.scrollOutsideScreen) {
                    v.translationX = tx
                    v.translationY = ty
                } else {
                    v.translationX = clamp(tx, offset - v.left, container.width - offset - v.right)
                    v.translationY = clamp(ty, offset - v.top, container.height - offset - v.bottom)
                }
            }

            private fun clamp(value: Float, min: Float, max: Float) = if (max < min) min else value.coerceIn(min, max)
        }
    }
}
