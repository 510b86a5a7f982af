// Stand-in for BannerViewPager (com.zhpan.bannerview): pages its items in a ViewPager2, tells the indicator the page
// count and current page, turns the page every interval while auto-play is on and it is attached (after the last page
// it goes back to the first), and reports clicks on a page.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.base.BaseIndicatorView

class BannerViewPager<T, VH : BaseViewHolder<T>> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface OnPageClickListener {
        fun onPageClick(position: Int)
    }

    private val viewPager = ViewPager2(context)
    private var adapter: BaseBannerAdapter<T, VH>? = null
    private var indicator: BaseIndicatorView? = null
    private var autoPlay = false
    private var interval = 3000
    private var orientation = RecyclerView.HORIZONTAL
    private var pageClickListener: OnPageClickListener? = null

    private val turnPage = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            if (count > 1) {
                val next = (viewPager.currentItem + 1) % count
                viewPager.setCurrentItem(next, next != 0)
            }
            schedule()
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.currentPosition = position
            }
        })
    }

    fun setAutoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }

    /** Milliseconds between two pages while auto-playing. */
    fun setInterval(interval: Int) = apply { this.interval = interval }

    fun setIndicatorView(indicatorView: BaseIndicatorView) = apply { indicator = indicatorView }

    /** RecyclerView.HORIZONTAL or RecyclerView.VERTICAL. */
    fun setOrientation(orientation: Int) = apply { this.orientation = orientation }

    fun setAdapter(adapter: BaseBannerAdapter<T, VH>) = apply { this.adapter = adapter }

    fun setOnPageClickListener(listener: OnPageClickListener) = apply { pageClickListener = listener }

    /** Builds the pager from what was set before. */
    fun create() {
        viewPager.orientation = orientation
        adapter?.pageClickListener = pageClickListener
        viewPager.adapter = adapter
        schedule()
    }

    /** Shows these items from the first page on. */
    fun refreshData(list: List<T>) {
        val a = adapter ?: return
        a.data.clear()
        a.data.addAll(list)
        a.notifyDataSetChanged()
        viewPager.setCurrentItem(0, false)
        indicator?.pageSize = list.size
        indicator?.currentPosition = 0
        schedule()
    }

    private fun schedule() {
        removeCallbacks(turnPage)
        if (autoPlay && isAttachedToWindow && (adapter?.itemCount ?: 0) > 1) postDelayed(turnPage, interval.toLong())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        schedule()
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(turnPage)
        super.onDetachedFromWindow()
    }
}
