/*
 * Holds one car cash pledge collection record for display as a list item. It derives which action
 * buttons the current user sees, the status label and the status colour. The buttons come from
 * btnList, filtered by status and memberType. initUserRights must run before userRightsButtons is
 * read, because until then that list is null or stale.
 */
package com.melleria.interior.mode.bean.recycle

import androidx.core.content.ContextCompat
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.CarCashPledgeCollectionStatus
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.zx.zxutils.ZXApp

data class CarCashPledgeCollectionBean(
    val billNo: String? = null,
    val brandNo: String? = null,
    val carCount: String? = null,
    val carNo: String? = null,
    val carType: String? = null,
    val createTime: String? = null,
    val createUserId: String? = null,
    val createUserName: String? = null,
    val id: String? = null,
    val payDate: String? = null,
    val payType: String? = null,
    val preId: String? = null,
    val status: String? = null,
    val updateTime: String? = null,
    val memberType: String? = null,
    val btnList: List<UserRightsButtonList>?,
    // 用户权限
    var userRightsButtons: ArrayList<UserRightsButtonList>? = null,
) : DisplayableItem {

    /**
     * Rebuilds userRightsButtons from btnList. It clears an existing list instead of replacing it,
     * so repeated calls never accumulate duplicates. A null or empty btnList leaves the list
     * empty.
     */
    fun initUserRights() {
        if (userRightsButtons == null) {
            userRightsButtons = ArrayList()
        } else {
            userRightsButtons?.clear()
        }

        if (btnList != null && btnList.isNotEmpty()) {
            var iter: UserRightsButtonList
            btnList.forEach { iter = it
                // With status "5", buttons 100001008 and 100001009 pass. Button 200010003003
                // passes only when memberType is also "1", so status "5" with memberType "2" drops
                // it.
                if (status == "5" || status == "8") {
                    if (iter.buttonNo == "100001008" || iter.buttonNo == "100001009") {
                        userRightsButtons?.add(iter)
                    }
                    if (iter.buttonNo == "200010003003" && memberType == "1") {
                        userRightsButtons?.add(iter)
                    }
                }
                // These two codes are kept at any status. Every other code is discarded.
                if (iter.buttonNo == "200010003001" || iter.buttonNo == "200010003002") {
                    userRightsButtons?.add(iter)
                }
            }
        }

    }

    val statusText: String get() {
        // Maps the raw status code to its label through the shared lookup table.
        return LocalDataAbnormalUtil.dataAbnormal(CarCashPledgeCollectionStatus.STATUS_TEXT, status)
    }

    val statusColor: Int get() {
        // A null or unlisted status falls to else and gets color_ff3737.
        return when (status) {
            "1", "8" -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_666666)
            "2", "3", "5", "7", "9", "15", "16" -> ContextCompat.getColor(
                ZXApp.getContext(),
                R.color.color_00c071
            )

            else -> ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff3737)
        }
    }
}
