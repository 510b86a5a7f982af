/*
 * Holds a member's cash pledge payment, with payTypeText labelling the raw payType code.
 */
package com.melleria.interior.mvvm.basics.carManager.mode

class AccidentCarScheduleMemberCashPledgeInfo(
    val id: String? = null,
    val createTime: String? = null,
    val payMoney: String? = null,
    val status: String? = null,
    val checkTime: String? = null,
    val payType: String? = null,//交费类型(1:PC支付宝,2:PC微信,3:APP,4:微信,5:退款,6:交分公司,7:转参拍)
) {
    /**
     * Only "5" and "7" get labels; null and any other code, including 1–4 and 6, yield "未知".
     */
    val payTypeText: String
        get() {
            return when (payType) {
                "5" -> "退款"
                "7" -> "转参拍"
                else -> "未知"

            }
        }

}
