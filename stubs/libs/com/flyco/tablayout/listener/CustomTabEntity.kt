// Stand-in for FlycoTabLayout (com.flyco.tablayout.listener.CustomTabEntity): the served 3.0.0's SlidingTabLayout
// binds only a ViewPager where the app's bindings declare a ViewPager2, so the library is replaced. One tab of a
// CommonTabLayout: its title and its icons (0: none).
package com.flyco.tablayout.listener

interface CustomTabEntity {
    fun getTabTitle(): String

    fun getTabSelectedIcon(): Int

    fun getTabUnselectedIcon(): Int
}
