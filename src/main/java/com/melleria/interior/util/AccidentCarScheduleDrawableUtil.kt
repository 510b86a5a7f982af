/*
 * Builds rounded-rectangle Drawables with ShapeBuilder from color resource IDs; each call creates
 * its own builder, so nothing is shared between calls.
 */
package com.melleria.interior.util

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import com.github.forjrking.drawable.Shape
import com.github.forjrking.drawable.ShapeBuilder
import com.melleria.interior.R

object AccidentCarScheduleDrawableUtil {

    fun statusBg(@ColorRes bgColor:Int,@ColorRes strokeColor:Int): Drawable {
        val builder = ShapeBuilder()
        builder.shape(Shape.RECTANGLE)
        builder.corner(12f)
        builder.solid(bgColor)
        builder.stroke(strokeColor, 0.5F)
        return builder.build()
    }

    /**
     * Each corner radius defaults to 10, so receiptBg(c, leftBottom = 0f, rightBottom = 0f) rounds
     * only the top two corners.
     */
    fun receiptBg(@ColorRes bgColor:Int, leftTop: Float=10f, rightTop: Float =10f,leftBottom: Float = 10f,rightBottom: Float = 10f): Drawable {
        val builder = ShapeBuilder()
        builder.solid(bgColor)
        builder.corner(leftTop,rightTop,leftBottom,rightBottom)
        return builder.build()
    }

    fun btnBg(@ColorRes strokeColor: Int = R.color.color_ff6600): Drawable {
        val builder = ShapeBuilder()
        builder.shape(Shape.RECTANGLE)
        builder.corner(20f)
        builder.solid(R.color.color_ffffff)
        builder.stroke(strokeColor, 0.5F)
        return builder.build()
    }
}
