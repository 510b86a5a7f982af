/*
 * Describes one member conversion request and turns its codes into display text. sdText passes
 * isSD to LocalDataAbnormalUtil with the member cost lookup key, and returns empty when isSD is
 * null. The two status text properties look up oldStatus and newStatus by id in kindList. They
 * return the matching name, or empty when the list, the match or the name is missing.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil

/**
 * 会员流转详情
 */
data class MemberConvertDetailResponse(
    val activeList: List<ActiveBean>? = mutableListOf(),
    val kindList: List<KindBean>? = mutableListOf(),
    val id: String? = null,
    /**
     * 0拒绝 1已同意
     */
    val isSD: String? = null,
    /**
     * 会员ID
     */
    val memberId: String? = null,
    /**
     * 会员
     */
    val memberName: String? = null,
    val money: String? = null,
    val newActiveId: String? = null,
    val newActiveName: String? = null,
    /**
     * 提交的
     */
    val newStatus: String? = null,
    /**
     * 原
     */
    val oldStatus: String? = null,
    val oldStatusVal: String? = null,
    val newStatusVal: String? = null,
    val remark: String? = null,
    val wxTaishu: String? = null,
    val versionCode:String?=null
) {
    /**
     * Recomputed on every read; nothing is cached.
     */
    val sdText: String get() {
        if (isSD == null) {
            return ""
        }
        return LocalDataAbnormalUtil.dataAbnormal(MemberUtil.MEMBER_COST_SD_TEXT, isSD)
    }

    val oldStatusValText: String get() {
        // the last matching kind wins
        var oldBean: KindBean? = null
        if (kindList != null) {
            for (bean in kindList) {
                if (bean.id == oldStatus) {
                    oldBean = bean
                }
            }
        }
        if (oldBean != null) {
            return oldBean.name ?: ""
        }
        return ""
    }

    /**
     * find returns the first match, so with duplicate ids this can pick a different kind than
     * oldStatusValText, which keeps the last.
     */
    val newStatusValText: String get() {
        val oldBean = kindList?.find { it.id == newStatus }
        if (oldBean != null) {
            return oldBean.name ?: ""
        }
        return ""
    }
}
