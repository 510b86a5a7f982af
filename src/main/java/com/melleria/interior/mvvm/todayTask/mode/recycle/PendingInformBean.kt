/*
 * Carries one received notice made of nullable string fields, plus a mutable list of buttons to
 * show. initData appends a single view button. Each call adds another entry, so calling it more
 * than once repeats the button.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import java.util.ArrayList

/**
 * 代办通知接收列表
 */
class PendingInformBean(
    val id:String? = "",                    //主键
    val createId:String? = "",              //发送人
    val createTime:String? = "",            //发送时间
    val expiryTime:String? = "",            //失效时间
    val orgiceId:String? = "",              //所属部门
    val orgiceName:String? = "",            //所属部门
    val receiverType:String? = null,        //接收者类型  1接收本部门2接收本部门及下级部门3接收本部门及全副门4接收全公司
    val title:String?="",                   //标题
    var showBtnList:ArrayList<UserRightsButtonList> = arrayListOf()  //按钮显示
): DisplayableItem {

    /**
     * Appends rather than replaces, so any buttons passed in through the constructor are kept.
     */
    fun initData(){
        showBtnList.add(
            UserRightsButtonList(
                buttonId = "", buttonName = "查看",
                buttonNo = "400000006001"
            )
        )
    }

}
