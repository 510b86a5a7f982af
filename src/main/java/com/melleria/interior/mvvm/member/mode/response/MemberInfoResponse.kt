/*
 * Holds one member record as nullable strings, all defaulting to null, and derives display text
 * from the raw code fields. Every derived property is recomputed on each read. Most derived
 * properties pass a code field and a MemberUtil lookup table to LocalDataAbnormalUtil. The tag
 * text maps comma-separated codes through MemberUtil.MEMBER_TAG, and the activity text falls back
 * to a fixed string.
 */
package com.melleria.interior.mvvm.member.mode.response

import com.melleria.basics.ktx.isAllNum
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.MemberUtil

data class MemberInfoResponse(
    val account: String? = null,
    val activeId: String? = null,
    val activejc: String? = null,
    val address: String? = null,
    val authenticationstatus: String? = null,
    val authenticationstatusVal: String? = null,
    val bankName: String? = null,
    val bankNo: String? = null,
    val clientId: String? = null,
    val clientName: String? = null,
    val commission: String? = null,
    val createTime: String? = null,
    val fhTime: String? = null,
    val id: String? = null,
    val isActive: String? = null,
    val isGh: String? = null,
    val isQY: String? = null,
    val isSD: String? = null,
    val iscard: String? = null,
    val kind: String? = null,
    val kindVal: String? = null,
    val memberNo: String? = null,
    val money: String? = null,
    val ymoney: String? = null,
    val riskMoney: String? = null,
    val scrapMoney: String? = null,
    val moneyDynamic: String? = null,
    val name: String? = null,
    val nickname: String? = null,
    val promoteTime: String? = null,
    val remark: String? = null,
    val status: String? = null,
    val tele: String? = null,
    val type: String? = null,
    val unitId: String? = null,
    val updateTime: String? = null,
    val voucher: String? = null,
    val wxMoney: String? = null,
    val ymCar: String? = null,
    val qymCar: String? = null,
    val isYSD: String? = null,
    val abandonCount: String? = null,
    val vinMoney: String? = null,
    val tcName: String? = null,
    val sgNum: String? = null,
    val twoNum: String? = null,
    val psNum: String? = null,
    val totalMoney: String? = null,
    val fpxyMoney: String? = null
) {
    val ghText get() = LocalDataAbnormalUtil.dataAbnormalChoose(MemberUtil.MEMBER_GH_TEXT, isGh)

    //会员标签文字
    val activeText: String
        get() {
            var activeNoticeInfo = ""
            // A null isActive skips the loop and yields "". For example, "1,x,3" where codes 1 and
            // 3 are both in MEMBER_TAG gives "<tag1>,<tag3>," before trimming.
            isActive?.split(",")?.forEach {
                // Non-numeric pieces and codes missing from the map are dropped silently, so
                // duplicate codes repeat their label.
                if (it.isAllNum() && MemberUtil.MEMBER_TAG.containsKey(it)) {
                    activeNoticeInfo += "${MemberUtil.MEMBER_TAG[it]},"
                }
            }
            // The guard keeps substring from getting an end index of -1 when no code matched;
            // otherwise it removes only the trailing comma.
            if (activeNoticeInfo.isNotEmpty()) {
                activeNoticeInfo = activeNoticeInfo.substring(0, activeNoticeInfo.length - 1)
            }
            return activeNoticeInfo
        }

    val typeText get() = LocalDataAbnormalUtil.dataAbnormal(MemberUtil.MEMBER_TYPE, type)

    val sdText get() = LocalDataAbnormalUtil.dataAbnormal(MemberUtil.MEMBER_COST_SD_TEXT, isSD)

    val phaseSaleSdText get() = LocalDataAbnormalUtil.dataAbnormal(MemberUtil.MEMBER_PHASE_SALE_SD_TEXT, isYSD)

    // The !! cannot fail here, because this branch runs only when activejc is neither null nor
    // empty.
    val activityText get() = if (activejc.isNullOrEmpty()) "没有参加活动" else activejc!!
}
