/*
 * Holds one row of a receipt audit list, with its bill fields and button permission lists.
 * initData copies btnList into userRightsBtns, and billTypeText picks a type label according to
 * which receipt category dataType names.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PreserveReceipts
import com.melleria.interior.util.ReceiptsAuditCarOwner
import com.melleria.interior.util.ReceiptsAuditMember
import com.melleria.interior.util.ReceiptsAuditUtil

/**
 * dataType is the only mutable field besides userRightsBtns, and it alone decides which lookup
 * billTypeText uses.
 */
data class ReceiptsAuditBean(
    var dataType: String? = null, //单据类型
    val billNo: String? = null, // 单号
    val billType: String? = null, // 会员、车主单据类型
    val fyType: String? = null, // 保养维修单据类型
    val brandNo: String? = null,
    val carCount: String? = null, // 车辆数
    val carNo: String? = null, // 车牌号
    val carId: String? = null,
    val carType: String? = null,
    val preId: String? = null,
    val id: String? = null,
    val status: String? = null,
    val statusStr: String? = null,// 单据状态
    val updateTime: String? = null,
    val userName: String? = null,
    val memberName: String? = null,// 会员名称
    val memberId: String? = null,
    // 按钮列表
    val btnList: MutableList<UserRightsButtonList>?,
    // 按钮权限列表，由 initData 从 btnList 填充
    var userRightsBtns: ArrayList<UserRightsButtonList>? = null
) : DisplayableItem {

    /**
     * Reuses an existing userRightsBtns by clearing it, so calling this again does not duplicate
     * buttons. If btnList is null, userRightsBtns ends up empty rather than null.
     */
    fun initData() {
        if (userRightsBtns == null) {
            userRightsBtns = ArrayList()
        } else {
            userRightsBtns!!.clear()
        }
        btnList?.forEach { userRightsBtns?.add(it) }
    }

    /**
     * 单据类型
     */
    val billTypeText: String get() {
        // Member and car-owner receipts look up billType in their own text tables, and
        // preserve-cost receipts look up fyType instead. A null or unmatched dataType yields an
        // empty string.
        return when (dataType) {
            ReceiptsAuditUtil.RECEIPTS_MEMBER ->
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsAuditMember.RECEIPTS_TYPE_TEXT,
                    billType
                )

            ReceiptsAuditUtil.RECEIPTS_CAR_OWNER ->
                LocalDataAbnormalUtil.dataAbnormal(
                    ReceiptsAuditCarOwner.RECEIPTS_TYPE_TEXT,
                    billType
                )

            ReceiptsAuditUtil.RECEIPTS_PRESERVE_COST ->
                LocalDataAbnormalUtil.dataAbnormal(PreserveReceipts.TYPE_TEXT, fyType)

            else -> ""
        }
    }
}
