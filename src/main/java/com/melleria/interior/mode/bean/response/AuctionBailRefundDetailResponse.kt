/*
 * Holds the detail of a deposit refund bill as a data class whose fields are all nullable and
 * default to null. It adds two helpers that turn stored codes into display text through lookup
 * tables in LocalDataAbnormalUtil. The pay-type helper reads the depositType field only when its
 * argument is "17". The submit-method property reads the submitMethod field.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.util.AuctionBailCollectionReceipts
import com.melleria.interior.util.AuctionBailRefundReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

// 保证金退款-详情-响应
data class AuctionBailRefundDetailResponse(
    val id: String? = null,    // 单据id
    val payType: String? = null,    // 收款类型
    val depositType: String? = null,    // 保证金退款类型
    val carList: List<MemberDepositCarBean>? = null,    // 车辆集合
    val memberId: String? = null,    // 付款人id(会员)
    val memberName: String? = null,    // 收款人名称
    val submitMethod: String? = null,    // 提交方式
    val bankName: String? = null,    // 开户行户名
    val bankNo: String? = null,    // 开户行账号
    val ramark: String? = null,    // 备注
    val downMoney: Double? = null,    // 转款金额
    val payMoney: Double? = null,    // 转款本金金额
    val totalMoney: Double? = null,    // 转款总金额
    val quotaMoney: Double? = null,    // 收款总金额
    val totalYmoney: Double? = null,    // 转款应转金额
    val sdMoney: Double? = null,    // 收到定金
    val sdYmoney: Double? = null,    // 定金应转
    val zyMoney: Double? = null,    // 转交易费
    val zyYmoney: Double? = null,    // 交易费应转
    val riskMoney: Double? = null,    // 收到风险金
    val zyRiskMoney: Double? = null,    // 转风险金
    val sdRiskMoney: Double? = null,    // 风险金应转
    val scrapMoney: Double? = null,    // 收到违约金
    val zyScrapMoney: Double? = null,    // 转违约金
    val payDate: String? = null,    // 要求转款时间
    val createTime: String? = null,    // 提交时间
    val status: String? = null,    // 提单状态
    val data3: String? = null,    // 数据来源
    val versionCode: String? = null,    // 转款版本号
    val sourceMoney: String? = null    // 来源收款金额
) {
    /**
     * 获取收款类型
     */
    fun getPayTypeText(mPayType: String?): String {
        // The code to translate comes from the argument, not from the payType field. For "17" the
        // argument's value is not used: depositType is first passed to dataValueToKey with the
        // member-transform table, and that result is then looked up in the refund text table.
        return when (mPayType) {
            "17" -> {
                // 按保证金退款类型转换后取文本
                LocalDataAbnormalUtil.dataAbnormal(AuctionBailRefundReceipts.RECEIPT_AUCTION_BAIL_REFUND_TEXT, LocalDataAbnormalUtil.dataValueToKey(AuctionBailCollectionReceipts.RECEIPTS_2025_MEMBER_TRANSFORM, depositType))
            }
            else -> {
                // Any other argument, null included, is looked up directly in the same refund text
                // table.
                LocalDataAbnormalUtil.dataAbnormal(AuctionBailRefundReceipts.RECEIPT_AUCTION_BAIL_REFUND_TEXT, mPayType)
            }
        }
    }

    /**
     * 获取提交方式
     */
    val submitMethodText: String get() {
        // This is a computed getter, so the lookup runs again on every access and always reflects
        // the current submitMethod value.
        return LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT, submitMethod)
    }

}
