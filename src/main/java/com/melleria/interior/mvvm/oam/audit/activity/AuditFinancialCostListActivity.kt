/*
 * Lists expense reimbursement records for auditing, with a side drawer that filters them.
 * settingDrawerData fills the drawer with an applicant-name field and a list of document types
 * taken from FINANCIAL_COST_TYPE_TEXT. btnSure copies the confirmed drawer items into four fields,
 * and getArrayMap adds those fields to the map from getLimitOffsetArrayMap. A filter therefore
 * only reaches requests built after btnSure has stored it.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oam.audit.adapter.AuditFinancialCostAdapter
import com.melleria.interior.mvvm.oam.audit.base.OAAuditListBaseActivity
import com.melleria.interior.util.OfficeAutomationAuditFiltrate

/**
 * des:OA-费用报销
 */
class AuditFinancialCostListActivity :
    OAAuditListBaseActivity() {
    private var mInputText: String = ""
    private var mStartTime: String = ""
    private var mEndTime: String = ""
    // "-100" means all kinds, no filter
    private var mKind: String = "-100"
    private val mAdapter = AuditFinancialCostAdapter(this)

    override fun getTitleText(): String = "费用报销"

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // All filters are cleared first, so a value removed in the drawer does not carry over from
        // the previous confirmation. If several items of one type are confirmed, the last one
        // wins.
        mInputText = ""
        mStartTime = ""
        mEndTime = ""
        mKind = "-100"
        for (item in sureItems) {
            when (item) {
                is DrawerEditBean -> mInputText = item.content
                is DrawerDateChooseBean -> {
                    mStartTime = item.startDate
                    mEndTime = item.endDate
                }
                is DrawerContentBean -> {
                    mKind = item.id
                }
            }
        }
    }

    override fun getArrayMap(): ArrayMap<String, Any> {
        val arrayMap = getLimitOffsetArrayMap()
        arrayMap["dataType"] = "1"
        arrayMap["applicant"] = mInputText
        arrayMap["startTime"] = mStartTime
        arrayMap["endTime"] = mEndTime
        // The "-100" all-kinds value leaves the kind key out entirely, while applicant, startTime
        // and endTime are always sent. With no drawer choice, the map holds dataType "1" and empty
        // applicant, startTime and endTime, plus whatever getLimitOffsetArrayMap put in.
        if (mKind != "-100") {
            arrayMap["kind"] = mKind
        }
        return arrayMap
    }

    override fun settingDrawerData() {
        initializeDrawerData {
            it.add(DrawerTitleBean(1, "申请人姓名", isCanClick = false))
            it.add(DrawerEditBean(1, "", "请输入申请人姓名"))
            it.add(DrawerTitleBean(3, "单据类型", isCanClick = false))
            // The type list is given "-100", the same value mKind holds when no kind filter
            // applies.
            drawerContentList(
                it, 3, OfficeAutomationAuditFiltrate.FINANCIAL_COST_TYPE_TEXT,
                "-100"
            )
        }
    }

}
