/*
 * Defines string status codes for filtering image audit lists, with a LinkedHashMap from each code
 * to its label that lists 全部 (all) first.
 */
package com.melleria.interior.util

import java.util.LinkedHashMap

object TransferImageAuditFiltrate {

    const val STATUS_ALL = "-100" //全部

    const val STATUS_SUBMITTED = "1" //已提交
    const val STATUS_AUDIT = "2" //审核通过

    const val STATUS_REJECT = "3"//驳回

    val STATUS_TEXT = LinkedHashMap<String, String>()

    init {
        STATUS_TEXT[STATUS_ALL] = "全部"
        STATUS_TEXT[STATUS_SUBMITTED] = "已提交"
        STATUS_TEXT[STATUS_AUDIT] = "审核通过"
        STATUS_TEXT[STATUS_REJECT] = "审核驳回"
    }
}
