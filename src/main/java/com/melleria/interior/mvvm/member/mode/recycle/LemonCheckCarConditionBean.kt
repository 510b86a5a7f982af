/*
 * Holds one inspection order row for a list adapter and works out what that row shows from its
 * status. initData must run before the row is bound. It rebuilds showBtn from btnList, keeping
 * only the button codes allowed for the current status, so it has to be called again whenever
 * status changes. The status text, its color and the pay type text are not stored. Each is looked
 * up again on every read from status or payType through LocalDataAbnormalUtil tables.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MaintenanceCheckReceipts

/**
 * @description:检车单-实体对象
 */
class LemonCheckCarConditionBean(
        val id: String? = "",
        val memberId: String? = "",//所属会员ID
        val memberName: String? = "",//所属会员名称
        val createTime: String? = "",//创建时间
        var status: String? = null,//合同状态  1待支付  4已支付
        val updateTime: String? = "",//修改时间
        val vin: String? = "",//车辆VIN码
        val checkno: String? = "",//检车单单号
        val reportPath: String? = "",//报告地址
        val remark: String? = "",//检车单备注
        val dpic: String? = "",//获取付款码（二维码）
        val carId: String? = "",//车辆ID
        val brandNo: String? = "",//车牌号
        val payType: String? = null,//付款方式
        val payno: String? = "",//支付单号
        val payMoney: String? = "",//支付金额
        val type: String? = null,//检车类型 1手动查询 2自动查询
        val btnList: List<UserRightsButtonList>? = null,//按钮列表
        var showBtn: ArrayList<UserRightsButtonList>? = ArrayList(),//显示按钮列表
) : DisplayableItem {

    /**
     * Rebuilds showBtn in place and keeps btnList order. Status "1" keeps only code
     * "300000011002", "2" keeps "300000011001" and "300000011004", and "4" keeps "300000011003".
     * Any other status, null included, leaves showBtn empty. For example, status "2" with buttons
     * ...11001, ...11002 and ...11004 yields ...11001 and ...11004.
     */
    fun initData() {
        // A null showBtn would make every later showBtn?.add do nothing, so a fresh list is put in
        // first.
        if (showBtn == null)
            showBtn = ArrayList()
        // Clearing first stops repeated calls from adding the same buttons twice.
        showBtn?.clear()
        // A null btnList leaves showBtn empty, and a code listed twice in btnList is added twice.
        btnList?.forEach {
            when (status) {
                "1" -> {
                    if (it.buttonNo == "300000011002")
                        showBtn?.add(it)
                }
                "2" -> {
                    when (it.buttonNo) {
                        "300000011001" -> showBtn?.add(it)
                        "300000011004" -> showBtn?.add(it)
                    }
                }
                "4" -> {
                    if (it.buttonNo == "300000011003")
                        showBtn?.add(it)
                }
            }
        }
    }

    /**
     * 检车单状态
     * 检车单状态文本内容
     */
    val statusText get() =
            LocalDataAbnormalUtil.dataAbnormalStatus(MaintenanceCheckReceipts.MEMBER_CHECK_PAY_STATUS_TEXT, status)

    /**
     * 检车单状态字体颜色
     */
    val statusTextColor: Int get() = if (status == "1" || status == "4") R.color.color_ff6600 else R.color.color_999999


    /**
     * 获取支付方式 1 当前台签收支付  2待到店支付
     */
    val payTypeText get() =
            LocalDataAbnormalUtil.dataAbnormal(MaintenanceCheckReceipts.MEMBER_PAY_TYPE_TEXT, payType, "未知")

}
