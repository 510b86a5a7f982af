/*
 * Holds the code strings and labels used to filter deposit-transform documents by business kind
 * and by status. Each label map keeps insertion order and begins with the shared "-100" entry
 * meaning all, so a picker built from a map lists that option first and then the codes in the
 * order written.
 */
package com.melleria.interior.util

/**
 * 保证金转换筛选条件
 */
object CashDepositTransformFiltrate {

    /**业务类型*/
    const val TOTAL = "-100"//全部
    const val PHASE_SALE_TRANSFORM = "1"//期车保证金转参拍保证金
    const val SCRAP_TRANSFORM = "2"//不可修复车保证金转参拍保证金
    const val CASH_DEPOSIT_LOCK = "3"//保证金锁定
    const val CASH_DEPOSIT_UNLOCK = "4"//保证金解锁

    /**业务类型对应的文字描述*/
    val KIND_TEXT = linkedMapOf(
            Pair(TOTAL, "全部"),
            Pair(PHASE_SALE_TRANSFORM, "期车保证金转参拍保证金"),
            Pair(SCRAP_TRANSFORM, "不可修复车保证金转参拍保证金"),
            Pair(CASH_DEPOSIT_LOCK, "保证金锁定"),
            Pair(CASH_DEPOSIT_UNLOCK, "保证金解锁")
    )

    /**状态筛选*/
    const val STATUS_SUBMIT = "1"//已提交
    const val STATUS_PASS = "2"//已通过
    const val STATUS_REJECT = "3"//已驳回
    /**
     * Void is "0", yet it sits fourth in STATUS_TEXT because the map follows insertion order, not
     * code order.
     */
    const val STATUS_CANCEL = "0"//已作废
    const val STATUS_RED = "4"//已红冲

    /**状态筛选-对应的文字描述*/
    val STATUS_TEXT = linkedMapOf(
            Pair(TOTAL, "全部"),
            Pair(STATUS_SUBMIT, "已提交"),
            Pair(STATUS_PASS, "已通过"),
            Pair(STATUS_REJECT, "已驳回"),
            Pair(STATUS_CANCEL, "已作废"),
            Pair(STATUS_RED, "已红冲")
    )

}
