/*
 * A displayable member entry whose showBtn list is rebuilt from btnList. Call initData before
 * reading showBtn, because showBtn is not filled when the object is built.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

class OneKeyReplayListBean(
    val id: String? = null,
    val memberId: String? = null,//会员ID
    val memberName: String? = null,//客户名称
    val carNo: String? = null,//车牌号码
    val brandNo: String? = null,//品牌车型
    val createTime: String? = null,
    val status: String? = null,
    val deptName: String? = null,//部门名称
    val btnList: MutableList<UserRightsButtonList>? = null,//按钮权限
    var showBtn: ArrayList<UserRightsButtonList>? = ArrayList()
) : DisplayableItem {

    /**
     * Recreates showBtn if it is null, then copies every btnList entry in order, so a null btnList
     * leaves showBtn empty.
     */
    fun initData() {
        if (showBtn == null) {
            showBtn = ArrayList<UserRightsButtonList>()
        }
        // Clearing first keeps repeated calls from adding the same buttons twice.
        showBtn?.clear()
        btnList?.forEach { btn ->
            showBtn?.add(btn)
        }
    }

}
