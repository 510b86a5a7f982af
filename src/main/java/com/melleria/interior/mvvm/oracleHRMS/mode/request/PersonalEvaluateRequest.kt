package com.melleria.interior.mvvm.oracleHRMS.mode.request

/**
 * 发送人才测评
 */
class PersonalEvaluateRequest(
    var userId: String = "",
    var videoId: String = "",
    var evaluateId: String = "",
    var evaluateInfo: String = ""
)
