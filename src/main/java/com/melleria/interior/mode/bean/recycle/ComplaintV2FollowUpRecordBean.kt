package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 *  回访记录
 */
class ComplaintV2FollowUpRecordBean(
    val id: String? = null,
    val createTime: String? = null,
    val sysUserName: String? = null,
    val remark: String? = null
) : DisplayableItem
