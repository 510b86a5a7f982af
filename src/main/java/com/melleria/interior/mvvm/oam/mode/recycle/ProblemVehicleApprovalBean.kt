/*
 * Holds one problem vehicle approval record as a list item. initData rebuilds showBtnList from
 * btnList by status, and the two getters turn status into display text and a color resource. Only
 * initData refreshes showBtnList, so callers rerun it after changing status.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.ProblemVehicleApprovalStatus

data class ProblemVehicleApprovalBean(
    val applicant: String? = "",
    val applicantTime: String? = "",
    val brandNo: String? = "",
    val carNo: String? = "",
    val comId: String? = "",
    val deptId: String? = "",
    val kind: String? = "",
    val orgName: String? = "",
    var status: String? = "",
    val id: String? = "",
    val btnList: List<UserRightsButtonList>?,
    var showBtnList: ArrayList<UserRightsButtonList>?
) : DisplayableItem {

    // Picks the buttons to show for the current status; the last two are shown for every status
    fun initData() {
        if (showBtnList == null) {
            showBtnList = ArrayList<UserRightsButtonList>()
        }
        // Clearing before refilling lets initData run many times without duplicate entries; a null
        // btnList leaves the list empty.
        showBtnList?.clear()
        btnList?.forEach {
            when (status) {
                "1" -> {
                    if (it.buttonNo == "400000003002004") {
                        showBtnList?.add(it)
                    }
                }

                "3", "5", "7", "9" -> {
                    if (it.buttonNo == "400000003002004" || it.buttonNo == "400000003002003") {
                        showBtnList?.add(it)
                    }
                }
            }
            // The when branches and this check test different button numbers, so no button is
            // added twice.
            if (it.buttonNo == "400000003002005" || it.buttonNo == "400000003002002") {
                showBtnList?.add(it)
            }
        }
    }


    val statusText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(
            ProblemVehicleApprovalStatus.STATUS_TEXT,
            status
        )
    }

    val statusTextColor: Int get() {
        // Status "5" gives color_ff3737 like "0", and "6" gives color_00c071; "1", "10", "11" or
        // null give color_666666.
        return when (status) {
            "0" -> R.color.color_ff3737
            "2", "4", "6", "8" -> R.color.color_00c071
            "3", "5", "7", "9" -> R.color.color_ff3737
            else -> R.color.color_666666
        }
    }
}
