/*
 * Adapts a vehicle-series dictionary entry to a dialog row, showing only its title.
 */
package com.melleria.interior.mvvm.common.bean

/**
 * Describe :  车辆品牌 字典列表 bean
 */
class CommonVehicleSeriesBean(
    val id: String? = null,
    val title: String? = null,
    val price: String? = null,
) : CommonBaseDialogBean() {
    /**
     * A null title shows as an empty heading.
     */
    override fun getDialogTitle(): CharSequence = title ?: ""

    override fun getSubheading(): CharSequence = ""
}
