/*
 * Holds one seal or license use application row for a list adapter. Status text and color both
 * come from statusStr rather than status, and btnList has no default, so it must always be passed.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * 印证使用申请列表返回类
 */
data class SealLicenseUseApplicantBean(
    val title: String? = null,
    val applicant: String?="",// 申请人
    val applicantTime: String?="",// 申请时间
    val cardKind: String?="",// 申请类型（印章）
    val cardName: String?="",// 申请类型（印名）
    val deptId: String?="",// 部门ID
    val deptName: String? =null,// 部门名称
    val id: String?="",// 申请Id
    val status: String?="",// 状态
    val statusStr: String? =null,// 状态文字
    val kind: String?="",// 申请类型（印证）
    val btnList: List<UserRightsButtonList>?
) : DisplayableItem {

    /**
     * A null statusStr becomes an empty string, so views never get null text.
     */
    val statusText: String get() = statusStr ?: ""

    /**
     * The color is looked up from the display text statusStr, not the status code, and a null is
     * passed through as is.
     */
    val statusTextColor: Int get() = ReceiptsManagerUtil.getStatusTextColor(statusStr)

}
