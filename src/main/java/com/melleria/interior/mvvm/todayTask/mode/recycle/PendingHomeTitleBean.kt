/*
 * Title row whose mutable type maps to a fixed heading text through typeText.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 代办任务首页标题
 */
class PendingHomeTitleBean(var type:Int) :
    DisplayableItem {

    companion object{
        const val TYPE_INFORM = 1 // 通知
        const val TYPE_TASK = 2 // 任务
    }

    /**
     * 获取标题类型对应的特定文字
     */
    val typeText: String get() {
        // Any type other than 1 or 2 gives an empty string.
        return when(type){
            TYPE_INFORM -> "代办通知"
            TYPE_TASK -> "代办任务"
            else -> ""
        }
    }

}
