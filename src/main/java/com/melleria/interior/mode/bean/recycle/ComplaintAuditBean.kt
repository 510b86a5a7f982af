/*
 * Holds one complaint-audit record for list display. It copies the permission buttons into a
 * mutable list for showing, and derives a deadline countdown and a title from its fields.
 * showBtnList only mirrors btnList after initData or initV2Data has run.
 */
package com.melleria.interior.mode.bean.recycle

import android.text.SpannableStringBuilder
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.getSpanned
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ComplaintReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.util.ZXTimeUtil

/**
 * 投诉审核对象
 */
data class ComplaintAuditBean(
    val id: String? = "",//投诉id
    val preId: String? = "",//前处理id
    val carId: String? = "",//车辆id
    val mobile: String? = "",//投诉电话
    val updateTime: String? = "",//更新时间
    val status: String? = "",//投诉处理状态
    val limitTime: String? = "",//截止日期
    val sendTime: String? = "",//下发日期
    val tsKind: String? = "",//投诉来源
    val kind: String? = "",//投诉类型
    val createId: String? = "",//创建人
    val createName: String? = "",
    val memberId: String? = "",//用户id
    val data1: String? = "",//类型
    val comId: String? = "",
    val comName: String? = "",
    val carNo: String? = null,
    val version: String? = null,
    var isFinishFlag: Boolean = false,// 是否完成
    val btnList: List<UserRightsButtonList>?,
    var showBtnList: ArrayList<UserRightsButtonList>? = ArrayList(),
) : DisplayableItem {

    /**
     * Rebuilds showBtnList as a copy of btnList; when btnList is null, showBtnList ends up empty.
     */
    fun initData() {
        if (showBtnList == null) {
            showBtnList = ArrayList()
        }
        // Clearing first means repeated calls do not duplicate buttons.
        showBtnList?.clear()
        btnList?.let {
            for (item in it) {
                showBtnList?.add(item)
            }
        }
    }

    /**
     * Performs the same steps as initData.
     */
    fun initV2Data(){
        if (showBtnList == null) {
            showBtnList = ArrayList()
        }
        showBtnList?.clear()
        btnList?.let {
            for (item in it) {
                showBtnList?.add(item)
            }
        }

    }

    fun delaySendTime(): SpannableStringBuilder {
        // A blank or null limitTime yields an empty builder, so nothing is shown.
        return if (!this.limitTime.isNullOrBlank()) {
            val delaySendTimeString = ZXTimeUtil.getDayDelta(ZXTimeUtil.getCurrentTime(), this.limitTime).toString()
            // The prefix "距离截止日期还有" has 8 characters, so the span covers only the day count: for
            // "5", characters 8 to 9 are coloured.
            val delaySendTime = getSpanned("距离截止日期还有${delaySendTimeString}天", 8, 8+ delaySendTimeString.length, R.color.color_ff6600)
            delaySendTime
        } else {
            val delaySendTime = SpannableStringBuilder()
            delaySendTime
        }
    }

    val title: String get() {
        val sourceKind = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.SOURCE_TEXT, tsKind)
        val typeKind = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.KIND_TEXT, kind)
        // Kind "2" adds the car number; otherwise a blank type name leaves only the source.
        return if (kind == "2") {
            "$sourceKind-$typeKind-$carNo"
        } else {
            if (typeKind.isBlank()) {
                "$sourceKind"
            } else {
                "$sourceKind-$typeKind"
            }

        }
    }
}
