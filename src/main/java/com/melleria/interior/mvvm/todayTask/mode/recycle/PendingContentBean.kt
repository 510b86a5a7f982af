/*
 * Holds one pending-receipt row, with a corner radius for each corner and a divider flag, and
 * derives its title from kind.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TodayTaskPendingTaskReceipts

data class PendingContentBean(
    val receiptsType:String,//待办单据类型 （1代办金额单据，2代办事件列表）
    val kind:String,
    val count:String? = null,
    val deptId:String? = null,
    val leftTop:Float = 4f,
    val rightTop:Float = 4f,
    val leftBottom:Float = 4f,
    val rightBottom:Float = 4f,
    val isShowLine:Boolean = true
): DisplayableItem {

    /**
     * Recomputed on every read by passing KIND_TEXT, kind and an empty third argument to
     * dataAbnormal. Because it sits outside the constructor, the data-class equality ignores it.
     */
    val title: String
        get()=LocalDataAbnormalUtil.dataAbnormal(TodayTaskPendingTaskReceipts.KIND_TEXT,kind,"")

}
