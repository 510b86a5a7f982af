/*
 * Holds one deposit transfer-deduction detail record with nullable fields and derives display text
 * from some of them. kindText looks up kind through LocalDataAbnormalUtil.dataAbnormal with
 * CashDepositTransformReceipts.KIND_TEXT, while the two money getters parse their strings and
 * format them with removePoint.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.basics.ktx.isAllNum
import com.melleria.basics.ktx.removePoint
import com.melleria.interior.util.CashDepositTransformReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 * 押金转扣详情返回字段
 */
class CashDepositTransformResponse(
    //id
    val id: String? = null,
    //转扣类型
    val kind: String? = null,
    //会员id
    val memberId: String? = null,
    //会员名称
    val memberName: String? = null,
    //金额
    val money: String? = null,
    //备注
    val remark: String? = null,
    //审核状态
    val status: Int? = null,
    //创建人
    val createId: String? = null,
    //创建时间
    val createTime: String? = null,
    //创建人名称
    val createName: String? = null,
    //变更总金额
    val total: String? = null,
    //买家服务费金额
    val ymoney: String? = null,
    //报废车分车款
    val scrapMoney: String? = null,
    val sdMoney: String? = null
) {
    /**
     * 获取类型
     */
    val kindText: String get() =
        LocalDataAbnormalUtil.dataAbnormal(CashDepositTransformReceipts.KIND_TEXT, kind)

    /**
     * 阶段销售金额：买家服务费
     */
    val phaseSaleMoney: String get() {
        if (!ymoney.isNullOrEmpty() && isAllNum(ymoney)) {
            return ymoney.toDouble().removePoint()
        }
        // A null, empty or rejected ymoney shows "0" instead of failing.
        return "0"
    }

    /**
     * 报废车分车款
     */
    val scrapMoneyText: String get() {
        // Same guard as phaseSaleMoney, applied to scrapMoney.
        if (!scrapMoney.isNullOrEmpty() && isAllNum(scrapMoney)) {
            return scrapMoney.toDouble().removePoint()
        }
        return "0"
    }

}
