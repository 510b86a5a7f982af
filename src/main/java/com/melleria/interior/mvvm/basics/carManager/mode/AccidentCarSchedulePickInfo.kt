package com.melleria.interior.mvvm.basics.carManager.mode

/***
 * 看车信息
 */
class AccidentCarSchedulePickInfo(
    val tcName: String? = null,
    // 协同申请人：是否本人
    val isMyself: String? = null,
    // 协同申请人姓名
    val memberName: String? = null,
    // 看车申请人用户名
    val createUserName: String? = null,
    val createTime: String? = null,
    // 看车类型
    val wtStatus: String? = null,
)
