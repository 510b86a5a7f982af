/*
 * Holds one administrative expense record as a DisplayableItem row. Here status and kind are
 * strings, and several fields default to null rather than empty. btnList again has no default. The
 * display text and color are computed properties, so they are derived again from statusStr on each
 * read.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * Description：行政费用管理
 */
data class AdministrativeExpenseBean(
    /**
     * 主键id
     */
    val id: String? = "",
    /**
     * 状态
     */
    val status: String? = null,
    /**
     * 状态描述
     */
    val statusStr: String? = null,
    /**
     * 交接部门id
     */
    val deptId: String? = "",
    /**
     * 交接部门名称
     */
    val deptName: String? = "",
    /**
     * 费用类型
     */
    val kind: String? = null,
    val manageName: String? = null,
    /**
     * 申请人
     */
    val applicant: String? = "",
    /**
     * 申请时间
     */
    val applicantTime: String? = "",
    /**
     * 主题
     */
    val title: String? = null,

    val btnList: List<UserRightsButtonList>?,
) : DisplayableItem {
    // 添加安全方法获取状态文本
    val statusText: String get() {
        // A null statusStr becomes an empty string.
        return statusStr ?: ""
    }

    // 添加安全方法获取状态颜色
    val statusTextColor: Int get() {
        // A null statusStr is handed to ReceiptsManagerUtil unchanged.
        return ReceiptsManagerUtil.getStatusTextColor(statusStr)
    }
}
