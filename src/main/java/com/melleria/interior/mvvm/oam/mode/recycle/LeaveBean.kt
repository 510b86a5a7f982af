/*
 * Holds one leave application row and works out which action buttons it shows and how its status
 * is labelled and coloured. initData must run before showBtnList is read, and again after status
 * or btnList changes, because it rebuilds the list from btnList filtered by status. The text and
 * colour getters compute on every access.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LeaveApplicantReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

data class LeaveBean(
    val id: String? = "",
    val deptid: String? = "",
    val orgName: String? = "",
    val kind: String? = "",
    val billType: String? = "",
    var status: String? = "",
    val applicant: String? = "",
    val applicantTime: String? = "",
    val btnList: List<UserRightsButtonList>?,
    var showBtnList: ArrayList<UserRightsButtonList>?,
) :
    DisplayableItem {

    fun initData() {
        if (showBtnList == null) {
            showBtnList = arrayListOf()
        }
        // Clearing makes repeated calls rebuild the list rather than append to it.
        showBtnList?.clear()
        if (btnList != null) {
            btnList?.forEach {
                // Button 400000002002004 passes for status "1" and for odd codes 3 to 13, which
                // also pass 400000002002002; "0", even codes and unlisted or null statuses add
                // nothing here.
                when (status) {
                    "0" -> {}
                    "1" -> {
                        if (it?.buttonNo.equals("400000002002004")) {
                            showBtnList?.add(it)
                        }
                    }
                    "2","4","6","8","10","12" -> {}
                    "3","5","7","9","11","13" -> {
                        if (it?.buttonNo.equals("400000002002002") || it?.buttonNo.equals("400000002002004")) {
                            showBtnList?.add(it)
                        }
                    }
                }
                // These two pass for any status: with status "5" and buttons 002, 003, 009, the
                // result is 002 then 003, in btnList order.
                if (it?.buttonNo.equals("400000002002005") || it?.buttonNo.equals("400000002002003")) {
                    showBtnList?.add(it)
                }
            }
        }
    }

    val typeText: String get() {
        return LocalDataAbnormalUtil.dataAbnormal(LeaveApplicantReceipts.TYPE_TEXT, billType)
    }

    val statusText: String get() {
        return LocalDataAbnormalUtil.dataAbnormalStatus(LeaveApplicantReceipts.STATUS_TEXT, status)
    }

    val statusTextColor: Int get() {
        // A null or unlisted status falls to the else colour.
        return when (status) {
            "0" -> R.color.color_ff3737
            "2", "4", "6", "8", "10", "12" -> R.color.color_00c071
            "3", "5", "7", "9", "11", "13" -> R.color.color_ff3737
            else -> R.color.color_666666
        }
    }


}
