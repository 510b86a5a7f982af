/*
 * Holds one member's progress on one activity: registered cars and transfer tallies split by
 * contact state, plus a last check time. Every field is a nullable string defaulting to null, so
 * callers must parse and null-check counts.
 */
package com.melleria.interior.mvvm.member.mode.response

class MemberActivityScheduleResponse(

    val id: String? = null,
    val memberId: String? = null,

    /**
     * 活动id
     */
    val activeId: String? = null,
    /**
     * 活动名称
     */
    val activeName: String? = null,
    /**
     * 报名车辆
     */
    val taskCarCount: String? = null,

    /**
     * 已过户
     */
    val ghCount: String? = null,
    /**
     * 未过户
     */
    val noGhCount: String? = null,

    /**
     * 已联系未过户
     */
    val noConnGhCount: String? = null,
    /**
     * 未联系未过户
     */
    val noConnUnGhCount: String? = null,
    /**
     * 最后更新时间
     */
    val checkTime: String? = null,
)
