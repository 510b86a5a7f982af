/*
 * Defines the certification-type and status codes for filtering audit records, each set paired
 * with an ordered label map whose first entry is the "-100" all option.
 */
package com.melleria.interior.util

/**
 * 认证审核筛选条件
 */
object CertificationAuditFiltrate {

    /**认证类型*/
    const val TYPE_TOTAL = "-100"//全部
    /**
     * Type codes start at "0", so "0" is a real type here and not void.
     */
    const val TYPE_PERSON = "0"//个人认证
    const val TYPE_COMPANY = "1"//企业认证
    const val TYPE_SCRAP = "2"//报废厂认证

    /**认证类型对应的文字描述*/
    val TYPE_TEXT = linkedMapOf(
            Pair(TYPE_TOTAL, "全部"),
            Pair(TYPE_PERSON, "个人认证"),
            Pair(TYPE_COMPANY, "企业认证"),
            Pair(TYPE_SCRAP, "报废厂认证")
    )

    /**状态筛选*/
    const val STATUS_TOTAL = "-100"//全部
    const val STATUS_SUBMIT = "1"//已提交
    const val STATUS_PASS = "2"//营销通过
    const val STATUS_REJECT = "3"//审核驳回
    /**
     * Void is "99" here, not the "0" the deposit objects use, so status codes differ between
     * objects.
     */
    const val STATUS_CANCEL = "99"//已作废

    /**状态筛选-对应的文字描述*/
    val STATUS_TEXT = linkedMapOf(
            Pair(STATUS_TOTAL, "全部"),
            Pair(STATUS_SUBMIT, "已提交"),
            Pair(STATUS_PASS, "营销通过"),
            Pair(STATUS_REJECT, "审核驳回"),
            Pair(STATUS_CANCEL, "已作废")

    )
}
