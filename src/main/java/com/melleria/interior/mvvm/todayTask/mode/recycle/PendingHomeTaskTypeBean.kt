/*
 * Describes a task-type header row. taskType picks the icon resource and the two paddings carry
 * horizontal spacing, and all three stay mutable after construction.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R

class PendingHomeTaskTypeBean(type:Int, marginStart:Float = 15f, marginEnd:Float = 15f) :
    DisplayableItem {
    var taskType:Int = type
    var paddingLeft:Float = marginStart
    var paddingRight:Float = marginEnd


    companion object{
        const val TASK_TYPE_AUCTION = 1 //拍卖会
        const val TASK_TYPE_MEMBER = 2  //会员任务
        const val TASK_TYPE_REJECT = 3 //管理驳回
    }

    /**
     * 获取任务类型对应资源图
     */
    val taskImage: Int get() {
        // Any taskType other than the three constants gives 0, which is not a valid Android
        // resource id. For example, 4 returns 0.
        return when(taskType){
            TASK_TYPE_AUCTION -> R.mipmap.icon_pending_home_auction
            TASK_TYPE_MEMBER -> R.mipmap.icon_pending_home_member_task
            TASK_TYPE_REJECT-> R.mipmap.icon_pending_home_reject
            else -> 0
        }
    }
}
