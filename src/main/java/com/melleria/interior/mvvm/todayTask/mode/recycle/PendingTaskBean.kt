/*
 * Carries one received task, including its type and kind codes, plus a mutable list of buttons to
 * show. initData appends one view button whose buttonNo differs from the one in PendingInformBean.
 * Each call adds another copy.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import java.util.ArrayList

/**
 * 代办任务接收列表
 */
class PendingTaskBean(
    val id:String? = "",                    //主键
    val type:String? = null,                 //类型 (任务:1 今日派单：2 明日预派单：3 逾期派单：4 挂起派单：5)
    val title:String? = "",                     //标题
    val startTime:String? = "",             //接单时间
    val expiryTime:String? = "",            //失效时间
    val orgiceId:String? = "",              //所属部门
    val orgiceName:String? = "",            //所属部门
    val receiverType:String? = null,        //接收者类型  1接收本部门2接收本部门及下级部门3接收本部门及全副门4接收全公司
    val createId:String? = "",
    val isSet:String? = null,                 //已设置（1设置 2 未设置）

    var kind:String? = null,                 //任务类型
    var showBtnList:ArrayList<UserRightsButtonList> = arrayListOf()  //按钮显示
): DisplayableItem {

    /**
     * showBtnList defaults to a new empty list for each instance. So after one call it holds only
     * this button, unless a list was supplied.
     */
    fun initData(){
        showBtnList.add(
            UserRightsButtonList(
                buttonId = "", buttonName = "查看",
                buttonNo = "400000007001"
            )
        )
    }
}
