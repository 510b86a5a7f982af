/*
 * Holds one change-client record for a list row. Its string fields default to empty strings,
 * except status, which defaults to null. initData copies every button from btnList into
 * showBtnList without filtering, and statusText and statusTextColor derive display values from
 * status. As a data class it also gets value-based equals, hashCode and copy.
 */
package com.melleria.interior.mvvm.member.mode.recycle

import androidx.annotation.ColorRes
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.ChangeClientReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

data class ChangeClientBean (
    val id: String? = "",
    val beforeId: String? = "",
    val beforeName: String? = "",
    val afterId: String? = "",
    val name: String? = "",
    val reason: String? = "",
    val status: String? = null,
    val createTime: String? = "",
    val createId: String? = "",
    val createName: String? = "",
    val btnList: List<UserRightsButtonList>? = arrayListOf(),
    var showBtnList: ArrayList<UserRightsButtonList>? = arrayListOf()
): DisplayableItem {
    /**
     * Clears the list before copying, so repeated calls leave showBtnList matching btnList instead
     * of growing. A null btnList leaves it empty.
     */
    fun initData() {
        if (showBtnList == null) {
            showBtnList = arrayListOf()
        }
        showBtnList?.clear()
        btnList?.forEach { btnBean ->
            showBtnList?.add(btnBean)
        }
    }

    /**
     * 状态
     */
    val statusText: String? get() {
        // Passes status, which may be null, to the shared lookup with this bean's own STATUS_TEXT
        // table.
        return LocalDataAbnormalUtil.dataAbnormalStatus(
            ChangeClientReceipts.STATUS_TEXT,
            status
        )
    }

    /**
     * 状态文字颜色
     */
    @get:ColorRes
    val statusTextColor: Int get() {
        // Both "2" and "4" share color_00c071. The default null status falls to color_ff3737.
        return when (status) {
            "2","4" -> R.color.color_00c071
            "1" -> R.color.color_666666
            else -> R.color.color_ff3737
        }
    }
}
