/*
 * Holds one personnel mobilize record as a list item and works out how its row is shown from
 * status. initData fills showBtnList from btnList, while statusText and statusTextColor map status
 * to text and a color resource. Call initData again after status changes.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LocalDataAbnormalUtil
import com.melleria.interior.util.PersonnelMobilizeApplicantReceipts

data class PersonnelMobilizeBean(
    val id: String? = "",
    val kind: String? = "",
    val applicant: String? = "",
    val applicantTime: String? = "",
    val deptId: String? = "",
    val orgName: String? = "",
    val transferName: String? = "",
    val userName: String? = "",
    var status: String? = "",
    val btnList: List<UserRightsButtonList>?,
    var showBtnList: ArrayList<UserRightsButtonList>?
) : DisplayableItem {

    // Picks the buttons to show for the current status; the last two are shown for every status
    fun initData() {
        if (showBtnList == null) {
            showBtnList = ArrayList<UserRightsButtonList>()
        }
        // Clearing the reused list keeps repeated initData calls from duplicating buttons.
        showBtnList?.clear()
        // Kept buttons stay in btnList order; a null or unmatched status, such as "0", keeps only
        // the two checked below.
        btnList?.forEach {
            when (status) {
                "1" -> {
                    if (it.buttonNo == "400000002006004") {
                        showBtnList?.add(it)
                    }
                }

                "3", "5", "7", "9", "11", "13" -> {
                    if (it.buttonNo == "400000002006002" || it.buttonNo == "400000002006004") {
                        showBtnList?.add(it)
                    }
                }
            }
            if (it.buttonNo == "400000002006005" || it.buttonNo == "400000002006003") {
                showBtnList?.add(it)
            }
        }
    }


    val statusText: String? get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(
            PersonnelMobilizeApplicantReceipts.STATUS_TEXT,
            status
        )
    }

    val statusTextColor: Int get() {
        // Odd statuses 3 to 13 share the color of "0", even ones 2 to 12 get another, and "1",
        // null or others fall to color_666666.
        return when (status) {
            "0" -> R.color.color_ff3737
            "2", "4", "6", "8", "10", "12" -> R.color.color_00c071
            "3", "5", "7", "9", "11", "13" -> R.color.color_ff3737
            else -> R.color.color_666666
        }
    }
}
