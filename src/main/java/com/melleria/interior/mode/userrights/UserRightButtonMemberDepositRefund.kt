package com.melleria.interior.mode.userrights

//会员保证金按钮
object UserRightButtonMemberDepositRefund {
    //注销
    const val BAIL_CANCELLATION = "200012003001"

    //审核
    const val BAIL_CHECK = "200012003002"

    //编辑
    const val BAIL_EDIT = "200012003003"

    //审核详情
    const val BAIL_AUDIT_DETAIL = "200012003004"

}
