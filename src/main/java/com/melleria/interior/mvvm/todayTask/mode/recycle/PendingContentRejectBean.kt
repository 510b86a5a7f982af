/*
 * Represents a rejected-receipt row whose kind decides both its title and where a tap leads.
 * toActivity looks kind up in a fixed table. On a match it opens the screen for that menu number
 * and passes the receipt status along as an extra parameter. With no match it calls show on a
 * fixed message instead.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.mode.userrights.UserRightBean
import com.melleria.interior.mode.userrights.UserRightManager
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.TodayTaskPendingTaskReceipts

class PendingContentRejectBean(
    val kind: String,
    val count: String? = null,
    val marginTop: Float = 1f
) : DisplayableItem {
    companion object {
        // 驳回单据类型 -> (菜单编号, 单据状态)
        private val TYPE_TO_MENU_NO_MAP = mapOf(
            "10001" to ("200001" to "3"),
            "10002" to ("200010001" to "12"),
            "10003" to ("200010002" to "100"),
            "10004" to ("200007" to "4"),
            "10005" to ("200002" to "驳回"),
            "10006" to ("200004" to "4"),
            "10007" to ("2000012" to "100"),
            "10008" to ("200005" to "驳回"),
            "10009" to ("200006" to "4"),
            "10010" to ("200012001" to "12"),
            "10011" to ("200012002" to "100"),
            "10012" to ("400000005" to "3"),
            "10013" to ("100012003" to "100"),
        )
    }


    /**
     * Unlike PendingContentBean's title, this passes no third argument to dataAbnormal.
     */
    val title: String
        get() = LocalDataAbnormalUtil.dataAbnormal(TodayTaskPendingTaskReceipts.KIND_REJECT_TEXT, kind)

    fun toActivity(mActivity: FragmentActivity) {
        // Null when kind has no entry, for example "10014", which sends control to the message
        // branch.
        val form = TYPE_TO_MENU_NO_MAP[kind]
        if (form != null) {
            // form.first picks the entry through getUserRightBeanFunction, and form.second goes
            // under the key receipts_status. For example, kind "10002" sends menu "200010001" with
            // status "12".
            UserRightManager.toActivity(
                mActivity, UserRightBean.getUserRightBeanFunction(
                    form.first
                ),
                mapOf("receipts_status" to form.second)
            )
        } else {
            "无此功能,请联系管理员.".show()
        }
    }
}
