/*
 * Holds one pick-up record as nullable strings, with computed properties that turn its flag fields
 * into display text and booleans. Each getter reads only the constructor values and recomputes on
 * every access, so nothing needs to be called in any order.
 */
package com.melleria.interior.mode.bean.response

/**取牌记录
 */
data class PickUpNoteResponse (
        val auctionId : String?=null,
        val carId : String?=null,
        val carType : String?=null,
        val carNo : String?=null,
        val brandNo : String?=null,
        val vin : String?=null,
        val engineNo : String?=null,
        val successCarId : String?=null,
        val successCarStatus : String?=null,
        val card : String?=null,
        val carNoNum : String?=null, //车钥匙编号
        val keyNum : String?=null, //钥匙编号
        val remark : String?=null, //备注
        val picPath : String?=null,
        val imgPath : String?=null,
        val imgUrl : String?=null,
        val checkRemark : String?=null, //审核说明
        val checkTime : String?=null,
        val checkUserId : String?=null, //审核人
        val memberRemark : String?=null,
        val wtId : String?=null,
        val wtStatus : String?=null, //授权书状态（不存在：0，1：全权委托-刚签署  2:全权委托-过期   3 佣金委托   0 : 没有上传的委托）
        val tele : String?=null,
        val tcName : String?=null, //经办人
        val idcardNo : String?=null, //身份证
        val isPay : String?=null, //是否缴纳保证金 （1是，0否）
        val isMWX : String?=null, //是否免微信手续费
        val money : String?=null, //服务费
        val wxMoney : String?=null, //微信手续费
        val totalMoney : String?=null, //总费用
        val memberId : String?=null, //买受人
        val memberName : String?=null,
        val bidTime : String?=null,
        //保单状态(0未保存1已保存2删除3锁定4终审通过)
        val content : String?=null,
        val versionStatus : String?=null,
        val memberTele : String?=null,//买受人电话
        val memberclientName : String?=null, //买受人联系人姓名
        val isMyself : String?=null, //是否本人提车（本人提车才显示联系人信息，授权提取直接显示授权书）
        val consigneeTele : String?=null, //取牌人电话
        val consigneeAddress : String?=null, //取牌人地址
        val isOnline : String?=null, //是否为电子合同
        val contactStatus : String?=null, //状态（0：否，1：是）
) {
        // A value of "1" in isMWX means the fee is waived, so "0.0" wins even when wxMoney holds
        // an amount. Null or empty wxMoney also gives "0.0". For example, isMWX "0" with wxMoney
        // "2.5" gives "2.5".
        val wxMoneyText: String get() {
                return if (isMWX == "1"){
                        "0.0"
                }else if(!wxMoney.isNullOrEmpty()){
                        // isNullOrEmpty's contract lets the compiler treat wxMoney as non-null
                        // here, which satisfies the non-null String type.
                        wxMoney
                }else{
                        "0.0"
                }
        }

        // Null or any value other than "1" or "0" yields empty text rather than a yes or no.
        val isPayText: String get() {
                return if (isPay == "1") "是"
                else if (isPay == "0") "否"
                else ""
        }

        // Only the exact string "1" counts as paid; null and "0" both read false.
        val isPayFinish: Boolean get() {
                return isPay == "1"
        }

        // Statuses 1, 2 and 3 count as having a mandate, including the expired status 2; null or
        // "0" give false.
        val isHaveMandate: Boolean get() {
                return wtStatus == "1" || wtStatus == "2" || wtStatus == "3"
        }

        // Only "1" counts as an electronic contract; null or any other value gives false.
        val isOnlineContract: Boolean get() {
                return isOnline == "1"
        }
}
