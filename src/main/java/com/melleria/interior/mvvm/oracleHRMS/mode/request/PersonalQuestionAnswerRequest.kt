package com.melleria.interior.mvvm.oracleHRMS.mode.request

/**
 * 答题: kind 1 选择题, 2 问答题, 3 附件题; sign 0 暂存, 1 提交
 */
class PersonalQuestionAnswerRequest(
    var videoId: String = "",
    var questionId: String = "",
    var userAnswer: String? = null,//用户答案
    var kind: String = "",
    var sign: Int = 0,
    var userId: String = ""
)
