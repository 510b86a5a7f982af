/*
 * Shows a popup for a line chart with a title and two coloured rows of rating values, the first
 * row fed by data set 0 and the second by data set 1. refreshContent rounds the highlight's x,
 * takes the title from the caller-supplied getTitleText, and fills each row from the entry at that
 * x in its set, using the set's colour for the swatch. getOffset places the popup centred above
 * the point.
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

class DashboardMonthlyRatingAnalysisMarkerView(
    context: Context
) : MarkerView(context, R.layout.dashboard_monthly_rating_analysis_marker) {

    /**
     * The owner must assign this before the first highlight, or invoking it throws. It receives x
     * rounded to the nearest integer, with 1.5 becoming 2.
     */
    lateinit var getTitleText: (Int) -> String

    private val parentLayout = findViewById<ConstraintLayout>(R.id.monthlyRatingMarkerParentLayout)
    private val tvLabel = findViewById<AppCompatTextView>(R.id.monthlyRatingMarkerTitle)
    private val tvContentOne = findViewById<AppCompatTextView>(R.id.monthlyRatingMarkerContentOne)
    private val tvContentTwo = findViewById<AppCompatTextView>(R.id.monthlyRatingMarkerContentTwo)
    private val tvViewOne = findViewById<View>(R.id.monthlyRatingMarkerViewOne)
    private val tvViewTwo = findViewById<View>(R.id.monthlyRatingMarkerViewTwo)

    init {
        parentLayout.background = DrawableUtil.dashboardMarkerBg()
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null && highlight != null) {
            val x = highlight.x.roundToInt()
            tvLabel.text = getTitleText.invoke(x)
            // Requires the chart to hold LineData, since the cast fails for any other data.
            val data = chartView.data as LineData
            val dataSetCount = data.dataSetCount
            for (i in (0 until dataSetCount)) {
                val dataSetByIndex = data.getDataSetByIndex(i)
                // Returns the set's entry closest to this x, with NaN keeping y out of the choice.
                // On null, the row keeps its previous text and colour.
                val entryForXValue = dataSetByIndex.getEntryForXValue(x.toFloat(), Float.NaN)
                if (entryForXValue != null) {
                    // Only indices 0 and 1 have rows, so a third data set is not shown. With a
                    // single set, the second row keeps whatever it showed before.
                    when (i) {
                        0 -> {
                            tvViewOne.setBackgroundColor(dataSetByIndex.color)
                            // The rating is truncated, so 3.7 appears as 3.
                            tvContentOne.text = "内部评价：${entryForXValue.y.toInt()}"
                        }
                        1 -> {
                            tvViewTwo.setBackgroundColor(dataSetByIndex.color)
                            tvContentTwo.text = "会员评价：${entryForXValue.y.toInt()}"
                        }
                    }
                }
            }
            // Done after the rows change so the superclass re-measures the view. When e or
            // highlight is null this is skipped and the old layout stays.
            super.refreshContent(e, highlight)
        }
    }

    private var mOffset: MPPointF? = null

    override fun getOffset(): MPPointF {
        if (mOffset == null) {
            // Computed once from the size at the first call. A 200 by 100 view gives (-100, -100),
            // centring the popup above the point.
            mOffset = MPPointF(-(width / 2.0f), -height.toFloat())
        }
        return mOffset!!
    }
}
