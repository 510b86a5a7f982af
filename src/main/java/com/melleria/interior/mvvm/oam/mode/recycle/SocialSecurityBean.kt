/*
 * Holds one social security application row for a list adapter and derives its visible buttons and
 * status display from the status code. Call initData after status or btnList changes, because
 * showBtnList is only rebuilt there, while statusText and statusTextColor are worked out again on
 * every read.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.SocialSecurityApplicantStatus

/**
 * 社保申请列表返回类
 */
data class SocialSecurityBean(
    val id: String? = "",// SocialsecurityId
    val applicant: String? = "",// 申请人
    val applicantTime: String? = "",// 申请时间
    val deptId: String? = "",// 部门Id
    val orgName: String? = "",// 部门名称
    val kind: String? = "",
    val position: String? = "",// 岗位
    val workTime: String? = "",// 工作时间
    val reason: String? = "",// 申请事由
    val remark: String? = "",// 备注
    var status: String? = "",// 状态
    val btnList: List<UserRightsButtonList>?,
    var showBtnList: ArrayList<UserRightsButtonList>?
) : DisplayableItem {

    /**
     * Rebuilds showBtnList from btnList, keeping btnList order; a null btnList leaves it empty.
     */
    fun initData() {

        // The list is created on demand so the add calls below always have a target.
        if (showBtnList == null) {
            showBtnList = ArrayList()
        }

        // Clearing first means repeated calls do not append duplicates.
        showBtnList?.clear()

        btnList?.let {
            for (items in it) {

                // Only status "1" and the odd codes 3 to 13 add action buttons; any other status,
                // null included, keeps only the record buttons below.
                when (status) {
                    "1" -> {
                        // 待审批
                        if (items.buttonNo.equals("400000002004004")) {// 撤销
                            showBtnList?.add(items)
                        }
                    }
                    "3", "5", "7", "9", "11", "13" -> {
                        // 驳回、撤销
                        if (items.buttonNo.equals("400000002004002") || items.buttonNo.equals("400000002004004")) {
                            showBtnList?.add(items)
                        }

                    }
                }
                // 审核记录
                if (items.buttonNo.equals("400000002004003") || items.buttonNo.equals("400000002004005")) {
                    // Record buttons are kept for every status, so status "1" shows 004 plus any
                    // 003 or 005 entries.
                    showBtnList?.add(items)
                }
            }
        }

    }

    // 状态文字
    val statusText: String get() =
        LocalDataAbnormalUtil.dataAbnormalStatus(
            SocialSecurityApplicantStatus.STATUS_TEXT,
            status
        )

    // 状态文字 颜色
    val statusTextColor: Int get() {

        // For example, "6" gives color_00c071, while "0" and "7" give color_ff3737; "1", null or
        // unknown codes give color_666666.
        return when (status) {
            "0" -> R.color.color_ff3737
            "2", "4", "6", "8", "10", "12" -> R.color.color_00c071
            "3", "5", "7", "9", "11", "13" -> R.color.color_ff3737
            else -> R.color.color_666666
        }
    }

}
