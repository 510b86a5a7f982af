package com.melleria.interior.mvvm.basics.mode.response

/**
 * 封装收车问题点返回结果
 */
data class SignProblemResponse(
    val createTime: String = "",
    val createUser: String = "",
    val id: String = "",
    val preId: String = "",
    val problemFlag: String? = null,
    val problemRemark: String = "",
    val removeRemark: String = "",
    val removeTime: String = "",
    val removeUser: String = "",

)
