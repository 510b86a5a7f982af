package com.melleria.interior.mode.userrights

//业务类型权限编码
object UserRightsButtonService {

    // Start 全部
    const val RECEIPTS_CANCELLATION = "200006001" //作废

    /**
     * All four codes share the 200006 prefix and differ only in the last digits.
     */
    const val RECEIPTS_DETAIL = "200006002" //详情

    const val RECEIPTS_EDIT = "200006003" //编辑

    const val AUDIT_DETAIL = "200006004" //审核详情

}
