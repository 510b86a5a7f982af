/*
 * Holds the button permission codes for the accounting special-permission applicant.
 */
package com.melleria.interior.mode.userrights

//50单会计特殊开单权限申请人
object UserRightsButtonAccountSpecialPermissionApplicant {
    //审核 编辑 注销
    const val RECEIPTS_CHECK = "400000004002002"
    const val RECEIPTS_EDIT = "400000004002003"
    const val RECEIPTS_CANCELLATION = "400000004002004"
    /**
     * Audit detail code, which follows the three codes named above.
     */
    const val RECEIPTS_AUDIT_DETAIL = "400000004002005"

}
