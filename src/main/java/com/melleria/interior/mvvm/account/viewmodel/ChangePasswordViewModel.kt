/*
 * Submits a password change by passing the service call to the inherited single-result collector,
 * with a String reply type.
 */
package com.melleria.interior.mvvm.account.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AccountService

/**
 * 用户修改密码
 */
class ChangePasswordViewModel : BaseFlowViewModel() {

    /**
     * 用户修改密码
     */
    fun changePwd(oldPwd: String, newPwd: String) {
        // Both passwords are passed exactly as given; nothing here checks that they are non-empty
        // or differ.
        setFlowCollect(
            AccountService.changePwd(oldPwd, newPwd),
            String::class.java
        )
    }
}
