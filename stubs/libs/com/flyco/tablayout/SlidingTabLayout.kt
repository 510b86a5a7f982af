// Stand-in for FlycoTabLayout (com.flyco.tablayout.SlidingTabLayout): the served 3.0.0 binds only a ViewPager where
// the app's bindings declare a ViewPager2. A row of title tabs (a CommonTabLayout) over a ViewPager2: setViewPager
// gives the pager a FragmentStateAdapter of the fragments, a tap on a tab turns the pager to its page and a turned
// page selects its tab.
package com.flyco.tablayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val tabs = CommonTabLayout(context)
    private var viewPager: ViewPager2? = null

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            tabs.currentTab = position
        }
    }

    /** The selected tab; setting it turns the pager to that page. */
    var currentTab: Int
        get() = tabs.currentTab
        set(value) {
            val pager = viewPager
            if (pager != null) pager.currentItem = value else tabs.currentTab = value
        }

    init {
        addView(tabs, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        tabs.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager?.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    fun setViewPager(vp: ViewPager2, titles: Array<String>, fa: FragmentActivity, fragments: ArrayList<Fragment>) {
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        viewPager = vp
        val pages = fragments.toList()
        vp.adapter = object : FragmentStateAdapter(fa) {
            override fun getItemCount(): Int = pages.size

            override fun createFragment(position: Int): Fragment = pages[position]
        }
        tabs.setTabData(titles.mapTo(ArrayList<CustomTabEntity>()) { TitleTab(it) })
        tabs.currentTab = vp.currentItem
        vp.registerOnPageChangeCallback(pageCallback)
    }

    private class TitleTab(private val title: String) : CustomTabEntity {
        override fun getTabTitle(): String = title

        override fun getTabSelectedIcon(): Int = 0

        override fun getTabUnselectedIcon(): Int = 0
    }
}
