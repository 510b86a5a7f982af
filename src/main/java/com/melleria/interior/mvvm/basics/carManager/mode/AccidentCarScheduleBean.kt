package com.melleria.interior.mvvm.basics.carManager.mode

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 案项维度-事故车-进度日程-备案 - 进度 数据类
 * AccidentCarScheduleBean
 */
class AccidentCarScheduleBean(
    var isFinish: AccidentCarScheduleStatusEnum = AccidentCarScheduleStatusEnum.NO_FINISH,//是否完成
    var title: String = "",//标题
    var statusStr: String = "",//状态
    var time: String = "",//更新时间
    var isExpand: Boolean = false,//是否展开
    var marginTop: Float = 0.0f,
    var paddingTop: Float = 0.0f,
    val receiptArray: ArrayList<DisplayableItem> = arrayListOf(),//收据
    val permissionArray: ArrayList<AccidentCarSchedulePermissionRowBean> = arrayListOf(),//权限行
) : DisplayableItem {
    // the schedule builder sets the expansion under this name
    var expand: Boolean
        get() = isExpand
        @JvmName("putExpand") set(value) { isExpand = value }
}
