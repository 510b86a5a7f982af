/*
 * Holds an activity record whose fields are all nullable and default to null, and gives the shared
 * dialog its title and subheading through the CommonBaseDialogBean overrides.
 */
package com.melleria.interior.mvvm.common.bean

class CommonActivityBean(
    val id: String? = null,
    val beginTime: String? = null,
    val endTime: String? = null,
    val rellId: String? = null,
    val wxTaiShu: String? = null,
    val status: Int? = null,
    val createTime: String? = null,
    val remark: String? = null,
    val createUserId: String? = null,
    val title: String? = null,
    val shortName: String? = null, // 简称
    val money: String? = null,
    val virCarCount: String? = null,
    val pointCount: String? = null,
    val pointMoney: String? = null,
    val delayCount: String? = null,
    val delayDays: String? = null,
    val taskCarCount: String? = null,
    val activeType: Int? = null,
    val maintenCount: String? = null,
    val isDismissDeposit: Int? = null,
    val abandonCount: String? = null,
    val isVoucher: Int? = null,
    val templateName: String? = null,
    val isLock: String? = null,
) : CommonBaseDialogBean() {

    /**
     * When shortName is null the title is an empty string, not the text null.
     */
    override fun getDialogTitle(): CharSequence
        = shortName ?: ""

    /**
     * A null id gives only the prefix, as "活动ID:".
     */
    override fun getSubheading(): CharSequence
        = "活动ID:" + (id ?: "")
}
