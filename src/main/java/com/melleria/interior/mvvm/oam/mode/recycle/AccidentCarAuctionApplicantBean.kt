/*
 * Holds one accident-car auction applicant row for a list adapter, plus display helpers. initData
 * must be called before the buttons are shown, because it rebuilds showBtnList from btnList by
 * status and button number. carType and statusText map codes to text through
 * LocalDataAbnormalUtil, and statusTextColor picks a color resource from status.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.AccidentCarAuctionApplicantStatus
import com.melleria.interior.util.LocalDataAbnormalUtil

/***
 * 事故车竞拍报名bean
 */
data class AccidentCarAuctionApplicantBean(
    val applicant: String? = "",
    val applicantTime: String? = "",
    val brandNo: String? = "",
    val carNo: String? = "",
    val deptId: String? = "",
    val id: String? = "",
    val kind: String? = "",
    val orgName: String? = "",
    var status: String? = "",
    val type: String? = "",
    val btnList: List<UserRightsButtonList>?, //按钮权限
    var showBtnList: ArrayList<UserRightsButtonList>?, //展示在页面上的按钮列表
) : DisplayableItem {
    //根据状态和按钮权限生成展示的按钮
    fun initData() {
        // Creates the list on first use so later adds never hit null.
        if (showBtnList == null) showBtnList = ArrayList()
        // Clearing first keeps repeated calls from adding buttons twice.
        if (showBtnList.isNullOrEmpty().not()) showBtnList?.clear()
        // The two checks below use different button numbers, so each button is added at most once,
        // and showBtnList keeps btnList's order.
        btnList?.forEach { buttonList ->
            //按状态显示的按钮
            when (status) {
                "1" -> {
                    if (buttonList.buttonNo == "400000003001004") showBtnList?.add(buttonList)
                }
                "3", "5", "9", "7" -> {
                    // Statuses "3", "5", "7" and "9" also show "400000003001003"; any other status
                    // adds nothing in this step.
                    if (buttonList.buttonNo == "400000003001004" || buttonList.buttonNo == "400000003001003") showBtnList?.add(
                        buttonList
                    )
                }
                else -> {}
            }
            //不论状态都显示的按钮
            when (buttonList.buttonNo) {
                "400000003001005",
                "400000003001002"

                    -> showBtnList?.add(buttonList)

                else -> {}
            }
        }
    }

    //车辆类型
    val carType: String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(AccidentCarAuctionApplicantStatus.CAR_TYPE_TEXT, type)
    }

    //状态
    val statusText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(
            AccidentCarAuctionApplicantStatus.STATUS_TEXT,
            status
        )
    }

    //状态颜色
    val statusTextColor: Int get() {
        // A null or unlisted status, such as "1", gets color_666666.
        return when (status) {
            "2", "4", "6", "8" -> R.color.color_00c071
            "0", "3", "5", "7", "9" -> R.color.color_ff3737
            else -> R.color.color_666666
        }
    }
}
