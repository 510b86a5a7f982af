/*
 * Holds one chart entry's count, percentage text, name, status and type for adapter display.
 */
package com.melleria.interior.mvvm.account.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

data class ChartBean(
    var count: Int?,
    var persent: String?,
    var name: String?,
    var status: String,
    var type: Int
) : DisplayableItem
