package com.melleria.interior.mvvm.basics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.userrights.UserRightsButtonList

/**
 * @param id 主键
 * @param title 标题
 * @param orgId 分公司ID
 * @param orgName 分公司名称
 * @param carCount 车数
 * @param remark 备注
 * @param createId 创建人员ID
 * @param userName 创建人员名称
 * @param status 状态
 * @param createTime 创建时间
 */
class InventoryCountListBean(
    val id: String? = null,
    val title: String? = null,
    val orgId: String? = null,
    val orgName: String? = null,
    val carCount: String? = null,
    val remark: String? = null,
    val createId: String? = null,
    val userName: String? = null,
    val status: Int? = null,
    val createTime: String? = null,
    val btnList: List<UserRightsButtonList>? = null
) : DisplayableItem
