/*
 * Holds one complaint record for list display and derives its display state from the raw fields.
 * Call initData before showing the record: it sets isFinishFlag and refills showBtnList from
 * btnList using one of three filter rules chosen by version ("1", "2", or anything else, including
 * null). The title, statusText and statusTextColor getters recompute on every access from kind,
 * status, version and carNo. They map codes to text through LocalDataAbnormalUtil and to color
 * resource ids. delaySendTime turns sendTime into highlighted day-count text.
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

data class ComplaintBean(
    val id: String? = "",
    val preId: String? = "",
    val carId: String? = "",
    val mobile: String? = "",
    val updateTime: String? = "",
    val carNo: String? = null,
    var status: String? = "",
    val limitTime: String? = "",
    val sendTime: String? = "",
    val tsKind: String? = "",
    val kind: String? = "",
    val createId: String? = "",
    val createName: String? = "",
    val memberId: String? = "",
    val data1: String? = "",
    val comId: String? = "",
    val comName: String? = "",
    var isFinishFlag: Boolean = false, // 是否投诉完结
    val isEva: String? = null,
    val version: String? = null,
    val btnList: List<UserRightsButtonList>?,//按钮列表
    var showBtnList: ArrayList<UserRightsButtonList>?//过滤后按钮显示列表
) : DisplayableItem {

    fun initData() {
        // The flag is computed first because initDataV1 reads isFinishFlag, so calling initDataV1
        // on its own would use a stale value.
        isFinishFlag = isFinish()

        // The list is reused or created and then cleared, so calling initData again does not stack
        // duplicate buttons.
        if (showBtnList == null) {// 按钮显示列表
            showBtnList = ArrayList()
        }
        showBtnList?.clear()
        // A null or unknown version falls to the else branch and uses the initDataV3 rules.
        when (version) {
            "1" -> {
                initDataV1()
            }
            "2" -> {
                initDataV2()
            }
            else -> {
                initDataV3()
            }
        }
    }

    fun initDataV1() {
        // Buttons are added in btnList order. For the first status group, buttons 400000005002 and
        // 400000005004 are kept whatever the finish flag says. For the second group they are kept
        // only while the record is unfinished, and for any other status they are dropped. Buttons
        // 400000005005 and 400000005003 are kept for every status. Example: status "2" with a
        // non-blank updateTime shows only 400000005005 and 400000005003.
        btnList?.forEach {
            when (status) {
                "17", "19", "99", "3", "7", "9", "11",
                "13", "15", "4" -> {
                    if (it.buttonNo == "400000005002") {
                        showBtnList?.add(it)
                    }
                    if (it.buttonNo == "400000005004") {
                        showBtnList?.add(it)
                    }
                }
                "1", "2", "5", "6", "8", "10",
                "12", "14", "20" -> {
                    if (!isFinishFlag) {// 未完结
                        if (it.buttonNo == "400000005004") {
                            showBtnList?.add(it)
                        }
                        if (it.buttonNo == "400000005002") {
                            showBtnList?.add(it)
                        }
                    }
                }
            }
            if (it.buttonNo == "400000005005") {
                showBtnList?.add(it)
            }
            if (it.buttonNo == "400000005003") {
                showBtnList?.add(it)
            }
        }
    }

    fun initDataV2() {
        // Buttons 400000005003 and 400000005005 are always kept. 400000005006 is kept only when
        // isEva is exactly "1", and every other button number is dropped.
        btnList?.forEach {
            when (it.buttonNo) {
                "400000005003",
                "400000005005" -> showBtnList?.add(it)
                "400000005006" -> {
                    if (isEva == "1") {
                        showBtnList?.add(it)
                    }
                }
            }
        }
    }

    fun initDataV3() {
        // These are the same rules as initDataV2, plus 400000005007, which is kept only when
        // status is "50".
        btnList?.forEach {
            when (it.buttonNo) {
                "400000005003",
                "400000005005" -> showBtnList?.add(it)
                "400000005006" -> {
                    if (isEva == "1") {
                        showBtnList?.add(it)
                    }
                }
                "400000005007" -> {
                    if (status == "50") {
                        showBtnList?.add(it)
                    }
                }
            }
        }
    }

    /**
     * 投诉是否完结：updateTime 不为空即为已完结
     */
    private fun isFinish(): Boolean {
        return !updateTime.isNullOrBlank()
    }

    // 距离投诉日期的天数
    fun delaySendTime(): SpannableStringBuilder {
        // A null or blank sendTime gives an empty builder, so nothing is shown.
        return if (sendTime.isNullOrBlank()) {
            SpannableStringBuilder()
        } else {
            val delaySpace = ZXTimeUtil.getDayDelta(sendTime, ZXTimeUtil.getCurrentTime())
            val delayDay = "$delaySpace"
            // The fixed prefix is 8 characters long, so the colored span covers exactly the
            // digits. For example, 12 days colors indices 8 to 10.
            return getSpanned(
                "距离投诉日期已有${delaySpace}天",
                8,
                delayDay.length + 8,
                R.color.color_ff6600
            )
        }
    }

    val title: String get() {
        // Kind "2" appends "--" and carNo, or nothing if carNo is null. Any other kind, including
        // null, shows "未知".
        return if (kind == "1") {
            LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.KIND_TEXT, kind)
        } else if (kind == "2") {
            val kindString = LocalDataAbnormalUtil.dataAbnormal(ComplaintReceipts.KIND_TEXT, kind)
            "$kindString--${carNo ?: ""}"
        } else "未知"
    }

    val statusTextColor: Int get() {
        return when {
            // Branch order matters here. Version "2", or kind "1" under any version other than
            // "1", uses the first table. Version "1" uses its own table, and the remaining cases
            // use the last one. Example: version "3" with status "8" gives color_00c071 for kind
            // "1" but color_ff3737 for kind "2".
            version == "2" || (version != "1" && kind == "1") -> {
                when (status) {
                    "1" -> R.color.color_666666
                    "17",
                    "7",
                    "15",
                    "13",
                    "9",
                    "11",
                    "8" -> R.color.color_00c071
                    else -> R.color.color_ff3737
                }
            }
            version == "1" -> {
                when (status) {
                    "1",
                    "4",
                    "5" -> R.color.color_666666
                    "2",
                    "6",
                    "8",
                    "10",
                    "12",
                    "14",
                    "16",
                    "18",
                    "20" -> R.color.color_00c071
                    else -> R.color.color_ff3737
                }
            }
            else -> {
                when (status) {
                    "1" -> R.color.color_666666
                    "2",
                    "3",
                    "4",
                    "5",
                    "6",
                    "50" -> R.color.color_00c071
                    else -> R.color.color_ff3737
                }
            }
        }
    }

    val statusText: String get() {
        // This follows the same split as statusTextColor, except that version "1" is checked
        // before the kind test. So version "1" with kind "1" uses STATUS_TEXT.
        return when {
            version == "2" -> {
                LocalDataAbnormalUtil.dataAbnormalStatus(
                    ComplaintReceipts.COMPLAINT_V2_STATUS_TEXT,
                    status
                )
            }
            version == "1" -> {
                LocalDataAbnormalUtil.dataAbnormalStatus(
                    ComplaintReceipts.STATUS_TEXT,
                    status
                )
            }
            else -> {
                // Under other versions, kind "1" reuses the V2 status text and every other kind,
                // including null, uses the V3 text.
                if (kind == "1") {
                    LocalDataAbnormalUtil.dataAbnormalStatus(
                        ComplaintReceipts.COMPLAINT_V2_STATUS_TEXT,
                        status
                    )
                } else {
                    LocalDataAbnormalUtil.dataAbnormalStatus(
                        ComplaintReceipts.COMPLAINT_V3_STATUS_TEXT,
                        status
                    )
                }
            }
        }
    }
}
