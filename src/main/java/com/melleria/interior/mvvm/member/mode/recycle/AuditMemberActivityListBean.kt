/*
 * Holds one member-activity row for a list adapter, with a text label for its kind taken from
 * MemberActivityReceipts.ACTIVITY_KIND_TEXT. initData copies every entry of btnList into showBtn
 * without filtering, so it must run before showBtn is read.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberActivityReceipts

/**
 * 人员活动
 */
class AuditMemberActivityListBean(
    val id: String? = null,
    val memberId: String? = null,
    val memberName: String? = null,
    val activeId: String? = null,
    val activeName: String? = null,
    val kind: String? = null,
    val isFreeze: Int? = null,
    val rellId: String? = null,
    val carCount: String? = null,
    val remark: String? = null,
    var status: Int? = null,
    val createTime: String? = null,
    val createId: String? = null,
    val createName: String? = null,
    val checkTime: String? = null,
    val checkId: String? = null,
    val checkName: String? = null,
    val checkContext: String? = null,
    val kcMomey: String? = null,
    val btnList: List<UserRightsButtonList>? = null,
    var showBtn: ArrayList<UserRightsButtonList>? = ArrayList()
) : DisplayableItem {

    fun initData() {
        // showBtn is a var that may be null, so it is recreated before being cleared.
        if (showBtn == null) {
            showBtn = ArrayList()
        }
        // Clearing first means a second call does not duplicate buttons.
        showBtn?.clear()
        // A null btnList leaves showBtn empty.
        btnList?.forEach {
            showBtn?.add(it)
        }
    }

    /**
     * Looked up on each read rather than stored.
     */
    val activityKindText: String get() {
        return LocalDataAbnormalUtil.dataAbnormal(MemberActivityReceipts.ACTIVITY_KIND_TEXT, kind)
    }

}
