/*
 * Supplies a tab's title and its selected and unselected icon resource ids to the flyco tab layout
 * through the CustomTabEntity getters, each of which returns the matching constructor property.
 */
package com.melleria.interior.mvvm.home.bean

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntityBean(
    var title: String,
    var unSelectedIcon: Int,
    var selectedIcon: Int,
    var isDarkMode: Boolean,
) : CustomTabEntity {
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }
}
