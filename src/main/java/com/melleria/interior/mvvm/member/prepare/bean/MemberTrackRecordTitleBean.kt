/*
 * Holds a section title row, with flags for showing lines above and below it.
 */
package com.melleria.interior.mvvm.member.prepare.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

data class MemberTrackRecordTitleBean(
    var title: String = "",         // 标题
    var isShowTopLine: Boolean = false,    // 是否显示顶部线条
    var isShowBottomLine: Boolean = false,     // 是否显示底部线条
) : DisplayableItem {
    /**
     * showTopLine mirrors isShowTopLine. Its setter is renamed because otherwise it would clash on
     * the JVM with the generated setShowTopLine.
     */
    @set:JvmName("setShowTopLineAlias")
    var showTopLine: Boolean get() = isShowTopLine; set(value) { isShowTopLine = value }
    /**
     * The same rename applies here, avoiding a clash with isShowBottomLine's generated
     * setShowBottomLine.
     */
    @set:JvmName("setShowBottomLineAlias")
    var showBottomLine: Boolean get() = isShowBottomLine; set(value) { isShowBottomLine = value }
}
