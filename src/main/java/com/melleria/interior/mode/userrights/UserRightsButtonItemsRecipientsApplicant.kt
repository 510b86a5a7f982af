package com.melleria.interior.mode.userrights

/**
 * 功能描述：物品申领单权限
 */
object UserRightsButtonItemsRecipientsApplicant {

    /** 查看 */
    const val RECEIPTS_CHECK: String = "400000002003003"

    /** 编辑 */
    const val RECEIPTS_EDIT: String = "400000002003002"

    /** 撤销 */
    const val RECEIPTS_CANCELLATION: String = "400000002003004"

    /** 审批详情 */
    const val RECEIPTS_AUDIT_DETAIL: String = "400000002003005"
}
