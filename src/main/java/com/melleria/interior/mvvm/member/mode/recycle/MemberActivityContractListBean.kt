/*
 * Holds one activity contract row for a list adapter. initData filters btnList into showBtn, and
 * only the button with code "300000034003" depends on status; every other button always passes.
 * statusText looks status up in CONTRACT_STATUS_TEXT on each read. showBtn must be rebuilt with
 * initData after status changes.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberActivityReceipts

/**
 * @description:用户活动合同查询列表 -  数据列表实体对象
 */
class MemberActivityContractListBean(
        val id: String? = null,//主键
        val memberId: String? = null,//会员ID
        val memberName: String? = null,//会员名称
        val activeId: String? = null,//活动ID
        val activeName: String? = null,//活动名称
        val tenantName: String? = null,//甲方
        val contact: String? = null,//联系人
        val sigName: String? = null,//乙方
        val sigCode: String? = null,//身份证号码
        val sigAddress: String? = null,//住址
        val sigUrl: String? = null,//电子签名地址
        val contractId: String? = null,//e签宝编号
        var status: String? = null,//签约状态  1待签约 2签约中 3已签约  4已作废  5已撤销
        val createTime: String? = null,//创建时间
        val createId: String? = null,//创建ID
        val createName: String? = null,//创建人
        val createTele: String? = null,//创建人电话号码
        val templateName: String? = null,//合同模板
        val btnList: List<UserRightsButtonList>? = null,//按钮列表
        var showBtn: ArrayList<UserRightsButtonList>? = ArrayList(),//显示按钮列表
) : DisplayableItem {

    /**
     * Example: with buttons ...34001 and ...34003, status "3" gives only ...34001, while status
     * "1" gives both. A null status also gives both, since null is neither "3" nor "5".
     */
    fun initData() {
        if (showBtn == null)
            showBtn = ArrayList()
        // Clearing first keeps repeated calls from duplicating buttons, and a null btnList leaves
        // the list empty.
        showBtn?.clear()
        btnList?.forEach {
            if (it.buttonNo == "300000034003") {
                // This button is hidden only for status "3" and "5", which the field comment
                // labels as signed and revoked.
                if (status != "3" && status != "5") {
                    showBtn?.add(it)
                }
            } else {
                // Buttons with any other code are never filtered, whatever the status.
                showBtn?.add(it)
            }
        }
    }

    /**
     * 获取合同状态
     * 合同状态文本内容
     */
    val statusText get() =
            LocalDataAbnormalUtil.dataAbnormal(MemberActivityReceipts.CONTRACT_STATUS_TEXT, status)
}
