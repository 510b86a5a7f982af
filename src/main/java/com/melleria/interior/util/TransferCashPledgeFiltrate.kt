/*
 * Holds filter codes and Chinese labels for cash pledge lists: string codes for refunds, and
 * mostly integer codes for collections the teller has not yet taken. Each label map is a
 * LinkedHashMap filled by the init block that follows it, since object initializers run top to
 * bottom. Iteration therefore follows insertion order, with 全部 (all) first.
 */
package com.melleria.interior.util

import java.util.LinkedHashMap

object TransferCashPledgeFiltrate {

    //状态类勿动
    //退款状态筛选字符串
    const val REFUND_SALE_SUBMITTED = "1" //已提交
    const val REFUND_SALEM_AUDIT = "2" //机构主管通过
    const val REFUND_FINANCE_REJECT = "4" //审核驳回
    const val REFUND_TELLER_PAID = "5" //出纳已付
    const val REFUND_CANCELLATION = "10" //已作废
    const val REFUND_RED_PUNCH = "11" //已红冲
    const val REFUND_ALL = "-100" //全部
    const val REFUND_ACCOUNT_ERROR = "99" //账号错误

    val REFUND_TEXT = LinkedHashMap<String, String>()

    init {
        REFUND_TEXT[REFUND_ALL] = "全部"
        REFUND_TEXT[REFUND_SALE_SUBMITTED] = "已提交"
        REFUND_TEXT[REFUND_SALEM_AUDIT] = "机构主管通过"
        REFUND_TEXT[REFUND_FINANCE_REJECT] = "审核驳回"
        REFUND_TEXT[REFUND_TELLER_PAID] = "出纳已付"
        REFUND_TEXT[REFUND_CANCELLATION] = "已作废"
        REFUND_TEXT[REFUND_RED_PUNCH] = "已红冲"
        REFUND_TEXT[REFUND_ACCOUNT_ERROR] = "账号错误"
    }

    //未出纳收状态筛选字符串
    const val COLLECTION_SALE_SUBMITTED = 1 //已提交
    const val COLLECTION_FINANCE_REJECT = 4 //驳回
    const val COLLECTION_TELLER_COLLECT = 5 //出纳已收
    const val COLLECTION_TELLER_PASS = 15 //出纳已审
    const val COLLECTION_CANCELLATION = 10 //已作废
    const val COLLECTION_RED_PUNCH = 11 //已红冲
    const val COLLECTION_ALL = "-100" //全部

    /**
     * Keys mix types. Only COLLECTION_ALL is a String ("-100"), and the rest are Int, so
     * COLLECTION_TEXT["5"] returns null while COLLECTION_TEXT[5] gives 出纳已收.
     */
    val COLLECTION_TEXT = LinkedHashMap<Any, String>()

    init {
        COLLECTION_TEXT[COLLECTION_ALL] = "全部"
        COLLECTION_TEXT[COLLECTION_SALE_SUBMITTED] = "已提交"
        COLLECTION_TEXT[COLLECTION_FINANCE_REJECT] = "驳回"
        COLLECTION_TEXT[COLLECTION_TELLER_COLLECT] = "出纳已收"
        COLLECTION_TEXT[COLLECTION_CANCELLATION] = "已作废"
        COLLECTION_TEXT[COLLECTION_RED_PUNCH] = "已红冲"
        // This entry is added after 10 and 11, so 出纳已审 comes last in iteration even though its
        // value is 15.
        COLLECTION_TEXT[COLLECTION_TELLER_PASS] = "出纳已审"
    }

    const val GET_STATUS_KIND_REFUND = "28"//请求退款状态传参
}
