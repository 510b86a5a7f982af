/*
 * Shows a popup over a highlighted point of a chart. The title comes from a caller-supplied
 * function given the point's x rounded to a whole number, and the content is the point's y
 * followed by the yuan sign. getOffset places the popup centred above the point.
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

class DashboardCarProfitMarkerView(
    context: Context
) : MarkerView(context, R.layout.dashboard_car_profit_marker) {

    /**
     * Must be assigned before the first highlight reaches refreshContent, or reading it throws. It
     * receives x rounded to the nearest integer, so 2.6 arrives as 3.
     */
    lateinit var getTitleText: (Int) -> String

    private val parentLayout = findViewById<ConstraintLayout>(R.id.carProfitMarkerParentLayout)
    private val tvLabel = findViewById<AppCompatTextView>(R.id.carProfitMarkerTitle)
    private val tvContent = findViewById<AppCompatTextView>(R.id.carProfitMarkerContent)

    init {
        parentLayout.background = DrawableUtil.dashboardMarkerBg()
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null && highlight != null) {
            val x = highlight.x.roundToInt()
            tvLabel.text = getTitleText.invoke(x)
            // The float is shown as is, so 1250 appears as "1250.0元".
            tvContent.text = "${e.y}元"
            // Runs after the text changes so the superclass re-measures the view at its new size.
            super.refreshContent(e, highlight)
        }
    }

    private var mOffset: MPPointF? = null

    override fun getOffset(): MPPointF {
        if (mOffset == null) {
            // Built from the size at the first call and then reused. A 200 by 80 view gives (-100,
            // -80), which puts the popup's bottom centre on the point.
            mOffset = MPPointF(-(width / 2.0f), -height.toFloat())
        }
        return mOffset!!
    }

}
