/*
 * Holds one evaluation record, with star ratings and the answers to a questionnaire about car
 * collection and handling, all as nullable strings.
 */
package com.melleria.interior.mvvm.member.mode.response

/**
 * Text fields default to an empty string, while star ratings, status, questionnaire answers and
 * versionNo default to null, so an unset rating stays distinct from empty text; ratings are
 * strings and must be parsed before arithmetic.
 */
data class EvaluationResponse(
    val allStar: String? = null,

    val appraiseInfo: String? = "",

    val brandNo: String? = "",

    val carId: String? = "",

    val carNo: String? = "",

    val carStar: String? = null,

    val createTime: String? = "",

    val id: String? = "",

    val memberId: String? = "",

    val memberName: String? = "",

    val payStar: String? = null,

    val picPath: String? = "",

    val questionStar: String? = null,
    val status: String? = null,

    val updateTime: String? = "",

    val accidentClear: String? = null, // 事故是否清楚完好
    val completeRemark: String? = null,
    val collectCarAttitude: String? = null, // 揽车人员的态度是否良好，
    val collectCarPlace: String? = null, // 揽车地点是否合理
    val waitTimeLong: String? = null, // 揽车等待时间是否过长
    val handleUntimely: String? = null, // 处理是否及时高效
    val refuseTele: String? = null, // 拒绝您乱打电话的骚扰、
    val procedureUntimely: String? = null, // 手续是否简洁便捷
    val versionNo: String? = null
)
