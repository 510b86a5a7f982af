/*
 * Holds one account special-permission application as a DisplayableItem row, with nullable fields
 * that default to empty strings or -1. Only btnList has no default, so every caller must pass it.
 * Two helpers turn statusStr into display text and a color.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ReceiptsManagerUtil

data class AccountSpecialPermissionApplicantBean(
    val title: String? = "",
    val applicant: String? = "",
    val applicantTime: String? = "",
    val deptId: String? = "",
    val id: String? = "",
    val kind: Int? = -1,
    val deptName: String? = "",
    val positionName: String? = "",
    val reasons: String? = "",
    val remark: String? = "",
    val status: Int? = -1,
    val statusStr: String? = "",
    val userName: String? = "",
    val btnList: List<UserRightsButtonList>?,
) : DisplayableItem {
    // 添加安全方法获取状态文本
    fun getStatusText(): String {
        // A null statusStr gives an empty string, so callers never see null.
        return statusStr ?: ""
    }

    // 添加安全方法获取状态颜色
    fun getStatusTextColor(): Int {
        // statusStr is passed on even when null; ReceiptsManagerUtil picks the color.
        return ReceiptsManagerUtil.getStatusTextColor(statusStr)
    }
}
