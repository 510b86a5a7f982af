/*
 * Holds the display data for one pending-task car row and implements DisplayableItem so it can sit
 * in the adapter's item list. Most text fields default to empty strings, while kind, flag and
 * carType default to null. Only flag and showBtnList are var and can change after construction;
 * each instance gets its own empty showBtnList.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList

import java.util.ArrayList

/**
 * 代办任务车辆信息
 */
class PendingTaskCarDelegateBean(
    /*车辆行情id*/
    val id: String? = "",
    /*车辆前端id：传入订单接口用*/
    val preId: String? = "",
    /*车牌号*/
    val carNo: String? = "",
    /*标题*/
    val title: String? = "",
    /*剩余天数或 任务来源标题*/
    val days: String? = "",
    /*评估价||到手价；行情信息等*/
    val contentInfoOne: String? = "",
    /*价格*/
    val contentInfoTwo: String? = "",
    /*缺车走法 工法*/
    val contentInfoThree: String? = "",
    /*标注类型 1-大标箱；2-小标箱；3大非；4小非；5大挑；6大毛；7小挑；8小毛；9网络车*/
    val kind: String? = null,
    /*是否高亮（或）隐藏*/
    var flag: String? = null,
    /*单据编号*/
    val billNo: String? = "",
    /*行情类型：1-app行情中心；2-微信行情*/
    val carType: String? = null,
    /*是否显示任务时间*/
    val isShowTaskTime: Boolean = true,
    /*任务时间的背景颜色*/
    val taskTimeBgColor: Int = R.color.color_5CCF00,
    /*是否显示行情类型图片*/
    val isShowCarType: Boolean = true,

    /**
     * 是否显示操作按钮（如："批量删除"等等操作）、“从后台获取使用者的所有权限按钮列表”
     */
    var showBtnList: ArrayList<UserRightsButtonList> = ArrayList()
) : DisplayableItem {

    /**
     * Status codes are kept as strings: "0" means not yet handled and "1" means withdrawn, going
     * by their labels.
     */
    companion object {
        /*未处理*/
        const val NOT_PAY = "0"

        /*撤回*/
        const val NOT_PAY_WITHDRAW = "1"
    }
}
