/*
 * Holds one deposit refund record for a list adapter and works out what its row shows from string
 * codes. initData must run before showBtnList is read. It empties that list and refills it from
 * btnList, using the member-deposit rules when payType is "17" and the general refund rules
 * otherwise. The kept buttons stay in btnList order, and whether each one is kept depends on
 * status. The text and color properties are computed on each read, but the buttons are not, so
 * initData must be called again after status is reassigned.
 */
package com.melleria.interior.mode.bean.recycle

import androidx.core.content.ContextCompat
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.AuctionBailRefundReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.ZXApp
import java.util.ArrayList

/**
 * 保证金退款
 */
data class AuctionBailRefundBean(
    val id: String? = null,

    //支付方式（17为会员保证金）
    val payType: String? = null,

    //交款记录状态
    var status: String? = null,

    val memberId: String? = null,
    val memberName: String? = null,

    //申请人id
    val createUserId: String? = null,
    val createUserName: String? = null,
    //申请时间
    val createTime: String? = null,

    val btnList: List<UserRightsButtonList>?,
    var showBtnList: ArrayList<UserRightsButtonList>? = null
) : DisplayableItem {

    /**
     * Because the list is cleared before refilling, a repeat call does not add more copies on top
     * of those from an earlier run.
     */
    fun initData() {
        if (showBtnList == null) {
            showBtnList = ArrayList()
        }
        showBtnList?.clear()
        if (payType == "17") {
            handleMemberDeposit()
        } else {
            handlerBailRefund()
        }
    }

    /**
     * 保证金退款
     */
    private fun handlerBailRefund() {
        // A button whose buttonNo matches none of the four codes is left out. Example: status "4"
        // keeps the first, third and fourth buttons and drops the second. A null status keeps the
        // first, second and fourth buttons.
        btnList?.forEach {
            when (it.buttonNo) {
                "200012001001" -> {
                    if (status != "5" && status != "10" && status != "11") {
                        showBtnList?.add(it)
                    }
                }

                "200012001002" -> {
                    if (status != "4" && status != "6" && status != "12") {
                        showBtnList?.add(it)
                    }
                }

                "200012001003" -> {
                    // Unlike the member-deposit rule, statuses "99" and "1" also show this button.
                    if (status == "4" || status == "6" || status == "12" ||
                        status == "17" || status == "99" || status == "1"
                    ) {
                        showBtnList?.add(it)
                    }
                }

                "200012001004" -> {
                    showBtnList?.add(it)
                }
            }
        }
    }

    //会员保证金
    private fun handleMemberDeposit() {
        btnList?.forEach {
            // Same shape as the general refund rule but with its own button codes; unmatched codes
            // are dropped here too.
            when (it.buttonNo) {
                "200012003001" -> {
                    if (status != "5" && status != "10" && status != "11") {
                        showBtnList?.add(it)
                    }
                }

                "200012003002" -> {
                    if (status != "4" && status != "6" && status != "12") {
                        showBtnList?.add(it)
                    }
                }

                "200012003003" -> {
                    if (status == "4" || status == "6" || status == "12" || status == "17") {
                        showBtnList?.add(it)
                    }
                }

                "200012003004" -> {
                    showBtnList?.add(it)
                }
            }
        }
    }

    val statusText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(
            AuctionBailRefundReceipts.STATUS_TEXT,
            this.status
        )
    }

    /**
     * Statuses "1" and "8" give color_666666, and "2", "3", "5" and "7" give color_00c071. Any
     * other value, null included, gives color_ff3737.
     */
    val statusTextColor: Int get() {
        return when (status) {
            "1" -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
            "2" -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_00c071)
            "5" -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_00c071)
            "3" -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_00c071)
            "7" -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_00c071)
            "8" -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
            else -> {
                ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff3737)
            }
        }
    }

    val payTypeText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(
            AuctionBailRefundReceipts.RECEIPT_AUCTION_BAIL_REFUND_TEXT,
            this.payType
        )
    }

}
