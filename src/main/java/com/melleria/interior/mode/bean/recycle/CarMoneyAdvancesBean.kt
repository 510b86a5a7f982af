/*
 * A payment bill list item that only holds its fields, with btnList defaulting to an empty list
 * rather than null. Unlike the collection bean it is a plain class, not a data class. Its only
 * derived value is the status text color.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * 付款单
 */
class CarMoneyAdvancesBean(
    val billNo: String? = null,         //归档单号
    val brandNo: String? = null,        //品牌
    val carNo: String? = null,          //车牌号/识别号
    val createUserId: String? = null,   //申请人userId
    val createUserName: String? = null, //申请人名称
    val id: String? = null,             //付款单id
    val payMoneyKind: String? = null,   //付款用途
    val status: String? = null,         //单据状态
    val statusStr: String? = null,
    val updateTime: String? = null,     //申请时间
    val preId: String? = null,
    val carCount: String? = null,
    val carId: String? = null,          //车辆id
    val carType: String? = null,
    val checkUserName: String? = null,  //经办人
    val btnList: List<UserRightsButtonList> = arrayListOf(),
) : DisplayableItem {

    /**
     * Recomputed on each read by passing statusStr, not the status code, to
     * ReceiptsManagerUtil.getStatusTextColor.
     */
    val statusTextColor get() = ReceiptsManagerUtil.getStatusTextColor(statusStr)

}
