/*
 * A car that can take part in an activity bid, shown in the shared dialog by plate and task count.
 */
package com.melleria.interior.mvvm.common.bean

class CommonActivityBidCarBean(
    val carId: String? = null,
    val memberId: String? = null,
    val updateTime: String? = null,
    val carNo: String? = null,
    val brandNo: String? = null,
    val carCount: String? = null,
) : CommonBaseDialogBean() {

    /**
     * A null carCount is shown as 1, so carNo "A1" with no count gives "A1(抵扣任务台次:1台)".
     */
    override fun getDialogTitle(): CharSequence
        = (carNo ?: "") + "(抵扣任务台次:" + (carCount ?: "1") + "台)"

    override fun getSubheading(): CharSequence
        = "ID:" + (carId ?: "")
}
