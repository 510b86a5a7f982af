/*
 * Gives the same kind and status codes as CashDepositTransformFiltrate, so a code picked in that
 * filter compares equal here, but these maps carry no "-100" all entry and turn a document's
 * stored code straight into its label.
 */
package com.melleria.interior.util

/**
 * 保证金转换单据
 */
object CashDepositTransformReceipts {

    /**业务类型*/
    const val PHASE_SALE_TRANSFORM = "1"//期车保证金转参拍保证金
    const val SCRAP_TRANSFORM = "2"//不可修复车保证金转参拍保证金
    const val CASH_DEPOSIT_LOCK = "3"//保证金锁定
    const val CASH_DEPOSIT_UNLOCK = "4"//保证金解锁

    /**业务类型对应的文字描述*/
    val KIND_TEXT = linkedMapOf(
            Pair(PHASE_SALE_TRANSFORM, "期车保证金转参拍保证金"),
            Pair(SCRAP_TRANSFORM, "不可修复车保证金转参拍保证金"),
            Pair(CASH_DEPOSIT_LOCK, "保证金锁定"),
            Pair(CASH_DEPOSIT_UNLOCK, "保证金解锁")
    )

    /**状态*/
    const val STATUS_SUBMIT = "1"//已提交
    const val STATUS_PASS = "2"//已通过
    const val STATUS_REJECT = "3"//已驳回
    /**
     * Void is "0" here too; looking up a code absent from STATUS_TEXT, such as "-100", returns
     * null.
     */
    const val STATUS_CANCEL = "0"//已作废
    const val STATUS_RED = "4"//已红冲

    /**状态-对应的文字描述*/
    val STATUS_TEXT = linkedMapOf(
            Pair(STATUS_SUBMIT, "已提交"),
            Pair(STATUS_PASS, "已通过"),
            Pair(STATUS_REJECT, "已驳回"),
            Pair(STATUS_CANCEL, "已作废"),
            Pair(STATUS_RED, "已红冲")
    )

}
