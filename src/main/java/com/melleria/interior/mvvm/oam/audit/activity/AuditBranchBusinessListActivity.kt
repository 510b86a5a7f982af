/*
 * Lists branch business applications for audit, with the same drawer-driven filtering as the
 * background manager list. btnSure captures the applicant name and a start and end date, and
 * getArrayMap adds them to limitOffsetArrayMap with dataType "3".
 */
package com.melleria.interior.mvvm.oam.audit.activity

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oam.audit.adapter.AuditBranchBusinessAdapter
import com.melleria.interior.mvvm.oam.audit.base.OAAuditListBaseActivity

class AuditBranchBusinessListActivity : OAAuditListBaseActivity() {
    private var mApplicant = ""
    private var mStartTime = ""
    private var mEndTime = ""
    /**
     * Created along with this activity instance and handed back unchanged by getAdapter.
     */
    private var mAdapter = AuditBranchBusinessAdapter(this)
    override fun getAdapter(): BaseAdapter = mAdapter

    override fun settingTitleText(): Int = R.string.string_branch_business

    override fun getArrayMap(): ArrayMap<String, Any> =
        limitOffsetArrayMap.apply {
            put("dataType","3")
            put("applicant",mApplicant)
            put("startTime",mStartTime)
            put("endTime",mEndTime)
        }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Reset before scanning, so a bean missing from sureItems leaves its filter empty rather
        // than stale.
        mApplicant = ""
        mStartTime = ""
        mEndTime = ""
        sureItems.forEach {
            when(it) {
                is DrawerEditBean -> mApplicant = it.content
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
            }
        }
    }

    override fun settingDrawerData() {
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, "申请人", isCanClick = false))
            items.add(DrawerEditBean(1, "", "请输入申请人姓名"))
            // Group number 3 ties this title to the date chooser below it.
            items.add(DrawerTitleBean(3, "申请时间", isCanClick = false))
            items.add(DrawerDateChooseBean(3, "", ""))
        }
    }
}
