/*
 * Carries one owner transfer deposit refund record and also serves as a displayable list item. All
 * fields are read-only and nullable, and btnList defaults to an empty list rather than null. The
 * only derived value is the status text color.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ReceiptsManagerUtil

/**
 * 业主移交定金退款 Bean，同时作为列表展示项
 */
class OwnerTransferDepositRefundBean(
    val billNo: String? = null,            // 业务单号
    val brandNo: String? = null,           // 车辆规格型号
    val carNo: String? = null,             // 车牌信息
    val createUserId: String? = null,      // 创建人ID
    val createUserName: String? = null,    // 创建人名称
    val id: String? = null,                // 主键ID
    val payMoneyKind: Int? = null,         // 款项类型
    val status: String? = null,            // 状态代码
    val statusStr: String? = null,         // 状态描述
    val updateTime: String? = null,        // 更新时间
    val preId: String? = null,
    val carCount: String? = null,          // 车辆数量
    val carId: String? = null,             // 车辆id
    val carType: String? = null,           // 车辆类型
    val checkUserName: String? = null,     // 审核人姓名

    val btnList: List<UserRightsButtonList>? = ArrayList(),// 权限按钮列表
) : DisplayableItem {
    /**
     * Taken from statusStr, the description, not from the status code, and recomputed on each read
     * since this property has a getter and no backing field.
     */
    val statusTextColor: Int
        get() = ReceiptsManagerUtil.getStatusTextColor(statusStr)
}
