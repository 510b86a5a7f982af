// Stand-in for DrawableDsl (com.github.forjrking.drawable): builds a GradientDrawable. Colours are colour resources of
// the app (or "#RRGGBB" strings for a gradient), sizes are dp; both are resolved against the running application.
package com.github.forjrking.drawable

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorRes

class ShapeBuilder {
    private val context: Context = currentApplication()
    private val density = context.resources.displayMetrics.density
    private val drawable = GradientDrawable()

    fun shape(shape: Shape) = apply { drawable.shape = shape.value }

    fun corner(radius: Float) = apply { drawable.cornerRadius = radius * density }

    fun corner(leftTop: Float, rightTop: Float, leftBottom: Float, rightBottom: Float) = apply {
        val lt = leftTop * density
        val rt = rightTop * density
        val rb = rightBottom * density
        val lb = leftBottom * density
        drawable.cornerRadii = floatArrayOf(lt, lt, rt, rt, rb, rb, lb, lb)
    }

    fun solid(@ColorRes color: Int) = apply { drawable.setColor(context.getColor(color)) }

    fun stroke(@ColorRes color: Int, width: Float) = apply {
        drawable.setStroke((width * density).toInt().coerceAtLeast(1), context.getColor(color))
    }

    fun stroke(@ColorRes color: Int, width: Float, dashWidth: Float, dashGap: Float) = apply {
        drawable.setStroke(
            (width * density).toInt().coerceAtLeast(1), context.getColor(color), dashWidth * density, dashGap * density
        )
    }

    /** angle in degrees, a multiple of 45: 0 runs left to right, 90 bottom to top, 270 top to bottom. */
    fun gradient(angle: Int, startColor: String, endColor: String) =
        applyGradient(angle, Color.parseColor(startColor), Color.parseColor(endColor))

    fun gradient(angle: Int, @ColorRes startColor: Int, @ColorRes endColor: Int) =
        applyGradient(angle, context.getColor(startColor), context.getColor(endColor))

    private fun applyGradient(angle: Int, start: Int, end: Int) = apply {
        drawable.orientation = when (((angle % 360) + 360) % 360) {
            45 -> GradientDrawable.Orientation.BL_TR
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            135 -> GradientDrawable.Orientation.BR_TL
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            225 -> GradientDrawable.Orientation.TR_BL
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            315 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        drawable.colors = intArrayOf(start, end)
    }

    fun build(): Drawable = drawable

    private companion object {
        // The builder takes no context: the application is the one the process runs.
        fun currentApplication(): Context =
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
    }
}
