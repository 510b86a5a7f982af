/*
 * Lays a faint, tiled, rotated text watermark over an activity's content view. show wraps the text
 * in a private drawable and sets it as the background of a full-size FrameLayout. It then adds
 * that layout as the last child of android.R.id.content, so it is drawn above the existing
 * content. The drawable measures the text once when it is built, then on each draw rotates the
 * canvas and repeats the text in staggered rows. A single shared instance is created lazily.
 */
package com.melleria.interior.util

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.ActivityCompat
import com.melleria.interior.R
import kotlin.LazyThreadSafetyMode

class WatermarkUtil {

    companion object {
        val instance: WatermarkUtil by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WatermarkUtil() }
    }

    fun show(activity: Activity, markText: String) {
        val drawable = WatermarkDrawable(activity, markText)
        val targetView = activity.findViewById<ViewGroup>(android.R.id.content)
        val watermarkView: View = FrameLayout(activity)
        watermarkView.layoutParams =
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        watermarkView.background = drawable
        // Each call adds another overlay, and earlier overlays stay in place.
        targetView.addView(watermarkView)
    }

    private class WatermarkDrawable(private var mContext: Context, private var mWatermarkText: String) : Drawable() {
        private val mPaint = Paint()
        private val mWatermarkPaint = Paint()
        private var mWatermarkTextWidth: Float = 0f

        init {
            mWatermarkPaint.color = ActivityCompat.getColor(mContext,R.color.color_000000)
            mWatermarkPaint.textSize = 28.toFloat()
            mWatermarkPaint.isAntiAlias = true
            mWatermarkPaint.strokeWidth = 1f
            mWatermarkPaint.style = Paint.Style.FILL
            // setColor also sets the alpha, so the alpha has to be applied after the colour. At 14
            // out of 255, the black text stays nearly transparent.
            mWatermarkPaint.alpha = 14
            // The width is measured once so that draw can centre each label. Changing textSize
            // after this point would leave the measured width out of date.
            mWatermarkTextWidth = mWatermarkPaint.measureText(mWatermarkText)
        }

        override fun draw(canvas: Canvas) {
            val screenWidth = bounds.right
            val screenHeight = bounds.bottom
            // Rows run down to the diagonal length so the tilted grid still covers the corners.
            // For example, 1080x1920 bounds give a diagonal of 2202, a first row at 275 and a row
            // step of 314.
            val diagonal = Math.sqrt((screenWidth * screenWidth + screenHeight * screenHeight).toDouble()).toInt()
            val watermarkWidth = 170
            val xInterval = watermarkWidth * 2
            var controlRotateIndex = 0
            var yCoordinate = diagonal / 8
            // A rotation of 345 degrees tilts the text 15 degrees counter-clockwise about the
            // canvas origin.
            canvas.rotate(360f - 15f)
            // 逐行绘制，奇偶行水平错开半个间隔
            while (yCoordinate <= diagonal) {
                // Columns start one full width to the left so that tilted rows still reach the
                // left edge. Odd rows shift right by 170, half of the 340 step, which staggers the
                // pattern.
                var xCoordinate = -screenWidth + controlRotateIndex % 2 * watermarkWidth
                while (xCoordinate < screenWidth) {
                    // Each label is centred at xCoordinate + 85, a quarter of the interval, and
                    // its baseline sits 71.4 px below the row line.
                    canvas.drawText(
                        mWatermarkText,
                        xCoordinate + xInterval / 4 - (mWatermarkTextWidth / 2f),
                        yCoordinate + 71.4f,
                        mWatermarkPaint)
                    xCoordinate += xInterval
                }
                yCoordinate += diagonal / 7
                controlRotateIndex++
            }
        }

        /**
         * Requests to change alpha or set a colour filter are ignored, so the paint keeps alpha
         * 14. getOpacity reports translucent so the views behind show through.
         */
        override fun setAlpha(alpha: Int) {}

        override fun getOpacity(): Int {
            return PixelFormat.TRANSLUCENT
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {}
    }
}
