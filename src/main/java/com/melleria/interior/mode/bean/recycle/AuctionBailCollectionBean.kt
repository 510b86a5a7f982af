/*
 * Filters the server-supplied btnList down to the buttons this record may show, and derives status
 * and pay-type labels and a status color for display. initData clears or creates showBtnList, then
 * sends payType "15" or "16" to the membership-dues filter and every other payType, including
 * null, to the bail filter. Each filter walks btnList in order, so showBtnList keeps that order.
 * Because status is a var and nothing recomputes the filter on its own, initData must run again
 * after status changes, and before showBtnList is read.
 */
package com.melleria.interior.mode.bean.recycle

import androidx.core.content.ContextCompat
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.AuctionBailCollectionReceipts.RECEIPTS_2025_MEMBER_TRANSFORM
import com.melleria.interior.util.AuctionBailCollectionReceipts.RECEIPTS_COLLECTION_TEXT
import com.melleria.interior.util.AuctionBailCollectionReceipts.STATUS_TEXT
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.ZXApp

data class AuctionBailCollectionBean(val id: String? = null,
                                     val payType: String? = null,
    val depositType: String? = null,
                                     val payMoney: String? = null,                                //付款金额
                                     var status: String? = null,
                                     val memberId: String? = null,
                                     val memberName: String? = null,
                                     val createUserId: String? = null,
                                     val createUserName: String? = null,
                                     val createTime: String? = null,
                                     val btnList: List<UserRightsButtonList>?,
                                     var showBtnList: ArrayList<UserRightsButtonList>? = null,
) : DisplayableItem {

    /**
     * 初始化控制器权限
     */
    fun initData() {
        // Reusing the existing list keeps any reference a caller already holds valid, and clearing
        // it stops repeated initData calls from adding the same buttons twice.
        if (showBtnList == null) {
            showBtnList = ArrayList()
        } else {
            showBtnList!!.clear()
        }
        // For example, payType "16" with status "5" takes the dues branch, while payType "3" with
        // status "5" takes the bail branch.
        if (payType=="15"||payType=="16"){
            handleMembershipDuesCollection()
        }else{
            bailCollectionButton()
        }
    }

    /**
     * 保证金按钮权限
     */
    private fun bailCollectionButton() {
        if (btnList != null) {
            for (list in btnList) {
                // A null status, or one matched by no case, adds nothing here, so only the
                // status-independent code further down can be shown.
                if (status != null) {
                    when (status) {
                        "1" -> {
                            // For example, with status "1" and btnList holding 200010001001 and
                            // 200010001003, only 200010001001 passes here.
                            if (list.buttonNo == "200010001005" || list.buttonNo == "200010001001" || list.buttonNo == "200010001004") {
                                showBtnList?.add(list)
                            }
                        }

                        "5", "7", "8", "10", "11", "15" -> {
                            if (list.buttonNo == "200010001001") {
                                showBtnList?.add(list)
                            }
                        }

                        "6", "12", "4" -> {
                            if (list.buttonNo == "200010001005" || list.buttonNo == "200010001004") {
                                showBtnList?.add(list)
                            }
                        }


                    }
                }
                // This code is checked outside the status filter, so it is added for every status,
                // including null. Its value differs from all the codes above, so no button is
                // added twice in one pass.
                if (list.buttonNo == "200010001002") {
                    showBtnList?.add(list)
                }
            }
        }
    }

    /**
     * 会员费缴纳按钮权限
     */
    private fun handleMembershipDuesCollection() {
        if (btnList != null) {
            for (list in btnList) {
                if (status != null) {
                    when (status) {
                        "1" -> {
                            if (list.buttonNo == "200010005003" || list.buttonNo == "200010005001" || list.buttonNo == "200010005002") {
                                showBtnList?.add(list)
                            }
                        }

                        "7", "10", "11" -> {
                            if (list.buttonNo == "200010005001") {
                                showBtnList?.add(list)
                            }
                        }

                        "6", "12", "4" -> {
                            if (list.buttonNo == "200010005003" ||
                                list.buttonNo == "200010005002"
                            ) {
                                showBtnList?.add(list)
                            }
                        }

                        "5", "8", "15" -> {
                            if (list.buttonNo == "200010005001") {
                                showBtnList?.add(list)
                            }
                            // This branch runs only for payType "15" or "16", so 200010005005 is
                            // shown only when payType is "16".
                            if (payType !="15"){
                                if (list.buttonNo == "200010005005") {
                                    showBtnList?.add(list)
                                }
                            }
                        }
                    }
                }
                // As in the bail filter, this code is added whatever the status is.
                if (list.buttonNo == "200010005004") {
                    showBtnList?.add(list)
                }
            }
        }
    }

    /**
     * The label comes from looking up the raw status in the STATUS_TEXT table.
     */
    val statusText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(STATUS_TEXT, status)
    }

    /**
     * A null status, or one not listed here, falls to the else case and gets color_ff3737.
     */
    val statusTextColor: Int get() {
        val color = when (status) {
            "1", "8" -> {
                R.color.color_666666
            }

            "2", "3", "5", "7", "15"-> {
                R.color.color_00c071
            }

            else -> {
                R.color.color_ff3737
            }
        }
        // The resource id is resolved to a color against the application context each time this
        // property is read.
        return ContextCompat.getColor(ZXApp.getContext(), color)
    }

    val payTypeText: String? get() {
        return when (payType) {
            "16"->{
                // For payType "16", depositType is first mapped to a key through
                // RECEIPTS_2025_MEMBER_TRANSFORM, and that key is then looked up in
                // RECEIPTS_COLLECTION_TEXT.
                LocalDataAbnormalUtil.dataAbnormal(
                    RECEIPTS_COLLECTION_TEXT,
                    LocalDataAbnormalUtil.dataValueToKey(
                        RECEIPTS_2025_MEMBER_TRANSFORM,
                        depositType,
                    )
                )
            }
            else -> {
                // Every other payType, including "15", is looked up directly in the same table.
                LocalDataAbnormalUtil.dataAbnormal(RECEIPTS_COLLECTION_TEXT, payType)
            }
        }
    }


}
