/*
 * Holds one trailer feedback record for list display and derives three things from its string
 * status: the visible buttons, the status text and a color resource. showBtnList stays null until
 * initData has run.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TrailerFeedbackReceipts

data class TrailerFeedbackBean(
    val id: String? = "", // 编号
    val carNo: String? = "",
    val brandNo: String? = "", // 车牌号
    val checkTime: String? = "", // 审核通过后 审核时间
    val triComName: String? = "", // 反馈挂车公司名称
    val trailerTele: String? = "", // 挂车电话
    val carStorageName: String? = "", // 储位名称
    val comName: String? = "",
    var status: String? = null, // 数据状态
    val btnList: List<UserRightsButtonList>?,
    var showBtnList: ArrayList<UserRightsButtonList>? = null,
) : DisplayableItem {
    // 按数据状态筛选出要显示的按钮
    fun initData() {
        // Creates the list on the first call and clears it on later calls, so repeated calls
        // rebuild it instead of appending duplicates.
        if (showBtnList == null) showBtnList = java.util.ArrayList()
        showBtnList?.clear()
        btnList?.forEach {
            // Button 200014002 is kept only when status is "1" or "3". For example, status "2"
            // yields just the buttons matched below.
            when (status) {
                "1" -> {
                    if (it.buttonNo == "200014002") showBtnList?.add(it)
                }
                "3" -> {
                    if (it.buttonNo == "200014002")  showBtnList?.add(it)
                }
            }
            // These three buttons are kept for any status, null included. A null btnList leaves
            // showBtnList empty.
            if (it.buttonNo == "200014003" || it.buttonNo == "200014001" || it.buttonNo == "200014004") {
                showBtnList?.add(it)
            }
        }
    }

    val statusText get() =
        LocalDataAbnormalUtil.dataAbnormalStatus(
            TrailerFeedbackReceipts.STATUS_TEXT,
            status
        )

    /**
     * Any status other than "1" or "2", null included, gets the last color.
     */
    val statusTextColor: Int get() {
        return when (status) {
            "1" -> R.color.color_666666
            "2" -> R.color.color_00c071
            else -> R.color.color_ff3737
        }
    }

}
