/*
 * Shows a tooltip over a highlighted bar in a bar chart of operating figures. refreshContent sets
 * the title through the caller-supplied getTitleText and fills up to four rows, one per data set;
 * each row gets a colour swatch from its data set and that data set's count at the highlighted x.
 * The views are looked up once from the marker layout at construction, and init sets the
 * background. getOffset places the marker's bottom centre on the touched point. getTitleText is
 * lateinit, so it must be assigned before the first refresh.
 */
package com.melleria.interior.widget.chart

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.melleria.interior.R
import com.melleria.interior.util.DrawableUtil
import kotlin.math.roundToInt

/**
 * 经营情况柱状图MarkerView
 */
class DashboardOperationSituationMarkerView(context: Context) :
    MarkerView(context, R.layout.dashboard_operation_situation_marker) {

    private val parentLayout: ConstraintLayout =
        findViewById(R.id.operationSituationMarkerParentLayout)
    private val tvLabel: AppCompatTextView = findViewById(R.id.operationSituationMarkerTitle)
    private val tvContentOne: AppCompatTextView =
        findViewById(R.id.operationSituationMarkerContentOne)
    private val tvContentTwo: AppCompatTextView =
        findViewById(R.id.operationSituationMarkerContentTwo)
    private val tvContentThree: AppCompatTextView =
        findViewById(R.id.operationSituationMarkerContentThree)
    private val tvContentFour: AppCompatTextView =
        findViewById(R.id.operationSituationMarkerContentFour)
    /**
     * Colour swatches shown before each content row, each painted with the colour of the matching
     * data set.
     */
    private val tvViewOne: View = findViewById(R.id.operationSituationMarkerViewOne)
    private val tvViewTwo: View = findViewById(R.id.operationSituationMarkerViewTwo)
    private val tvViewThree: View = findViewById(R.id.operationSituationMarkerViewThree)
    private val tvViewFour: View = findViewById(R.id.operationSituationMarkerViewFour)

    init {
        parentLayout.background = DrawableUtil.dashboardMarkerBg()
    }

    /**
     * Maps the rounded highlight x to the marker title; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var getTitleText: (x: Int) -> String

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e == null || highlight == null) return
        // Rounds the highlight x to an Int, so a highlight at 2.6 looks up the title and the
        // entries for x = 3.
        val x = highlight.x.roundToInt()
        tvLabel.text = getTitleText(x)
        // The cast assumes the chart holds BarData; any other chart data makes it throw
        // ClassCastException.
        val chartData = chartView.data as BarData
        val dataSetCount = chartData.dataSetCount
        for (index in 0 until dataSetCount) {
            val dataSet = chartData.getDataSetByIndex(index)
            // Passing Float.NaN as the closest y matches the entry on x alone; a row whose lookup
            // returns null keeps its previous text and colour.
            val value = dataSet.getEntryForXValue(x.toFloat(), Float.NaN)
            if (value != null) {
                // Only the first four data sets have rows, and indexes from 4 up are ignored; y is
                // cut with toInt, so 12.9 shows as 12台.
                when (index) {
                    0 -> {
                        tvViewOne.setBackgroundColor(dataSet.color)
                        tvContentOne.text = "成交台次：${value.y.toInt()}台"
                    }
                    1 -> {
                        tvViewTwo.setBackgroundColor(dataSet.color)
                        tvContentTwo.text = "盈利台次：${value.y.toInt()}台"
                    }
                    2 -> {
                        tvViewThree.setBackgroundColor(dataSet.color)
                        tvContentThree.text = "亏损台次：${value.y.toInt()}台"
                    }
                    3 -> {
                        tvViewFour.setBackgroundColor(dataSet.color)
                        tvContentFour.text = "亏3000以上：${value.y.toInt()}台"
                    }
                }
            }
        }

        // The base call comes last so the marker is measured and laid out with the new texts.
        super.refreshContent(e, highlight)
    }

    private var mOffset: MPPointF? = null

    override fun getOffset(): MPPointF {
        if (mOffset == null) {
            // Shifts left by half the width and up by the full height, so a 200×120 px marker gets
            // (-100, -120); the value is cached and reflects the size at the first call.
            mOffset = MPPointF(-width / 2f, -height.toFloat())
        }
        return mOffset as MPPointF
    }
}
