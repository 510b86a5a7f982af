/*
 * Holds one response record as a data class whose constructor fields are all nullable and default
 * to null, so a record can be built from any subset of them; three computed properties turn the
 * string flags isManager and isOverdue into a Boolean or display text, treating only the exact
 * string "1" as set.
 */
package com.melleria.interior.mode.bean.response

/**
 * Generated equals, hashCode, copy and componentN cover only the constructor fields, not the
 * computed properties below, which are recalculated on every read.
 */
data class ReceiptsCarCashPledgeResponse(
        val bankName :String? = null ,
        val bankNo :String? = null ,
        val billNo :String? = null ,
        val brandNo :String? = null ,
        val carNo :String? = null ,
        val carId :String? = null ,
        val data3 :String? = null ,
        val userRemark: String? = null,
        /**
         * 下定金额:（备注）,
         */
       val downMoney :Double? = null ,

        /**
         * id:(编号),
         */
      val id :String? = null ,

        /**
         * preId:（单据编号）,
         */
      val preId :String? = null ,

        /**
         * ramark:（备注）,
         */
       val ramark :String? = null ,
        /**
         * '扣减费用',
         */
      val rellMoney :Double? = null ,

        /**
         * '应支付金额',
         *
         */
      val payMoney :Double? = null ,
      /**
       * '首付单据ID（服务费为0时，单据才会存在）',
       */
     val rellBillId :String? = null ,
        /**
         * carType :（车型）,
         */
       val carType :String? = null ,
        /**
         * comName :（委托企业）,
         */
      val comName :String? = null ,
        /**
         * isCheck :（审核状态）,
         */
     val  isCheck :String? = null ,
        /**
         * memberId :（客户编号）,
         */
     val  memberId :String? = null ,
        /**
         * memberName :（客户）,
         */
      val memberName :String? = null ,
        val cutPayment :Double? = null ,
        /**
         * '扣费用',
         */
       val realityCutPayment : Double? = null ,
       /**
        * '车量',
        */
     val carCount :String? = null ,
       /**
        * 单据状态:（0：待提交、1：待审核、2：审核退回、3：审核通过、4：完成、-1：作废、-2:终止）,
        */
    val   status : String? = null ,
      val  versionCode : String? = null ,
        /**
         * 是否为审核人：0：否，1：是
         */
       val isManager : String? = null ,
       /**
        * 是否与投诉进来服务费预支付单：0：非投诉，1：投诉
        */
       val isComplaints : String? = null ,
      val versionControl : String? = null,
      val applyReason : String? = null,
      val isOverdue : String? = null,
        val sourceMoney : String? = null
){
    /**
     * True only when isManager is exactly "1"; null, "0" or any other string gives false.
     */
    val isShowAuditImage: Boolean
    get() = isManager == "1"

    /**
     * Same rule as isShowAuditImage, applied to isOverdue.
     */
    val isServiceOverTime: Boolean
    get() = isOverdue == "1"

    /**
     * Gives "是" for "1" and "否" for anything else, including null, so it always agrees with
     * isServiceOverTime.
     */
    val serviceOverTimeText: String
    get() = if (isOverdue == "1"){
        "是"
    }else{"否"}
}
