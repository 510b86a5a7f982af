/*
 * Holds one recharge order row for a list adapter. initData filters btnList into showBtn by
 * status, and the getters turn kind and status into display text and color on each read. showBtn
 * is a stored list that the getters never touch, so initData must run again after status changes.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MaintenanceCheckReceipts

/**
 * @description:充值初始数据 - 实体对象
 */
class LemonCheckRechargeBean(
        val id: String? = "",//充值ID
        val memberId: String? = "",//所属会员ID
        val memberName: String? = "",//所属会员名称
        val payMoney: String? = "",//充值金额(单位:分)
        val realPayMoney: String? = "",//实际充值金额(单位:分)
        val kind: String? = null,//充值类型 1充值广告费 2充值锤牙点数额度
        var status: String? = null,//0已取消(充值失败) 1待支付 2待线下支付 5交易失败 6已关闭(未使用) 9支付成功
        val checkno: String? = "",//充值单号
        val remark: String? = "",//备注
        val createTime: String? = "",//创建时间
        val payTime: String? = "",//支付时间
        val btnList: List<UserRightsButtonList>? = null,//按钮权限 300000012封装
        var showBtn: ArrayList<UserRightsButtonList>? = ArrayList(),//展示按钮权限列表
) : DisplayableItem {

    /**
     * Keeps only code "300000012001", and only while status is "1". Any other status leaves
     * showBtn empty. For example, status "9" with that button in btnList shows no buttons.
     */
    fun initData() {
        if (showBtn == null)
            showBtn = ArrayList()
        // Clearing first keeps repeated calls from duplicating buttons, and a null btnList leaves
        // the list empty.
        showBtn?.clear()
        btnList?.forEach {
            if (status == "1" && it.buttonNo == "300000012001")
                showBtn?.add(it)
        }
    }

    /**
     * 充值类型 文本内容
     */
    val rechargeKind get() =
            LocalDataAbnormalUtil.dataAbnormal(MaintenanceCheckReceipts.MEMBER_RECHARGE_KIND_TEXT, kind)

    /**
     * 充值单状态 文本内容
     */
    val statusText get() =
            LocalDataAbnormalUtil.dataAbnormalStatus(MaintenanceCheckReceipts.MEMBER_RECHARGE_STATUS_TEXT, status)

    /**
     * 充值单状态 文本颜色
     */
    val statusTextColor: Int get() {
        // Only status "1" gets R.color.color_ff6600. Every other value, null included, falls to
        // R.color.color_999999.
        return if (status == "1") R.color.color_ff6600 else R.color.color_999999
    }
}
