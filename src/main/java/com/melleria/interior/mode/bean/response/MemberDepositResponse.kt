/*
 * Holds one member deposit record with every field nullable and defaulting to null, and derives
 * two display strings from coded fields. Both derived texts are getters, so they are recomputed
 * from the current field values on each read rather than stored.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.util.AuctionBailCollectionReceipts
import com.melleria.interior.util.AuctionBailRefundReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 *@ClassName: MemberDepositResponse
 */
data class MemberDepositResponse(
    val id: String? = null,
    val payType: String? = null,
    val depositType: String? = null,
    val memberId: String? = null,
    val memberName: String? = null,
    val submitMethod: String? = null,
    val bankName: String? = null,
    val bankNo: String? = null,
    val ramark: String? = null,
    val reId: String? = null,
    val carList: List<MemberDepositCarBean>? = null,
    val downMoney: Double? = null,
    val payMoney: Double? = null,
    val quotaMoney: Double? = null,
    val payDate: String? = null,
    val createTime: String? = null,
    val status: String? = null,
    val data3: String? = null,
    val versionCode: String? = null,
    val sourceMoney: String? = null
) {

    val payTypeText: String get() {
        // Two-step lookup: depositType, not payType, is first converted by dataValueToKey against
        // the member-transform table, and the resulting key is then resolved against the
        // bail-refund text table.
        return LocalDataAbnormalUtil.dataAbnormal(
            AuctionBailRefundReceipts.RECEIPT_AUCTION_BAIL_REFUND_TEXT,
            LocalDataAbnormalUtil.dataValueToKey(AuctionBailCollectionReceipts.RECEIPTS_2025_MEMBER_TRANSFORM, depositType)
        )
    }

    val submitMethodText: String get() {
        // Single-step lookup: the raw submitMethod code goes straight to the submit-method text
        // table with no key conversion.
        return LocalDataAbnormalUtil.dataAbnormal(
            ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT,
            submitMethod
        )
    }
}
