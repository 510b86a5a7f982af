package com.melleria.interior.mvvm.basics.carManager.mode

import com.melleria.basics.delegate.adapter.DisplayableItem

/***
 * 车辆调度权限
 */
class AccidentCarSchedulePermissionRowBean(
    var paddingTop: Float = 12F,
    var isFinish: AccidentCarScheduleStatusEnum = AccidentCarScheduleStatusEnum.NO_FINISH,
    var leftBtn: AccidentCarSchedulePermissionBtnBean? = null,
    var rightBtn: AccidentCarSchedulePermissionBtnBean? = null,
) : DisplayableItem {
    // the schedule response sets the state under this name
    var finish: AccidentCarScheduleStatusEnum
        get() = isFinish
        @JvmName("putFinish") set(value) { isFinish = value }
}
