/*
 * Holds one today-task row and works out which permission buttons it shows. initData rebuilds
 * showBtnList from btnList. It sorts first by kind, then by type (tasks) or by isSet (the common
 * branch). In the shown code, only initData fills showBtnList, so call it again after kind or
 * btnList data changes.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

data class TodayTaskInformationBean(
    val id: String? = "",          //标题ID
    val type: String? = null,       //任务性质
    val title: String? = "",        //标题name
    val startTime: String? = "",   //日期
    val expiryTime: String? = "",   //过期日期
    val orgiceId: String? = "",     //组织架构ID
    val orgiceName: String? = "",   //组织架构Name
    val receiverType: String? = null,     //任务接收人
    val createId: String? = "",               //创建者id
    val isSet: String? = null,          //是否展示设置
    var kind: String? = null,           //今日任务类型:1任务 2 备忘录
    val btnList: List<UserRightsButtonList>? = arrayListOf(),          //权限按钮
    var showBtnList: ArrayList<UserRightsButtonList>? = arrayListOf()
): DisplayableItem {
    /**
     * Clears showBtnList and then refills it, so repeated calls give the same list and no
     * duplicates. Example: with kind "1", type "2" and buttons 100026002002 and 100026002004, only
     * 100026002002 is kept.
     */
    fun initData() {
        // A null showBtnList is replaced first, so the adds below have a list to fill.
        if (showBtnList == null){
            showBtnList = arrayListOf()
        }
        showBtnList?.clear()
        btnList?.let {
            it.forEach {
                // Any kind other than "1" or "2", null included, takes the common branch. Under
                // kind "1", a type other than "1" or "2" keeps no button at all.
                when(kind) {
                    "1" -> {
                        // 任务
                        if (type == "1") {
                            // 任务 - 发布
                            if (it.buttonNo == "100026002004") {
                                showBtnList?.add(it)
                            }
                        } else if (type == "2") {
                            // 任务 - 草稿
                            if (it.buttonNo == "100026002002" || it.buttonNo == "100026002003") {
                                // 录入 和 删除
                                showBtnList?.add(it)
                            }
                        }
                    }
                    "2" -> {
                        // 备忘录
                        if (it.buttonNo == "20000801010001") {
                            showBtnList?.add(it)
                        }
                    }
                    else -> {
                        // 共同基础按钮
                        when (it.buttonNo) {
                            "400000007002",
                            "400000007003",
                            "400000007005" -> {
                                // These three buttons are kept only when isSet is "1"; a null or
                                // "0" isSet drops them.
                                if (isSet == IS_SET_YES) {
                                    // 编辑、删除、预览按钮
                                    // 如果以设置，这显示按钮
                                    showBtnList?.add(it)
                                }
                            }
                            else -> {
                                // Every other button in the common branch is kept with no check.
                                showBtnList?.add(it)
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * These are the values initData compares isSet against.
     */
    companion object {
        const val IS_SET_NO = "0"
        const val IS_SET_YES = "1"
    }

}
