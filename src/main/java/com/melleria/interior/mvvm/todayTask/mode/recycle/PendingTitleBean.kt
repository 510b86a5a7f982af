/*
 * Describes a section title row in the pending-task list, with a menu number and four corner radii
 * that each default to 4.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.util.TodayTaskPendingTaskReceipts

/**
 * 代办任务 标题
 */
class PendingTitleBean(
    /*菜单编号*/
    val menuNum: String? = "",

    /*圆角大小;左上角*/
    val leftTop: Float = 4F,
    /*圆角大小；右上角*/
    val rightTop: Float = 4F,
    /*圆角大小；左下角*/
    val leftBottom: Float = 4F,
    /*圆角大小；右下角*/
    val rightBottom: Float = 4F
) : DisplayableItem {
    /**
     * Looked up again on every read and null when TASK_TYPE_TEXT has no entry for menuNum.
     */
    val menuPair: Pair<String, Int>? get() {
        return TodayTaskPendingTaskReceipts.TASK_TYPE_TEXT[menuNum]
    }
}
