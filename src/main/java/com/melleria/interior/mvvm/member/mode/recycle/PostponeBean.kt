/*
 * Models a postponement record as a displayable list item and derives its display values from the
 * status string. Call initData before reading showBtnList; statusText and statusTextColor are
 * recomputed on each access from the current status.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PostponeReceipts

/**
 * 延期单
 */
data class PostponeBean(
    val id: String? = "",//唯一id
    val carId: String? = "",
    val preId: String? = "",
    val carNo: String? = "",//车牌号码
    val brandNo: String? = "",//车型品牌
    val wxsx: String? = "",
    val delayDay: String? = "",
    val delayTime: String? = "",//延迟时间
    val sucessTime: String? = "",
    val createTime: String? = "",//提交时间
    val status: String? = null,
    val createId: String? = "",
    val createName: String? = "",
    val oldTime: String? = "",
    val btnList: MutableList<UserRightsButtonList>? = ArrayList(),
    var showBtnList: ArrayList<UserRightsButtonList>? = ArrayList()//按钮权限
) : DisplayableItem {

    fun initData() {
        if (showBtnList == null) {
            showBtnList = ArrayList<UserRightsButtonList>()
        }
        // Cleared before refilling, so repeated calls do not add the same buttons twice.
        showBtnList?.clear()
        btnList?.forEach {
            // Example: with status "2", a btnList holding 300000008003 and one other button yields
            // only the other button.
            when (it.buttonNo) {
                // 这两个按钮仅在状态为 "3" 时显示
                "300000008003" -> {
                    if (status == "3") {
                        showBtnList?.add(it)
                    }
                }

                "300000008004" -> {
                    if (status == "3") {
                        showBtnList?.add(it)
                    }
                }

                else -> {
                    showBtnList?.add(it)
                }
            }
        }
    }

    val statusText: String? get() {
        // Looks up the text in PostponeReceipts.STATUS_TEXT by status, which may be null.
        return LocalDataAbnormalUtil.dataAbnormalStatus(PostponeReceipts.STATUS_TEXT, status)
    }

    val statusTextColor: Int get() {
        // Returns a color resource id rather than a resolved color; any status other than "1" or
        // "2", null included, falls to color_ff3737.
        return when (status) {
            "1" -> R.color.color_666666
            "2" -> R.color.color_00c071
            else -> R.color.color_ff3737
        }
    }

}
