/*
 * Holds a car owner's cash pledge record; all seven fields are nullable strings defaulting to
 * null.
 */
package com.melleria.interior.mvvm.basics.carManager.mode

class AccidentCarScheduleCarOwnerCashPledgeInfo(
    val id: String? = null,
    val payOwnerKind: String? = null,//1买家保证金   2买家出上游取车保证金
    val carOwnerMoney: String? = null,
    val comMoney: String? = null,
    val status: String? = null,
    val createTime: String? = null,
    val checkTime: String? = null
)
