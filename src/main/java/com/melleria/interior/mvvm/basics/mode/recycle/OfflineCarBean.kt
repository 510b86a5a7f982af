/*
 * Holds one row of offline car data as a displayable list item and derives from its status the
 * buttons, color and texts shown for it. showList is rebuilt only inside initData, so that call
 * must follow any change to status or btnList. statusColor and the text getters read status afresh
 * on every access.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.OfflineCarManagerReceipts

/**
 * As a data class, equals and hashCode cover the mutable status and showList too, so they change
 * when those fields change.
 */
data class OfflineCarBean(
    val id: String? = null,
    val preId: String? = null,
    val carNo: String? = null,
    val brandNo: String? = null,
    val kind: String? = null,
    val clname: String? = null,
    var status: String? = null,
    val btnList: ArrayList<UserRightsButtonList>? = ArrayList(),
    var showList: ArrayList<UserRightsButtonList>? = null
) : DisplayableItem {

    // Builds showList from btnList, hiding the two status-dependent buttons where they do not apply
    fun initData() {
        // The list is created once and then reused, so any reference already taken to showList
        // sees each refill.
        if (showList == null) {
            showList = ArrayList()
        }
        // Clearing first lets initData run repeatedly; without it every call would append btnList
        // again and duplicate buttons.
        showList?.clear()
        // A null btnList leaves showList empty; kept buttons stay in btnList order, and any other
        // buttonNo always passes.
        btnList?.forEach {
            when (it.buttonNo) {
                "100012003002" -> {
                    // This button is kept only for these seven statuses: status "3" keeps it,
                    // while "2" or a null status drops it.
                    if (status == "3" ||
                        status == "5" ||
                        status == "9" ||
                        status == "7" ||
                        status == "1005" ||
                        status == "2007" ||
                        status == "2005"
                    ) {
                        showList?.add(it)
                    }
                }
                "100012003003" -> {
                    // This button is hidden only for these five statuses, so a null or unlisted
                    // status such as "3" keeps it.
                    if (status != "8" &&
                        status != "10" &&
                        status != "11" &&
                        status != "2006" &&
                        status != "2004"
                    ) {
                        showList?.add(it)
                    }
                }
                else -> showList?.add(it)
            }
        }
    }

    //状态颜色
    val statusColor: Int get() {
        // Matching is on exact strings, so null or any unlisted code, for example "1", falls
        // through to the gray default.
        return when (status) {
            "2",
            "4",
            "6",
            "8",
            "1004",
            "2004",
            "2006",
            -> R.color.color_00c071
            "3",
            "5",
            "7",
            "9",
            "11",
            "1005",
            "2005",
            "2007",
            -> R.color.color_ff3737
            else -> R.color.color_666666
        }
    }

    //状态文字
    val statusText: String? get() =
        LocalDataAbnormalUtil.dataAbnormalStatus(OfflineCarManagerReceipts.STATUS_TEXT, status)

    //处理方式文字
    val kindText: String? get() =
        LocalDataAbnormalUtil.dataAbnormal(OfflineCarManagerReceipts.PROCESSING_TYPE_TEXT, kind)
}
