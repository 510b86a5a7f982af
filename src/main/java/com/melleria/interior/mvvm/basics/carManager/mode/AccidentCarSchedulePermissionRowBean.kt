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
    // a row with a single button, as the schedule builds it; the button takes the right slot
    constructor(isFinish: AccidentCarScheduleStatusEnum, permissionBtn: AccidentCarSchedulePermissionBtnBean) :
            this(isFinish = isFinish, rightBtn = permissionBtn)

    // the schedule response sets the state under this name
    var finish: AccidentCarScheduleStatusEnum
        get() = isFinish
        @JvmName("putFinish") set(value) { isFinish = value }
}
