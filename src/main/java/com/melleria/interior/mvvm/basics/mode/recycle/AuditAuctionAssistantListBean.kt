/*
 * Models one row of an auction assistant list, with display helpers. initData rebuilds showList
 * from btnList. The two text getters map the raw carKind and isIns codes through
 * LocalDataAbnormalUtil.dataAbnormal, and contractVersion decides which table isIns is looked up
 * in.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.AuctionAssistantReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

/**
 *
 * 拍卖助理列表
 *
 */
data class AuditAuctionAssistantListBean(
    val id: String? = "",//ID
    val kind: String? = null,//类别
    val addTime: String? = "",//开始时间
    val carNo: String? = "",//手机号
    val brandNo: String? = "",//账号
    val carUserName: String? = "",//姓名
    val payee: String? = "",//被授权人账户
    val carKind: String?= null,//授权类型
    val isIns: String? = null,//授权范围
    val contractVersion: String? = null,//合同版本

    var btnList: ArrayList<UserRightsButtonList>? = arrayListOf(),
    var showList: ArrayList<UserRightsButtonList>? = null//当前展示列表
) : DisplayableItem {
    // 用按钮列表重建当前展示列表
    fun initData() {
        // Creates showList only on first need, so later calls reuse the same list instance.
        if (showList == null) {
            showList = arrayListOf()
        }
        // Clearing first keeps repeated calls from adding the same buttons twice; if btnList is
        // null, showList ends up empty.
        showList?.clear()
        btnList?.forEach {
            showList?.add(it)
        }
    }

    /**
     * Recomputed from the current carKind on every read; nothing is cached.
     */
    val carKindText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(
            AuctionAssistantReceipts.CAR_KIND_TEXT,
            carKind
        )
    }

    val insuranceText: String? get() {
        // 合同版本为 1 时使用第一版文案，否则使用第二版文案
        if (contractVersion=="1") {
            return LocalDataAbnormalUtil.dataAbnormal(
                AuctionAssistantReceipts.COMPULSORY_INSURANCE_VERSION_ONE_TEXT,
                isIns
            )
        } else {
            // Any value other than exactly "1", including null, selects the second table.
            return LocalDataAbnormalUtil.dataAbnormal(
                AuctionAssistantReceipts.COMPULSORY_INSURANCE_VERSION_TWO_TEXT,
                isIns
            )
        }
    }
}
