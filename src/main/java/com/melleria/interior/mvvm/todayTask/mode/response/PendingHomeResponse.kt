package com.melleria.interior.mvvm.todayTask.mode.response

import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingInformBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTaskBean

/**
 * @param isBQ: 是否是保全 1:是
 * @param isPro: 是否是区域经营  1:是
 * @param notice: 待办通知
 * @param task: 今日待办
 */
class PendingHomeResponse (
    val isBQ:Int? = null,
    val isPro:Int? = null,
    val notice: PendingInformBean? = null,
    val task: PendingTaskBean? = null,
){

    /**
     * Only exactly 1 means yes; null, 0 or any other value returns false.
     */
    val isPreserve get() = isBQ != null && isBQ == 1                   //是否是保全

    /**
     * Same rule as isPreserve.
     */
    val isRegional get() = isPro != null && isPro == 1                //是否是区域经营

}
