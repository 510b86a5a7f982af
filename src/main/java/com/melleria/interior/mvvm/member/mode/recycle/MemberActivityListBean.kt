/*
 * Holds one member-activity record for list display and works out which of its permission buttons
 * to show from its review status. initData must run after construction and again after status
 * changes, because showBtn is rebuilt only there, while the two text getters read status and kind
 * on every access through lookup tables.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberActivityReceipts

class MemberActivityListBean(
    val id: String? = null,
    // 会员
    val memberId: String? = null,
    val memberName: String? = null,
    //活动
    val activeId: String? = null,
    val activeName: String? = null,

    val kind: String? = null, // -- 活动种类  1充值 2赠送 3兑换项目 4转赠

    val isFreeze: Int? = null,
    val rellId: String? = null, //  -- 关联单据Id
    val carCount: String? = null, //-- 车辆数

    val remark: String? = null,
    var status: String? = null, //-- 审核状态：2为已审核3为未提交
    val createTime: String? = null,
    val createId: String? = null, // 制单人
    val createName: String? = null,
    val checkTime: String? = null,
    val checkId: String? = null,
    val checkName: String? = null,
    val checkContext: String? = null,

    val kcMomey: String? = null,


    // 权限
    val btnList: List<UserRightsButtonList>? = null, // 权限按钮
    var showBtn: ArrayList<UserRightsButtonList>? = ArrayList(), // 判断显示的按钮

) : DisplayableItem {

    fun initData() {

        // Null is possible because showBtn is a nullable var; recreating it keeps the later
        // safe-call adds from being silently skipped.
        if (showBtn == null) {
            showBtn = ArrayList()
        }
        // Clearing first lets repeated calls rebuild the list instead of appending duplicates.
        showBtn?.clear()
        btnList?.forEach {
            // Example: with status "3", button 300000016002 and any unlisted button are kept while
            // 300000016005 is dropped; a null status keeps only unlisted buttons.
            when (it.buttonNo) {
                "300000016002", "300000016003" -> {
                    // 审核、作废
                    if (status == "3") {
                        showBtn?.add(it)
                    }
                }
                "300000016005", "300000016006" -> {
                    //撤回、取消作废
                    if (status == "2") {
                        showBtn?.add(it)
                    }
                }

                else -> {
                    showBtn?.add(it)
                }

            }


        }
    }


    /***
     * 获取状态名称
     */
    val statusText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(MemberActivityReceipts.STATUS_TEXT,status)
    }

    /***
     * 获取种类名称
     */
    val activityKindText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormal(MemberActivityReceipts.ACTIVITY_KIND_TEXT,kind)
    }


}
