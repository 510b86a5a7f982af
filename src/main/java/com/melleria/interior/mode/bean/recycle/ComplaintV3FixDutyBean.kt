/*
 * Holds a complaint's duty-fixing record as a displayable list item, with nearly all values kept
 * as nullable strings. userRightsBtns only mirrors btnList after initData has run.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

//修改定责
class ComplaintV3FixDutyBean(
    //车型
    val brandNo: String? = null,
    //车牌号
    val carNo: String? = null,
    //今日出车现金
    val cash: String? = null,
    //公司承担赔偿
    val companyLoss: String? = null,
    //相关订单ID
    val data1: String? = null,
    //处理车辆（0：不是1是）
    val disposeCar: Int? = null,
    //责任备注
    val dutyRemark: String? = null,
    //责任证据
    val dutyUrl: String? = null,
    //自增ID
    val id: String? = null,
    //预计赔偿金
    val money: String? = null,
    //个人承担赔偿
    val ownerLoss: String? = null,
    //事发原因
    val reasons: String? = null,
    //故意发生事故时间
    val tsTime: String? = null,
    //投诉ID
    val rellId: String? = null,
    //提成金额
    val smoney: String? = null,
    //员工承担赔偿
    val staffLoss: String? = null,
    //状态（1：待签收 2：处理中3：已结案）
    val status: String? = null,
    //用户ID
    val userId: String? = null,
    //用户名
    val userName: String? = null,
    //视频凭证
    val voucher:String?=null,

    val btnList: MutableList<UserRightsButtonList>? = mutableListOf(),

    var userRightsBtns:ArrayList<UserRightsButtonList>?
) : DisplayableItem {

    fun initData(){
        // The constructor may receive null for userRightsBtns, so an empty list is created before
        // filling it.
        if(userRightsBtns==null){
            userRightsBtns=ArrayList()
        }
        // Clearing first means repeated calls never duplicate buttons; two btnList entries give
        // two entries however often this runs.
        userRightsBtns?.clear()
        // When btnList is null, userRightsBtns is left empty.
        btnList?.forEach{ b->
            userRightsBtns?.add(b)
        }
    }


}
