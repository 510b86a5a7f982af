package com.melleria.interior.mvvm.oracleHRMS.mode.request

/**
 * 发送人才测评
 */
class PersonalEvaluateRequest(
    userid: String = "",
    videoid: String = "",
    questionid: String = "",
    content: String = ""
) {
    var userId: String = userid
    var videoId: String = videoid
    var evaluateId: String = questionid
    var evaluateInfo: String = content
}
