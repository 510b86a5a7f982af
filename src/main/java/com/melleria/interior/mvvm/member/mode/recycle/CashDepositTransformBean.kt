/*
 * Holds one cash deposit transform record for a list row and works out what the row shows from its
 * raw kind and status codes. Callers run initData to rebuild showBtnList from btnList before the
 * row's buttons are read; with the default empty list, skipping it shows no buttons. kindText,
 * statusText and statusTextColor are recomputed on each access.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import androidx.annotation.ColorRes
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.CashDepositTransformReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

class CashDepositTransformBean (
    val id: String? = null,
    val kind: String? = null,
    val memberId: String? = null,
    val memberName: String? = null,
    val status: String? = null,
    val createTime: String? = null,
    val createName: String? = null,
    val btnList: List<UserRightsButtonList>? = arrayListOf(),
    var showBtnList: ArrayList<UserRightsButtonList>? = arrayListOf()
) : DisplayableItem {
    /**
     * Rebuilds showBtnList in place and keeps btnList order, so calling it again does not
     * duplicate buttons.
     */
    fun initData() {
        // showBtnList is a var that may have been set to null, so it is recreated before being
        // cleared.
        if (showBtnList == null) {
            showBtnList = arrayListOf()
        }
        showBtnList?.clear()
        btnList?.forEach { btnBean ->
            when (btnBean.buttonNo) {
                "300000015002" -> {
                    // Button "300000015002" is shown only when status is "3"; status "1", for
                    // example, drops it.
                    if (status == "3") {
                        showBtnList?.add(btnBean)
                    }
                }
                "300000015003" -> {
                    // Button "300000015003" is shown for any status other than "2" and "0",
                    // including a null status.
                    if (status != "2" && status != "0") {
                        showBtnList?.add(btnBean)
                    }
                }
                else -> {
                    // 其他按钮直接添加到显示列表
                    showBtnList?.add(btnBean)
                }
            }
        }
    }

    /**
     * 类型
     */
    val kindText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(
            CashDepositTransformReceipts.KIND_TEXT,
            kind
        )
    }

    /**
     * 审批状态
     */
    val statusText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(
            CashDepositTransformReceipts.STATUS_TEXT,
            status
        )
    }

    /**
     * 审批状态颜色值
     */
    @get:ColorRes
    val statusTextColor: Int get() {
        // A null or unlisted status falls to the else branch and gets color_ff3737.
        return when (status) {
            "2" -> R.color.color_00c071
            "1" -> R.color.color_666666
            else -> R.color.color_ff3737
        }
    }
}
