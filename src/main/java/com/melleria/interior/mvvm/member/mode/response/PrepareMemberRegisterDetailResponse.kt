/*
 * Holds one pending member registration's detail fields and derives a display text for its level
 * on demand.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PrepareMemberRegisterReceipts

data class PrepareMemberRegisterDetailResponse(
    val id: String? = "",
    val memberName: String? = "",
    val tele: String? = "",
    val address: String? = "",
    val remark: String? = "",
    val clientId: String? = "",
    val clientName: String? = "",
    val createId: String? = "",
    val createName: String? = "",
    val createTime: String? = "",
    val registTime: String? = "",
    val level: String? = null
) {
    /**
     * Recomputed on every read from level, which defaults to null unlike the other fields, and the
     * status text table.
     */
    val levelText: String get() {
        return LocalDataAbnormalUtil.dataAbnormalChoose(PrepareMemberRegisterReceipts.MEMBER_STATUS_COMPLETE_TEXT,level)
    }
}
