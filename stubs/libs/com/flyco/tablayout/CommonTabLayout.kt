// Stand-in for FlycoTabLayout (com.flyco.tablayout.CommonTabLayout): the served 3.0.0's SlidingTabLayout binds only
// a ViewPager where the app's bindings declare a ViewPager2, so the library is replaced. A row of equal tabs, each
// its entity's icon (if any) over its title; the selected one takes the selected icon and color (a line under the
// title when it has no icon); a tap selects a tab and tells the listener. The app's layouts set no tl_* attributes.
package com.flyco.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

/**
 * setTabData rebuilds one tab view per entity and keeps entities, titleViews and iconViews aligned
 * by index, so every index of one list is valid for the others; setting currentTab, whether from a
 * tap or from code, recolors titles and swaps icons through showSelection, and dispatchDraw then
 * paints the underline for an icon-less selection.
 */
class CommonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val entities = ArrayList<CustomTabEntity>()
    private val titleViews = ArrayList<TextView>()
    private val iconViews = ArrayList<ImageView>()
    private var listener: OnTabSelectListener? = null
    private val density = resources.displayMetrics.density
    private val indicatorPaint = Paint().apply { color = SELECTED_COLOR }

    var currentTab: Int = 0
        set(value) {
            field = value
            showSelection()
        }

    init {
        orientation = HORIZONTAL
    }

    /**
     * An empty list leaves a row with no tabs in this stub, unlike the library's setTabData, which
     * throws IllegalStateException for a null or empty list.
     */
    fun setTabData(tabEntities: ArrayList<CustomTabEntity>) {
        removeAllViews()
        entities.clear()
        titleViews.clear()
        iconViews.clear()
        entities.addAll(tabEntities)
        entities.forEachIndexed { position, entity ->
            val tab = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                setOnClickListener { onTabClick(position) }
            }
            val icon = ImageView(context)
            if (entity.getTabUnselectedIcon() != 0 || entity.getTabSelectedIcon() != 0) {
                val size = (ICON_DP * density).toInt()
                tab.addView(icon, LayoutParams(size, size))
            }
            val title = TextView(context).apply {
                text = entity.getTabTitle()
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, if (icon.parent != null) 11f else 14f)
            }
            tab.addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            titleViews.add(title)
            iconViews.add(icon)
        }
        if (currentTab !in entities.indices) currentTab = 0 else showSelection()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        this.listener = listener
    }

    fun getTitleView(tab: Int): TextView = titleViews[tab]

    private fun onTabClick(position: Int) {
        if (position == currentTab) {
            listener?.onTabReselect(position)
        } else {
            currentTab = position
            listener?.onTabSelect(position)
        }
    }

    private fun showSelection() {
        entities.forEachIndexed { position, entity ->
            val selected = position == currentTab
            titleViews[position].setTextColor(if (selected) SELECTED_COLOR else UNSELECTED_COLOR)
            titleViews[position].isSelected = selected
            val icon = if (selected) entity.getTabSelectedIcon() else entity.getTabUnselectedIcon()
            if (icon != 0) iconViews[position].setImageResource(icon) else iconViews[position].setImageDrawable(null)
        }
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val title = titleViews.getOrNull(currentTab) ?: return
        if (iconViews[currentTab].parent != null) return
        val tab = getChildAt(currentTab)
        val left = tab.left + title.left.toFloat()
        canvas.drawRect(left, height - INDICATOR_DP * density, left + title.width, height.toFloat(), indicatorPaint)
    }

    private companion object {
        const val SELECTED_COLOR = 0xFFFF6600.toInt()
        const val UNSELECTED_COLOR = 0xFF666666.toInt()
        const val ICON_DP = 24
        const val INDICATOR_DP = 2
    }
}
