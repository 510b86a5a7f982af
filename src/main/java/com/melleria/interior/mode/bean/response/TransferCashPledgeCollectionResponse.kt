/*
 * Carries one car transfer cash pledge record whose car type, payer kind and payment method arrive
 * as raw codes. The three Text getters pass each code, with a ReceiptsManagerUtil key, to
 * LocalDataAbnormalUtil.dataAbnormal.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * 车辆转借现金质押实体类
 */
data class TransferCashPledgeCollectionResponse(
    val id: String? = null, //id
    val carType: String? = null, //车型
    val payOwnerKind: String? = null, //付款人类型
    val carNo: String? = null, //车架号
    val brandNo: String? = null, //车牌号
    val money: String? = null, //转借金额
    val preId: String? = null, //源商铺id
    val comName: String? = null, //商户名称
    val comId: String? = null, //商户id
    val createTime: String? = null, //创建日期
    val submitMethod: String? = null, //付款方式
){
    /**
     * These getters are recomputed on each read and, being outside the constructor, are left out
     * of equals, hashCode, copy and toString.
     */
    val carTypeText: String? get() = LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_CAR_TYPE_TEXT, carType) //车型
    val payOwnerKindText: String? get() = LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_PAY_TYPE_TOTAL_TEXT, payOwnerKind) //付款人类型
    val submitMethodText: String? get() = LocalDataAbnormalUtil.dataAbnormal(ReceiptsManagerUtil.RECEIPTS_SUBMIT_METHOD_TEXT, submitMethod) //付款方式
}
