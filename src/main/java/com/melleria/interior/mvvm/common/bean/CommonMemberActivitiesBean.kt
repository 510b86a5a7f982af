/*
 * Describes a member activity for dialog lists, titled by its activity name.
 */
package com.melleria.interior.mvvm.common.bean

class CommonMemberActivitiesBean(
    val activeId: String? = null,
    val activeName: String? = null,
    val carCount: String? = null,
    val rellId: String? = null
) : CommonBaseDialogBean() {
    override fun getDialogTitle(): CharSequence = activeName ?: ""
    /**
     * With activeId "A1" and carCount "3" this reads 活动ID:A1，任务台次:3.
     */
    override fun getSubheading(): CharSequence = "活动ID:$activeId，任务台次:$carCount"
}
