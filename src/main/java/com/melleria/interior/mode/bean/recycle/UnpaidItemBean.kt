/*
 * Holds one unpaid-item row for a delegate adapter list and derives its display state from status.
 * initUserRights rebuilds showBtnList from btnList, filtered by status, so it must be called again
 * after status changes. statusText and statusTextColor are computed from status on every read.
 */
package com.melleria.interior.mode.bean.recycle

import androidx.core.content.ContextCompat
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.UnpaidItemReceipts
import com.zx.zxutils.ZXApp

data class UnpaidItemBean(
    val auctionId: String?=null,
    val carId: String?=null,
    val brandNo: String? = null,
    val carNo: String? = null,
    val carType: String? = null,
    val createTime: String? = null,
    val id: String? = null,
    val memberId: String? = null,
    val memberName: String? = null,
    var status: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val carCount: String?=null,
    val btnList: List<UserRightsButtonList>?,
    var showBtnList: ArrayList<UserRightsButtonList>? = null,
) : DisplayableItem {
    /**
     * 根据按钮权限和状态生成需要显示的按钮
     */
    fun initUserRights() {
        // Reusing and clearing the existing list keeps repeated calls from piling up duplicate
        // buttons.
        if (showBtnList == null) {
            showBtnList = ArrayList()
        } else {
            showBtnList?.clear()
        }
        btnList?.forEach {
            // Button numbers not matched here are dropped, and the order of btnList is kept.
            when (it.buttonNo) {
                "2000012002" -> {
                    // Example: status "6" passes this check and the one below, so both buttons
                    // show, while status "5" drops this button.
                    if (status != "5" && status !="7" && status !="8") {
                        showBtnList?.add(it)
                    }
                }
                "2000012003" -> {
                    showBtnList?.add(it)
                }
                "2000012004" ->{
                    if(status =="6" || status =="4" || status =="1" || status =="14" || status =="12"){
                        showBtnList?.add(it)
                    }
                }
                "2000012005" ->{
                    showBtnList?.add(it)
                }
            }
        }
    }


    val statusText: String
        get() {
            return LocalDataAbnormalUtil.dataAbnormalStatus(UnpaidItemReceipts.STATUS_TEXT, status)
        }


    val statusTextColor: Int
        get() {
            // Any status not listed, including null, falls to the red color; "1" is grey and the
            // other listed values are green.
            return ContextCompat.getColor(
                ZXApp.getContext(), when (status) {
                    "1" -> R.color.color_666666
                    "3" -> R.color.color_00c071
                    "5" -> R.color.color_00c071
                    "11" -> R.color.color_00c071
                    "13" -> R.color.color_00c071
                    else -> R.color.color_ff3737
                }
            )
        }
}
