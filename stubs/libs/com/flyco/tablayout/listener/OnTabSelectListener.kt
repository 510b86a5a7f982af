// Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.OnTabSelectListener): the served 3.0.0's
// SlidingTabLayout binds only a ViewPager where the app's bindings declare a ViewPager2, so the library is replaced.
// Told when a tap selects a tab, or taps the one already selected.
package com.flyco.tablayout.listener

interface OnTabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}
