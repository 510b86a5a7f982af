/*
 * Holds one follow-up record row: who followed up, the record text, its image list, and whether a
 * divider line is shown.
 */
package com.melleria.interior.mvvm.member.prepare.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

data class MemberTrackRecordContentBean(
    var trackPeople: String = "",              // 跟进人：张三
    var trackContent: String = "",             // 跟进记录：跟进记录内容
    val trackPic: ArrayList<MemberTrackRecordImageBean> = arrayListOf(),     // 跟进图片

    var isShowLine: Boolean = false,        // 是否显示线条，默认不显示
) : DisplayableItem {
    /**
     * showLine mirrors isShowLine. Its setter is renamed because otherwise it would clash on the
     * JVM with isShowLine's generated setShowLine.
     */
    @set:JvmName("setShowLineAlias")
    var showLine: Boolean get() = isShowLine; set(value) { isShowLine = value }
}
