package com.melleria.interior.mvvm.basics.carManager.mode

// 颜色
enum class AccidentCarScheduleStatusEnum {
    // 正常 黑色
    NO_FINISH,

    //完成 绿色
    FINISH,

    //拒绝 红色
    REJECT
}
