/*
 * Holds one leader-speech list row; initData copies every entry of btnList into showBtnList
 * unchanged, with no filtering by status.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

// 领导讲话-列表实体
data class LearnSchoolArticleBean(
    val id: String? = "",
    val typeId: String? = "", // 类型表id
    val departPid: String? = "", // 部门父ID
    val status: String? = null, // 状态 0：发布；1：置顶；2：推送
    val createId: String? = "", // 创建人ID
    val createTime: String? = "", // 创建时间
    val title: String? = "", // 标题
    val countReadUser: String? = null, // 阅读人数
    val btnList: List<UserRightsButtonList>?, // 按钮列表
    var showBtnList: ArrayList<UserRightsButtonList>?  // 按钮列表
): DisplayableItem{
    fun initData() {
        if(showBtnList == null) showBtnList = arrayListOf()
        // Clearing first keeps repeated calls from duplicating entries; a null btnList leaves
        // showBtnList empty.
        showBtnList?.clear()
        btnList?.forEach { button -> showBtnList?.add(button) }
    }
}
