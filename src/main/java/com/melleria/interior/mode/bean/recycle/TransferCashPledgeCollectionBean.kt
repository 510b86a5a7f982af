/*
 * Holds one record as a DisplayableItem whose fields are all nullable and default to null, so
 * partial data still builds an instance. Its getters derive display values on each read: a
 * problem-flag boolean, non-null status text, and a status color looked up from statusStr.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ReceiptsManagerUtil

data class TransferCashPledgeCollectionBean(
    /**
     * 单号
     */
    val billNo: String? = null,
    /**
     * 品牌编号
     */
    val brandNo: String? = null,
    /**
     * 车牌号
     */
    val carNo: String? = null,
    /**
     * 车型
     */
    val carType: String? = null,
    /**
     * 制单人 id
     */
    val createUserId: String? = null,
    /**
     * 制单人
     */
    val createUserName: String? = null,
    val fyType: String? = null,
    val id: String? = null,
    val payMoneyKind: String? = null,
    val payType: String? = null,
    val preId: String? = null,
    val status: String? = null,
    val statusStr: String? = null,
    val types: String? = null,
    /**
     * 更新时间
     */
    val updateTime: String? = null,
    // 问题单标记："1" 表示问题单
    val problemFlag: String? = null,
    // 按钮权限列表（可执行的操作）
    val btnList: List<UserRightsButtonList>? = null,
) : DisplayableItem {

    /**
     * True only for the exact string "1"; null, "0" or any other value gives false.
     */
    val isProblemFlag: Boolean get() {
        return problemFlag == "1"
    }

    /**
     * 获取状态显示文本
     */
    val statusText: String get() {
        // A null statusStr becomes an empty string, so callers always get a non-null text.
        return statusStr ?: ""
    }

    /**
     * 获取状态文字颜色
     */
    val statusTextColor: Int get() {
        // The raw statusStr, which may be null, is passed on unchanged, and ReceiptsManagerUtil
        // picks the color.
        return ReceiptsManagerUtil.getStatusTextColor(statusStr)
    }

}
