/*
 * Four action codes kept as String; as numbers, these fifteen-digit values would exceed Int's
 * range of about 2.1 billion.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonSystemDataModificationApplicant {
    const val RECEIPTS_CHECK = "400000003003002" // 查看

    const val RECEIPTS_EDIT = "400000003003003" // 编辑

    const val RECEIPTS_CANCELLATION = "400000003003004" // 作废

    const val RECEIPTS_AUDIT_DETAIL = "400000003003005" // 审核详情

}
