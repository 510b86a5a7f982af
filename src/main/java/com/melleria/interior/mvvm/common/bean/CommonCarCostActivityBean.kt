/*
 * Activity option for a selection dialog whose title sums up the activity date, name and car
 * counts.
 */
package com.melleria.interior.mvvm.common.bean

import com.zx.zxutils.util.ZXTimeUtil

class CommonCarCostActivityBean(
    val id: String? = null,
    val activeName: String? = null,
    val memberId: String? = null,
    val total: Int? = null,
    val used: Int? = null,
    val taskCarCount: Int? = null,
    val activeTime: String? = null
) : CommonBaseDialogBean() {
    /**
     * Id "-100" shows only the name. Other ids format activeTime as yyyyMMdd and print null counts
     * as 0, so used 3 and a null taskCarCount give 已关联3台，任务剩余0台.
     */
    override fun getDialogTitle(): CharSequence =
        if (id == "-100") activeName ?: ""
        else "${ZXTimeUtil.date2String(ZXTimeUtil.string2Date(activeTime), "yyyyMMdd")}-${activeName ?: ""}-已关联${used ?: 0}台，任务剩余${taskCarCount ?: 0}台"

    override fun getSubheading(): CharSequence = ""
}
