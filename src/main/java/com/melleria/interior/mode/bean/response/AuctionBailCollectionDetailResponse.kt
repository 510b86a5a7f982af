/*
 * Carries one auction bail collection record as nullable fields, all defaulting to null except
 * ramark, which defaults to an empty string. It turns payType into display text taken from a map
 * the caller supplies, through LocalDataAbnormalUtil.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.util.AuctionBailCollectionReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

data class AuctionBailCollectionDetailResponse(
    /**
     * 转款日期
     */
    val payDate: String? = null,
    /**
     * 银行名称
     */
    val bankName: String? = null,
    /**
     * 金额
     */
    val payMoney: String? = null,
    /**
     * 手续费
     */
    val poundage: String? = null,
    /**
     * 申请人ID
     */
    val memberId: String? = null,
    /**
     * 申请人姓名
     */
    val memberName: String? = null,
    /**
     * 缴款方式
     */
    var submitMethod: String? = null,
    val id: String? = null,

    /**
     * 报单类型
     */
    val payType: String? = null,

    /**
     * 会员报单类型ID
     * */
    val depositType:String? = null,

    /**
     * 状态
     */
    val status: String? = null,
    /**
     * 申请时间
     */
    val data3: String? = null,
    /**
     * 分公司
     */
    val versionCode: String? = null,
    /**
     * 附件
     */
    val picPath: String? = null,
    /**
     * 是否是自己的款项
     */
    val isMy: String? = null,
    val ramark:String? = "",
    val totalMoney:Double? = null,
    /**
     * 源金额
     */
    val sourceMoney:String? = null,
) {

    /**
     * 报单类型为 16 时按会员报单类型取文本
     */
    fun getPayTypeText(tagText: LinkedHashMap<String, String>): String {
        // payType is compared as a string, so a null value or a variant such as "016" falls
        // through to the else branch.
        return if (payType == "16") {
            // For type 16 the text comes from depositType, first passed with the
            // RECEIPTS_2025_MEMBER_TRANSFORM table through dataValueToKey, instead of from payType
            // itself.
            LocalDataAbnormalUtil.dataAbnormal(tagText,LocalDataAbnormalUtil.dataValueToKey(AuctionBailCollectionReceipts.RECEIPTS_2025_MEMBER_TRANSFORM,depositType))
        } else {
            LocalDataAbnormalUtil.dataAbnormal(tagText, payType)
        }
    }
}
