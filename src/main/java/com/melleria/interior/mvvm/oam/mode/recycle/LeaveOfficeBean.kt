/*
 * Holds one leave-office receipt row for a list and derives the buttons and status styling it
 * shows. The constructor does not fill showBtnList, so initData must run before that list is read.
 * statusText and statusTextColor are recomputed from the mutable status on every read, but
 * showBtnList only changes when initData runs again.
 */
package com.melleria.interior.mvvm.oam.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.util.LeaveOfficeApplicantReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

data class LeaveOfficeBean(
        val id: String? = "", // 单据id
        val deptid: String? = "", // 部门id
        val orgName: String? = "", // 变更前公司名
        val postionName: String? = "", // 变更前部门名
        val kind: String? = "", // 单据类型
        var status: String? = "", // 状态码
        val applicant: String? = "", // 申请人
        val applicantTime: String? = "", // 申请日期
        val btnList: List<UserRightsButtonList>?,

        /**
         * 由 initData 根据状态从 btnList 中筛选
         */
        var showBtnList: ArrayList<UserRightsButtonList>?

) : DisplayableItem {

    /**
     * Clearing first means repeated calls rebuild the list instead of adding to it. For example,
     * status "3" with buttons 400000002005002 and 400000002005003 keeps both, while status "0"
     * keeps only 400000002005003.
     */
    fun initData() {
        if (showBtnList == null) {
            showBtnList = ArrayList()
        }
        showBtnList?.clear()
        btnList?.forEach {
            when (status) {
                "1" -> {
                    if (it.buttonNo == "400000002005004") {
                        showBtnList?.add(it)
                    }
                }
                "3", "5", "7", "9", "11", "13" -> {
                    if (it.buttonNo == "400000002005002" || it.buttonNo == "400000002005004") {
                        showBtnList?.add(it)
                    }
                }
            }
            // This check sits outside the when, so these two buttons are kept for every status,
            // including a null one.
            if (it.buttonNo == "400000002005003" || it.buttonNo == "400000002005005") {
                showBtnList?.add(it)
            }
        }
    }

    /**
     * The text comes from looking up status in the STATUS_TEXT table, read fresh each time.
     */
    val statusText: String
        get() = LocalDataAbnormalUtil.dataAbnormalStatus(LeaveOfficeApplicantReceipts.STATUS_TEXT, status)



    /**
     * 审核状态字体修改颜色
     */
    val statusTextColor: Int
        get() = when (status) {
            "0" -> R.color.color_ff3737
            "2", "4", "6", "8", "10", "12" -> R.color.color_00c071
            "3", "5", "7", "9", "11", "13" -> R.color.color_ff3737
            else -> R.color.color_666666
        }

}
