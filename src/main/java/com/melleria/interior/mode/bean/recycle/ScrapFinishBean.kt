/*
 * Holds one scrap-finish record and derives from status the buttons, status label and label colour
 * that a list row needs. showList stays null until initData runs and is rebuilt only there, so
 * initData must be called again after status or btnList changes.
 */
package com.melleria.interior.mode.bean.recycle

import androidx.annotation.ColorRes
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ScrapFinishReceipts

/**
 * 拆解完成 code：100012
 */
class ScrapFinishBean constructor(
    val carNo: String? = "",      // 车牌号
    val brandNo: String? = "",    // 品牌
    val id: String? = "",          // id
    val carId: String? = "",      // 车架号
    val preId: String? = "",       // 评估单
    val pgPicPath: String? = "",   // 评估单封面图
    val remark: String? = "",      // 备注
    var status: String? = null,       // 状态
    val createTime: String? = "", // 创建时间
    val updateTime: String? = "", // 更新时间
    val createId: String? = "",   // 创建人编码
    val createUserName: String? = "", // 创建人姓名
    val place: String? = "",       // 所在场地
    val ycarStatus: String? = null,  // 车辆状态
    val endTime: String? = "",     // 完成时间
    var btnList: ArrayList<UserRightsButtonList>? = arrayListOf(),
    var showList:ArrayList<UserRightsButtonList>? = null,
): DisplayableItem {
    fun initData(){
        if(showList == null) showList = arrayListOf()
        showList?.clear()
        btnList?.forEach {
            // Only these three codes depend on status, and every other code is kept through the
            // else branch; e.g. with status "2", the codes ending 002 and 005 are dropped, while
            // 004 and any code not listed here are kept.
            when(it.buttonNo){
                "100012002002" -> {
                    if(status == "3") {
                        showList?.add(it)
                    }
                }
                "100012002004" -> {
                    if(status == "2") {
                        showList?.add(it)
                    }
                }
                "100012002005" -> {
                    if(status == "3") {
                        showList?.add(it)
                    }
                }
                else -> showList?.add(it)
            }
        }
    }
    val statusText: String? get() {
        // The label comes from ScrapFinishReceipts.STATUS_TEXT, looked up by status through
        // LocalDataAbnormalUtil, and it is looked up again on each read, so it follows later
        // changes to status.
        return LocalDataAbnormalUtil.dataAbnormalStatus(ScrapFinishReceipts.STATUS_TEXT,status)
    }
    @get:ColorRes
    val statusTextColor: Int get() {
        // Statuses "0" and "3" share color_ff3737, and a null or unlisted status falls back to
        // color_666666.
        return  when (status) {
            "0" -> R.color.color_ff3737
            "2" -> R.color.color_00c071
            "3" -> R.color.color_ff3737
            else -> R.color.color_666666
        }
    }
}
