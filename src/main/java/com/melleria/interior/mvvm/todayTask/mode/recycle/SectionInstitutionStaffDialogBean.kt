/*
 * Carries dialog fields and feeds title and dialogSubheading to the CommonBaseDialogBean getters
 * overridden below.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

/**
 * @Desc:中标机构 弹窗实体类
 */
data class SectionInstitutionStaffDialogBean(
    var title: String? = "",
    var dialogId: String? = "",
    var dialogSubheading: String? = "",
    var subheadIngId: String? = null
) : CommonBaseDialogBean() {

    /**
     * Null title maps to an empty string, so the getter never returns null.
     */
    override fun getDialogTitle(): String {
        return title ?: ""
    }

    override fun getSubheading(): String {
        return dialogSubheading ?: ""
    }
}
