/*
 * Holds one cockpit statistic as optional id, count and title strings for list display.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

class CockpitIndicatorStatisticsBean(
    val randomId: String? = null,
    val count: String? = null,
    val title: String? = null
) : DisplayableItem {


}
