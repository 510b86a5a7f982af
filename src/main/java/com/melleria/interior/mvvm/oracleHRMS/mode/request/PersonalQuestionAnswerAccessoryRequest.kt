package com.melleria.interior.mvvm.oracleHRMS.mode.request

/**
 * 附件
 */
class PersonalQuestionAnswerAccessoryRequest(
    val id: String = "",
    val filePath: String = ""
)
