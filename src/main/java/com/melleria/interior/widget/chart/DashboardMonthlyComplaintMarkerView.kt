/*
 * Shows a popup over a highlighted chart point. The title is produced by a caller-supplied
 * function from the point's x rounded to an integer, and the body is the point's raw y value.
 * getOffset anchors the popup centred above the point.
 */
package com.melleria.interior.widget.chart

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.melleria.interior.R
import com.melleria.interior.util.DrawableUtil
import kotlin.math.roundToInt

class DashboardMonthlyComplaintMarkerView(
    context: Context
) : MarkerView(context, R.layout.dashboard_monthly_complaint_marker) {

    /**
     * Must be set before the marker first shows a highlight, otherwise it throws. It gets the
     * rounded x, so 4.4 is passed as 4.
     */
    lateinit var getTitleText: (Int) -> String

    private val parentLayout = findViewById<ConstraintLayout>(R.id.monthlyComplaintMarkerParentLayout)
    private val tvLabel = findViewById<AppCompatTextView>(R.id.monthlyComplaintMarkerTitle)
    private val tvContent = findViewById<AppCompatTextView>(R.id.monthlyComplaintMarkerContent)

    init {
        parentLayout.background = DrawableUtil.dashboardMarkerBg()
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null && highlight != null) {
            val x = highlight.x.roundToInt()
            tvLabel.text = getTitleText.invoke(x)
            // Float text keeps the decimal part, so a count of 12 is shown as "12.0".
            tvContent.text = e.y.toString()
            // Lets the superclass re-measure the view after the text changes, which only happens
            // when both arguments are non-null.
            super.refreshContent(e, highlight)
        }
    }

    private var mOffset: MPPointF? = null

    override fun getOffset(): MPPointF {
        if (mOffset == null) {
            // Fixed after the first call. A 160 by 90 view gives (-80, -90), putting the popup's
            // bottom centre on the point.
            mOffset = MPPointF(-(width / 2.0f), -height.toFloat())
        }
        return mOffset!!
    }

}
