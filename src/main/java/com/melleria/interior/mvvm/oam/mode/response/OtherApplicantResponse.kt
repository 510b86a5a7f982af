/*
 * Holds one other-application detail. Every field is a nullable string that defaults to null, and
 * the display text for the applied item is derived from its raw code.
 */
package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.OtherApplyReceipts

/**
 * 其他申请-详情
 */
class OtherApplicantResponse(
    /**
     * id
     */
    val id: String? = null,

    /**
     * 申请人名称
     */
    val applyUserName: String? = null,

    /**
     * 申请人id
     */
    val applyUserId: String? = null,

    /**
     * 申请人部门id
     */
    val deptId: String? = null,

    /**
     * 申请人部门
     */
    val deptName: String? = null,

    /**
     * 申请事项
     */
    val applyItems: String? = null,

    /**
     * 申请事由
     */
    val appyReason: String? = null,

    /**
     * 金额
     */
    val money: String? = null,

    /**
     * 时间
     */
    val createTime: String? = null,
    /**
     * 状态
     */
    val status: String? = null
){
    /**
     * 申请事项的显示文本
     */
    val applyItemsText: String? get() {
        // Each read passes the item-kind lookup constant and the raw applyItems code, which may be
        // null, to the shared helper.
        return LocalDataAbnormalUtil.dataAbnormal(OtherApplyReceipts.KIND_TEXT,applyItems)
    }
}
