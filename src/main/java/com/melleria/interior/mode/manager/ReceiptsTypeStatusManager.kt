/*
 * Decides, from a receipt type code and a status code, how a receipt's small status label and its
 * actions appear. It covers the status name, the status text color, whether a cancellation entry
 * shows and whether change or detail is offered. Type "-1000" (标的车) uses the TenderStatus table
 * and its own rules. Types "1" to "7" and "15" use tables in ReceiptsManagerUtil or
 * PreserveReceipts. The methods hold no state and each matches strings with when, so a null or
 * unknown code drops to an else branch.
 */
package com.melleria.interior.mode.manager

import androidx.core.content.ContextCompat

import com.melleria.interior.R
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PreserveReceipts
import com.melleria.interior.util.ReceiptsManagerUtil
import com.melleria.interior.util.TenderStatus
import com.zx.zxutils.ZXApp

/**
 * 回执 类型 小标签 状态 管理
 *
 */
object ReceiptsTypeStatusManager {
    /** 返回是否显示变更或详情 */
    const val SHOW_CHANGE = "1"
    /**
     * SHOW_CHANGE and SHOW_DETAIL are the only values showChangeOrDetail returns, so callers
     * compare its result against these constants.
     */
    const val SHOW_DETAIL = "2"

    /** 设置消单 */
    fun settingCancellation(receiptsType: String?): String {
    // Types "1" to "7" all give "10". Any other type, "-1000" and null included, gives an empty
    // string. "10" is also one of the statuses for which isShowCancellation returns false.
    return when (receiptsType) {
        "1", "2", "3", "4", "5", "6", "7" -> "10"
        else -> ""
    }
    }

    /** 是否显示 变更 或 详情 */
    fun showChangeOrDetail(receiptsType: String?, status: String?): String {
        // Each type has its own set of statuses that allow a change. For example, type "1" with
        // status "14" returns SHOW_CHANGE, but type "2" with "14" returns SHOW_DETAIL. Type "7"
        // has no "99", and "-1000" accepts only "1", "3" and "4". An unrecognized type, null
        // included, returns SHOW_CHANGE rather than detail.
        when (receiptsType) {
            "1", "4" -> return if (status == "1" || status == "4" || status == "6" || status == "12" || status == "14" || status == "99") SHOW_CHANGE else SHOW_DETAIL
            "2" -> return if (status == "1" || status == "4" || status == "6" || status == "12" || status == "99") SHOW_CHANGE else SHOW_DETAIL
            "3" -> return if (status == "1" || status == "4" || status == "6" || status == "12" || status == "14" || status == "99") SHOW_CHANGE else SHOW_DETAIL
            "5" -> return if (status == "1" || status == "4" || status == "6" || status == "12" || status == "13" || status == "17" || status == "22" || status == "99") SHOW_CHANGE else SHOW_DETAIL
            "6" -> return if (status == "1" || status == "4" || status == "6" || status == "12" || status == "14" || status == "99") SHOW_CHANGE else SHOW_DETAIL
            "7" -> return if (status == "1" || status == "4" || status == "6" || status == "12" || status == "13" || status == "17") SHOW_CHANGE else SHOW_DETAIL
            "-1000" -> return if (status == "1" || status == "3" || status == "4") SHOW_CHANGE else SHOW_DETAIL    //  标的车
            else -> return SHOW_CHANGE
        }
    }

    /** 消单是否显示 */
    fun isShowCancellation(receiptsType: String?, status: String?): Boolean {
        // Only types "1" to "7" can show cancellation, and only when the status is not "5", "10"
        // or "11". A null status matches none of these, so it shows. For example, type "3" with
        // status "10" gives false. "-1000" and unknown types always give false.
        when (receiptsType) {
            "-1000" -> //  标的车
                return false
            "1", "2", "3", "4", "5", "6", "7" -> return status != "5" && status != "10" && status != "11"
            else -> return false
        }
    }

