/*
 * Lists background manager applications for audit and lets the user filter them from a side
 * drawer. settingDrawerData builds an applicant text field and a date range. When the drawer is
 * confirmed, btnSure copies their values into three fields, and getArrayMap later merges those
 * fields into the paging parameters along with a fixed dataType.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oam.audit.adapter.AuditBackgroundManagerAdapter
import com.melleria.interior.mvvm.oam.audit.base.OAAuditListBaseActivity

class AuditBackgroundManagerListActivity : OAAuditListBaseActivity() {
    private var mInputText = ""
    private var mStartTime = ""
    private var mEndTime = ""
    private var mAdapter = AuditBackgroundManagerAdapter(this)
    override fun getAdapter(): BaseAdapter = mAdapter

    override fun settingTitleText(): Int = R.string.string_background_manager_applicant

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Cleared first, so a filter absent from sureItems does not keep its previous value.
        mInputText = ""
        mStartTime = ""
        mEndTime = ""
        sureItems.forEach {
            when(it) {
                is DrawerEditBean -> mInputText = it.content
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
            }
        }
    }

    override fun getArrayMap(): ArrayMap<String, Any> =
        limitOffsetArrayMap.apply {
            put("dataType","4")
            put("applicant",mInputText)
            put("startTime",mStartTime)
            put("endTime",mEndTime)
        }

    override fun settingDrawerData() {
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, "申请人", isCanClick = false))
            items.add(DrawerEditBean(1, "", "请输入申请人"))
            items.add(DrawerTitleBean(2, "申请时间", isCanClick = false))
            items.add(DrawerDateChooseBean(2, "", ""))
        }
    }
}
