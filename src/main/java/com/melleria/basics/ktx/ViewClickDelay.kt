package com.melleria.basics.ktx

/* *
 * 用途：给 view 设置延时间隔点击所用
 * */

object ViewClickDelay{
    /**最近一次点击的时间 */
    var lastClickTime: Long = 0
    /**最近一次点击的控件hashCode */
    var hash: Int = 0
    /**
     * Interval in milliseconds used by clickDelay. This state is shared by all views.
     */
    var SPACE_TIME:Long=2000
}
