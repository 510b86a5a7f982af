/*
 * Four action codes that match the outsourcing applicant set one for one, with the same last three
 * digits for each action.
 */
package com.melleria.interior.mode.userrights

object UserRightsButtonTravelExpensesApplicant {
    //出差单
    const val RECEIPTS_EDIT = "400000001003002" // 编辑

    const val RECEIPTS_CHECK = "400000001003003" // 查看

    const val RECEIPTS_CANCELLATION = "400000001003004" // 作废

    const val RECEIPTS_AUDIT_DETAIL = "400000001003005" // 审核详情

}
