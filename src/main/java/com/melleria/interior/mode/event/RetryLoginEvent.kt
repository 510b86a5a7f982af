package com.melleria.interior.mode.event

import com.melleria.interior.mvvm.account.mode.response.LoginResponse

//重新登录
class RetryLoginEvent(private val loginResponse: LoginResponse) {

}
