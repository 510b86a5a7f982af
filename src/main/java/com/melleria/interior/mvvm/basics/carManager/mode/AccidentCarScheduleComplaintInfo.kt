/*
 * Holds one complaint on a scheduled car; money and limit time stay unparsed nullable strings.
 */
package com.melleria.interior.mvvm.basics.carManager.mode

class AccidentCarScheduleComplaintInfo(
    val id: String? = null,
    val reasons: String? = null,
    val limitTime: String? = null,
    val createTime: String? = null,
    val money: String? = null,
    val status: String? = null,//.ComplainStatusEnum 
)
