/*
 * Holds one row for another kind of applicant record. Its status text and colour come from the
 * statusStr string itself, not from a numeric status code. There is no initData, so btnList is
 * used exactly as received.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * statusText falls back to an empty string when statusStr is null.
 */
class OtherApplicantBean(
        val id: String? = null, // 单据id
        val applyUserName: String? = null,// 申请人
        val applyUserId: String? = null,// 申请人id
        val deptId: String? = null,// 部门id
        val deptName: String? = null,// 部门名称
        val title: String? = null,
        val statusStr: String? = null,// 状态文字
        val createTime: String? = null,
        val kind: String? = null,// 单据类型
        val btnList: List<UserRightsButtonList>?
) : DisplayableItem {


        /**
         * 审核状态文字
         */

        val statusText: String
                get() = statusStr ?: ""

        /**
         * 审核状态字体修改颜色
         */
        val statusTextColor: Int
            get() = ReceiptsManagerUtil.getStatusTextColor(statusStr)

}
