/*
 * Describes one action row on the personal center list. Each row has a string type code, a title,
 * a background drawable and a top margin. The row icon is looked up from the type code through the
 * companion constants.
 */
package com.melleria.interior.mvvm.account.mode.recycle

import android.graphics.drawable.Drawable

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R

class PersonalCenterActionBean(
    //-1 个人信息 -2 工资单  -3 我的绩效 -4 培训 -5 工作交接 -99 设置
    var type : String,
    var title : String,
    var bgDrawable : Drawable ,
    var marginTop : Float = 1.0f
) : DisplayableItem  {

    /**
     * The icon is resolved on each read, so changing type changes the icon. Matching is on exact
     * strings, so "1" instead of "-1" falls to else and yields 0, meaning no icon resource.
     */
    val iconFromType get() = when(type){
        TYPE_PERSONAL_INFO -> R.mipmap.icon_mine_personal_info
        TYPE_PAYROLL -> R.mipmap.icon_mine_payroll
        TYPE_PERFORMANCE -> R.mipmap.icon_performance
        TYPE_TRAIN -> R.mipmap.icon_train
        TYPE_WORK_HANDOVER -> R.mipmap.icon_work_handover
        TYPE_SETTING -> R.mipmap.icon_setting
        else -> 0
    }

    companion object {
        const val TYPE_PERSONAL_INFO = "-1"
        const val TYPE_PAYROLL = "-2"
        const val TYPE_PERFORMANCE = "-3"
        const val TYPE_TRAIN = "-4"
        const val TYPE_WORK_HANDOVER = "-5"
        const val TYPE_SETTING = "-99"
    }
}