    /** 获取状态名称 */
    fun getStatusText(receiptsType: String?, status: String?): String {
            // Picks the status-text table by type and passes the status to
            // LocalDataAbnormalUtil.dataAbnormalStatus. Types "1" and "4" share one table. Unknown
            // or null types return "未知" without any lookup.
            when (receiptsType) {
                "-1000" -> return LocalDataAbnormalUtil.dataAbnormalStatus(TenderStatus.STATUS_TENDER_TEXT,status)  //  标的车
                "1", "4" -> return LocalDataAbnormalUtil.dataAbnormalStatus(ReceiptsManagerUtil.STATUS_CAR_MONEY_TEXT,status)
                "2" -> return LocalDataAbnormalUtil.dataAbnormalStatus(ReceiptsManagerUtil.STATUS_PREMIUM_TEXT,status)
                "3" -> return LocalDataAbnormalUtil.dataAbnormalStatus(ReceiptsManagerUtil.STATUS_TRANSFER_TEXT,status)
                "5" -> return LocalDataAbnormalUtil.dataAbnormalStatus(ReceiptsManagerUtil.STATUS_SERVICE_TEXT,status)
                "6" -> return LocalDataAbnormalUtil.dataAbnormalStatus(PreserveReceipts.STATUS_PRESERVE_TEXT,status)
                "7" -> return LocalDataAbnormalUtil.dataAbnormalStatus(ReceiptsManagerUtil.STATUS_SERVICE_AUCTION_TEXT,status)
                "15" -> return LocalDataAbnormalUtil.dataAbnormalStatus(ReceiptsManagerUtil.REVISED_RATE_STATUS_TEXT, status)
                else -> return "未知"
            }
    }

    /** 获取状态颜色 */
    fun getStatusTextColor(receiptsType: String?, status: String?): Int {
        // Unlike the car-type colors, these are color ints resolved from ZXApp's context through
        // ContextCompat.getColor. For types "1" to "7", status "1" gives color_666666, a per-type
        // status set gives color_00c071 and every other status gives color_ff3737. For example,
        // type "5" with status "21" gives color_00c071, but type "1" with "21" gives color_ff3737.
        // Type "-1000" instead uses color_0084FF for "1", color_00c071 for "2", color_666666 for
        // "4" and color_ff3737 otherwise.
        when (receiptsType) {
            "-1000" -> // 标的车
                return when (status) {
                    "1" -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_0084FF)
                    "2" -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_00c071)
                    "4" -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
                    else -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff3737)
                }
            "1", "4" ->
                when (status) {
                    "1" -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
                    "2", "3", "5", "13", "15" -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_00c071)
                    else -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff3737)
                }
            "2" ->
                when (status) {
                    "1" -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
                    "2", "3", "5", "15" -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_00c071)
                    else -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff3737)
                }
            "3" ->
                when (status) {
                    "1" -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
                    "2", "3", "5", "13", "15" -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_00c071)
                    else -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff3737)
                }
            "5" ->
                when (status) {
                    "1" -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
                    "2", "3", "5", "15", "16", "21" -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_00c071)
                    else -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff3737)
                }
            "6" ->
                when (status) {
                    "1" -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
                    "2", "3", "5", "13", "15" -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_00c071)
                    else -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff3737)
                }
            "7" ->
                when (status) {
                    "1" -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
                    "2", "3", "5", "7", "8", "9", "15", "16" -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_00c071)
                    else -> return ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff3737)
                }
            "15" -> {
                // Type "15" has only two special statuses: "1" gives color_666666 and "2" gives
                // color_00c071.
                if (status == "1") {return ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
                } else if (status == "2") {return ContextCompat.getColor(ZXApp.getContext(), R.color.color_00c071)
                } else {
                    // Any other type-"15" status, null included, gets color_ff3737. An unknown
                    // type instead gets color_666666, the same as status "1".
                    return ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff3737)
                }
            }
            else -> //  未知
                return ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
        }
    }
}
