/*
 * Holds one linked-vehicle row for a list adapter. Unlike the other rows here, its status plays no
 * part in choosing buttons: initData copies every entry of btnList into showBtn, and the adapter
 * presumably shows that list.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

/**
 * @description:关联车辆 - 数据列表实体对象
 */
class MemberActivityCarListBean(
        val id: String? = null,//主键
        val memberId: String? = null,//会员ID
        val memberName: String? = null,//会员名称
        val carId: String? = null,//车辆ID
        val activeId: String? = null,//活动ID
        val activeName: String? = null,//活动名称
        val rellid: String? = null,//平台活动ID
        val carNo: String? = null,//车牌号
        val brandNo: String? = null,//品牌ID
        val successTime: String? = null,//成交时间 （格式：2022-04-12）
        val transferTime: String? = null,//报废转移日期 （格式：2022-04-14）
        val createTime: String? = null,//创建时间
        val createId: String? = null,//创建人
        val status: Int? = null,//是否转移 0未转移 1已转移
        val btnList: List<UserRightsButtonList>? = null,//按钮列表
        var showBtn: ArrayList<UserRightsButtonList>? = ArrayList(),//显示按钮列表
) : DisplayableItem {

    /**
     * Rebuilds showBtn as a copy of btnList in the same order. A null btnList gives an empty list,
     * and adding to or removing from showBtn afterwards leaves btnList as it was.
     */
    fun initData() {
        if (showBtn == null)
            // Without a non-null list, the adds below would silently do nothing.
            showBtn = ArrayList()
        // Clearing first keeps a second call from doubling every button.
        showBtn?.clear()
        btnList?.forEach {
            showBtn?.add(it)
        }
    }
}
