/*
 * Sends the account and password through AccountService.login and passes the reply on to the login
 * screen.
 */
package com.melleria.interior.mvvm.account.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AccountService
import com.melleria.interior.mvvm.account.mode.response.LoginResponse

/**
 * 登录
 */
class LoginViewModel : BaseFlowViewModel() {

    /**
     * 登录，结果以LoginResponse发出
     */
    fun login(account: String, password: String) {
        // The flow and the LoginResponse class are handed to the base class together; the class is
        // the type the reply is read as.
        setFlowCollect(AccountService.login(account, password), LoginResponse::class.java)
    }
}
