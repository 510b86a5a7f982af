/*
 * Holds one bid-application row for a list adapter and turns its raw status and submit-method
 * codes into display text through LocalDataAbnormalUtil lookups. initData rebuilds showBtnList
 * from btnList, so it must run before showBtnList is read; otherwise that list keeps whatever it
 * was built with.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ApplicationBidReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * 申请投标
 */
data class ApplicationBidListBean(
    val id: String? = "",
    val memberId: String? = "",
    val memberName: String? = "",
    val remark: String? = "",
    val checkRemark: String? = "",
    val status: String? = null,
    val createTime: String? = "",
    val clientId: String? = "",
    val clientName: String? = "",
    val submitMethod: String? = null,
    val btnList: List<UserRightsButtonList>? = ArrayList(),
    var showBtnList: ArrayList<UserRightsButtonList>? = ArrayList()
) : DisplayableItem {

    fun initData() {
        // showBtnList is a var and can be null, so it is recreated before use.
        if (showBtnList == null) {
            showBtnList = ArrayList()
        }
        // Clearing first keeps repeated calls from duplicating buttons.
        showBtnList?.clear()
        // A null btnList leaves showBtnList empty; every other button is copied in its original
        // order.
        btnList?.forEach {
            // this button is only shown while the status is "1"
            if (it.buttonNo == "300000014002") {
                if (status == "1") {
                    showBtnList?.add(it)
                }
            } else {
                showBtnList?.add(it)
            }
        }
    }

    /**
     * Looked up on each read rather than stored.
     */
    val statusText: String get() {
        return LocalDataAbnormalUtil.dataAbnormal(ApplicationBidReceipts.STATUS_TEXT, status)
    }

    val submitMethodText: String get() {
        return LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT, submitMethod)
    }

}
