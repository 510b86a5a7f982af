/*
 * Holds one closed phase-sale contract row for a delegate-adapter list. It maps the mutable status
 * code to a display text and a color resource, and filters the permission buttons in btnList into
 * showList. Call initData again after btnList or status changes, because showList is rebuilt only
 * there.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PhaseSaleFinishReceipts

/**
 * 阶段性销售 已成交列表
 */
class PhaseSaleFinishBean constructor(

     val carNo: String? = "",//车牌号

     val brandNo: String? = "",

     val id: String? = "",

     val carId: String? = "", //车ID

     val preId: String? = "", //询价ID

     val pgPicPath: String? = "",//询查报告路径

     val remark: String? = "",//备注

     var status: String? = null,//合同状态

     val createTime: String? = "",//创建时间

     val updateTime: String? = "",//修改时间

     val createId: String? = "",//创建人ID

     val createUserName: String? = "", // 创建人名称

     val place: String? = "",//车辆存放地址

     val ycarStatus: String? = null,

     val endTime: String? = "",

    //-----------------本地数据------------------------
     var btnList: ArrayList<UserRightsButtonList>? = ArrayList(),
     var showList: ArrayList<UserRightsButtonList>? = null
) : DisplayableItem {

    val statusText: String
        get() {
            // Reads status on every access, so the text follows later changes to the mutable
            // field.
            return LocalDataAbnormalUtil.dataAbnormalStatus(PhaseSaleFinishReceipts.STATUS_TEXT, status)
        }

    val statusTextColor: Int
        get() {
            // Any other status, including null, falls to color_666666.
            return when (status) {
                "2" -> R.color.color_00c071
                "0", "3" -> R.color.color_ff3737
                else -> R.color.color_666666
            }
        }

    // 按按钮编号和当前状态筛选出要显示的按钮
    fun initData() {
        if (showList == null) {
            // Creating the list first matters because the safe calls below would otherwise skip
            // silently, so no buttons would show.
            showList = ArrayList()
        }
        // Clearing first keeps repeated calls from duplicating buttons.
        showList?.clear()
        // A null btnList leaves showList empty.
        btnList?.let { list ->
            list.forEach { item ->
                when (item.buttonNo) {
                    "100012001002", "100012001005" -> {
                        // For example, with status "3" and buttons ending 002 and 004, only the
                        // 002 button is added.
                        if (status == "3") {
                            showList?.add(item)
                        }
                    }
                    "100012001004" -> {
                        if (status == "2") {
                            showList?.add(item)
                        }
                    }
                    else -> {
                        // Buttons with any other number are shown whatever the status.
                        showList?.add(item)
                    }
                }
            }
        }
    }
}
