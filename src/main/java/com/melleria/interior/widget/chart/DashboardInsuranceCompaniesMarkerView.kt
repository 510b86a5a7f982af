/*
 * Shows a popup for a line chart with a title and up to five coloured rows, each tied by position
 * to one data set of the chart's LineData. refreshContent turns the highlight's x into a whole
 * number and asks the caller-supplied getTitleText for the title. For each data set it then looks
 * up the entry at that x, paints the row's swatch in the set's colour, and writes the row's fixed
 * caption with the value as a percentage. getOffset then anchors the popup centred above the
 * point.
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

class DashboardInsuranceCompaniesMarkerView(
    context: Context
) : MarkerView(context, R.layout.dashboard_insurance_companies_marker) {

    /**
     * The owner must set this before the marker is shown. If it is left unset, the first non-null
     * highlight throws when it is invoked.
     */
    lateinit var getTitleText: (Int) -> String

    private val parentLayout = findViewById<ConstraintLayout>(R.id.insuranceCompaniesMarkerParentLayout)
    private val tvLabel = findViewById<AppCompatTextView>(R.id.insuranceCompaniesMarkerTitle)
    private val tvContentOne = findViewById<AppCompatTextView>(R.id.insuranceCompaniesMarkerContentOne)
    private val tvContentTwo = findViewById<AppCompatTextView>(R.id.insuranceCompaniesMarkerContentTwo)
    private val tvContentThree = findViewById<AppCompatTextView>(R.id.insuranceCompaniesMarkerContentThree)
    private val tvContentFour = findViewById<AppCompatTextView>(R.id.insuranceCompaniesMarkerContentFour)
    private val tvContentFive = findViewById<AppCompatTextView>(R.id.insuranceCompaniesMarkerContentFive)
    /**
     * Swatch views matched by position to the content rows above. Each one takes the colour of the
     * data set at the same index.
     */
    private val tvViewOne = findViewById<View>(R.id.insuranceCompaniesMarkerViewOne)
    private val tvViewTwo = findViewById<View>(R.id.insuranceCompaniesMarkerViewTwo)
    private val tvViewThree = findViewById<View>(R.id.insuranceCompaniesMarkerViewThree)
    private val tvViewFour = findViewById<View>(R.id.insuranceCompaniesMarkerViewFour)
    private val tvViewFive = findViewById<View>(R.id.insuranceCompaniesMarkerViewFive)

    init {
        parentLayout.background = DrawableUtil.dashboardMarkerBg()
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // With a null entry or highlight, nothing is updated and the superclass is not asked to
        // re-measure, so the previous content stays on screen.
        if (e != null && highlight != null) {
            val x = highlight.x.roundToInt()
            tvLabel.text = getTitleText.invoke(x)
            // The marker must be attached to a chart holding LineData, because any other data type
            // makes this cast throw.
            val data = chartView.data as LineData
            val dataSetCount = data.dataSetCount
            for (i in (0 until dataSetCount)) {
                val dataSetByIndex = data.getDataSetByIndex(i)
                // Finds the set's entry nearest to this x, and NaN keeps y out of the choice. A
                // null result leaves that row's swatch and text as they were.
                val entryForXValue = dataSetByIndex.getEntryForXValue(x.toFloat(), Float.NaN)
                if (entryForXValue != null) {
                    // Data set order fixes the row: index 0 fills the first row and index 4 the
                    // fifth. Any set past index 4 is ignored, and rows with no matching set keep
                    // their earlier content.
                    when (i) {
                        0 -> {
                            tvViewOne.setBackgroundColor(dataSetByIndex.color)
                            // y is truncated rather than rounded, so 42.9 is shown as 42%.
                            tvContentOne.text = "分公司总体中标率：${entryForXValue.y.toInt()}%"
                        }
                        1 -> {
                            tvViewTwo.setBackgroundColor(dataSetByIndex.color)
                            tvContentTwo.text = "平安保险中标率：${entryForXValue.y.toInt()}%"
                        }
                        2 -> {
                            tvViewThree.setBackgroundColor(dataSetByIndex.color)
                            tvContentThree.text = "人保中标率：${entryForXValue.y.toInt()}%"
                        }
                        3 -> {
                            tvViewFour.setBackgroundColor(dataSetByIndex.color)
                            tvContentFour.text = "太保中标率：${entryForXValue.y.toInt()}%"
                        }
                        4 -> {
                            tvViewFive.setBackgroundColor(dataSetByIndex.color)
                            tvContentFive.text = "其它：${entryForXValue.y.toInt()}%"
                        }
                    }
                }
            }
            // Called after every row is filled so the superclass measures and lays out the view
            // for the new text before it is drawn.
            super.refreshContent(e, highlight)
        }
    }

    private var mOffset: MPPointF? = null

    override fun getOffset(): MPPointF {
        if (mOffset == null) {
            // Computed once from the size at the first call. A 240 by 150 view yields (-120,
            // -150), so the popup's bottom centre sits on the highlighted point.
            mOffset = MPPointF(-(width / 2.0f), -height.toFloat())
        }
        return mOffset!!
    }

}
