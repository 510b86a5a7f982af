/*
 * Draws the bars of a bar chart with rounded ends instead of the library's square bars.
 * drawDataSet repeats the base renderer's setup: it prepares the paints, feeds the animation
 * phases and the data set into the bar buffer, and converts the buffer to pixels. Each visible bar
 * is then drawn as a square-cornered half plus a rounded rectangle over the whole bar, with an
 * optional rounded border. Data sets with more than one colour pick a colour per bar, and the
 * others use one colour for every bar. The corner radius is in pixels and defaults to 20.
 */
package com.melleria.interior.widget.chart

import android.graphics.Canvas
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import com.zx.zxutils.util.ZXSystemUtil

/**
 * The chart, animator and view port handler go to the base class, which exposes them as mChart,
 * mAnimator and mViewPortHandler.
 */
class RoundedBarChartRenderer (
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
    private val cornerRadius: Float = 20f // 圆角半径，单位px
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        mShadowPaint.color = dataSet.barShadowColor
        mBarBorderPaint.color = dataSet.barBorderColor
        // barBorderWidth is treated as dp and converted to pixels, while drawBorder below tests
        // the unconverted value.
        mBarBorderPaint.strokeWidth = ZXSystemUtil.dp2px(dataSet.barBorderWidth).toFloat()

        val drawBorder = dataSet.barBorderWidth > 0f

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        // There is one buffer per data set index. Phases, inversion and bar width are set before
        // feed, because feed uses them to fill four floats per bar (left, top, right, bottom) in
        // value space.
        val buffer = mBarBuffers[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setInverted(mChart.isInverted(dataSet.axisDependency))
        buffer.setBarWidth(mChart.barData.barWidth)
        buffer.feed(dataSet)

        // 将数值坐标转换为像素坐标
        trans.pointValuesToPixel(buffer.buffer)

        // 检查颜色列表数量来决定绘制方式
        if (dataSet.colors.size > 1) {
            // 多颜色模式
            for (j in 0 until buffer.size() step 4) {
                // Skips bars whose right edge lies left of the view port, and stops at the first
                // bar whose left edge is beyond its right edge.
                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                    continue
                }
                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break

                // j / 4 is the bar's index, so the fourth bar (j = 12) takes colour 3; getColor
                // wraps the index around the colour list.
                mRenderPaint.color = dataSet.getColor(j / 4)

                val rect = RectF(
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3],
                )

                if ((j) % 4 == 0) {
                    // Fills the half of the bar from its vertical midpoint to the buffer[j + 3]
                    // edge with square corners. For a bar with left 100, top 40, right 140 and
                    // bottom 200, this fills 100..140 by 120..200.
                    c.drawRect(
                        buffer.buffer[j],
                        (buffer.buffer[j + 1] + buffer.buffer[j + 3]) / 2,
                        buffer.buffer[j + 2],
                        buffer.buffer[j + 3],
                        mRenderPaint
                    )
                } else {
                    c.drawRect(rect, mRenderPaint)
                }
                // Drawn over the same area with the same paint, so rounded corners remain visible
                // only on the side not covered by the square fill.
                c.drawRoundRect(rect, cornerRadius, cornerRadius, mRenderPaint)

                if (drawBorder) {
                    // The border follows the rounded outline of the full bar, not the
                    // square-cornered half.
                    c.drawRoundRect(rect, cornerRadius, cornerRadius, mBarBorderPaint)
                }
            }
        } else {
            // 单一颜色模式
            mRenderPaint.color = dataSet.color

            // Same walk as the multi-colour loop, but the paint colour is set once above for all
            // bars.
            for (j in 0 until buffer.size() step 4) {
                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                    continue
                }
                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break

                val rect = RectF(
                    buffer.buffer[j],
                    buffer.buffer[j + 1],
                    buffer.buffer[j + 2],
                    buffer.buffer[j + 3],
                )

                if ((j) % 4 == 0) {
                    c.drawRect(
                        buffer.buffer[j],
                        (buffer.buffer[j + 1] + buffer.buffer[j + 3]) / 2,
                        buffer.buffer[j + 2],
                        buffer.buffer[j + 3],
                        mRenderPaint
                    )
                } else {
                    c.drawRect(rect, mRenderPaint)
                }
                c.drawRoundRect(rect, cornerRadius, cornerRadius, mRenderPaint)

                // 绘制边框（如果需要）
                if (drawBorder) {
                    c.drawRoundRect(rect, cornerRadius, cornerRadius, mBarBorderPaint)
                }
            }
        }
    }
}
