/*
 * Shows a popup for a line chart with a title and up to three coloured rows of member counts, one
 * row per data set in index order. refreshContent rounds the highlight's x, gets the title from
 * the caller-supplied getTitleText, and then for each data set finds the entry at that x to fill
 * the matching swatch and count. getOffset places the popup centred above the point.
 */
package com.melleria.interior.widget.chart

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.melleria.interior.R
import com.melleria.interior.util.DrawableUtil
import kotlin.math.roundToInt

class DashboardMembershipMarkerView(
    context: Context
) : MarkerView(context, R.layout.dashboard_membership_marker) {

    /**
     * Supplied by the owner and required before any highlight arrives. Otherwise invoking it
     * throws.
     */
    lateinit var getTitleText: (Int) -> String

    private val parentLayout = findViewById<ConstraintLayout>(R.id.membershipMarkerParentLayout)
    private val tvLabel = findViewById<AppCompatTextView>(R.id.membershipMarkerTitle)
    private val tvContentOne = findViewById<AppCompatTextView>(R.id.membershipMarkerContentOne)
    private val tvContentTwo = findViewById<AppCompatTextView>(R.id.membershipMarkerContentTwo)
    private val tvContentThree = findViewById<AppCompatTextView>(R.id.membershipMarkerContentThree)
    private val tvViewOne = findViewById<View>(R.id.membershipMarkerViewOne)
    private val tvViewTwo = findViewById<View>(R.id.membershipMarkerViewTwo)
    private val tvViewThree = findViewById<View>(R.id.membershipMarkerViewThree)

    init {
        parentLayout.background = DrawableUtil.dashboardMarkerBg()
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // A null entry or highlight leaves every view and the last measured size untouched.
        if (e != null && highlight != null) {
            val x = highlight.x.roundToInt()
            tvLabel.text = getTitleText.invoke(x)
            // This holds only when the chart's data is LineData, because other data makes the cast
            // fail.
            val data = chartView.data as LineData
            val dataSetCount = data.dataSetCount
            for (i in (0 until dataSetCount)) {
                val dataSetByIndex = data.getDataSetByIndex(i)
                // Picks the entry closest to x in this set, and NaN means y is ignored when
                // choosing. A null result skips the row and keeps its old text.
                val entryForXValue = dataSetByIndex.getEntryForXValue(x.toFloat(), Float.NaN)
                if (entryForXValue != null) {
                    // Set index selects the row. Sets beyond index 2 are not shown, and missing
                    // sets leave their rows unchanged.
                    when (i) {
                        0 -> {
                            tvViewOne.setBackgroundColor(dataSetByIndex.color)
                            // Counts are truncated toward zero, so 17.8 displays as 17.
                            tvContentOne.text = "会员数量：${entryForXValue.y.toInt()}"
                        }
                        1 -> {
                            tvViewTwo.setBackgroundColor(dataSetByIndex.color)
                            tvContentTwo.text = "保证金会员数量：${entryForXValue.y.toInt()}"
                        }
                        2 -> {
                            tvViewThree.setBackgroundColor(dataSetByIndex.color)
                            tvContentThree.text = "期车会员数量：${entryForXValue.y.toInt()}"
                        }
                    }
                }
            }
            // Re-measures and lays out the view after all rows are filled, so its size matches the
            // longest text.
            super.refreshContent(e, highlight)
        }
    }

    private var mOffset: MPPointF? = null

    override fun getOffset(): MPPointF {
        if (mOffset == null) {
            // Cached from the first call's size. A 180 by 120 view gives (-90, -120), so the
            // popup's bottom edge is centred on the point.
            mOffset = MPPointF(-(width / 2.0f), -height.toFloat())
        }
        return mOffset!!
    }

}
