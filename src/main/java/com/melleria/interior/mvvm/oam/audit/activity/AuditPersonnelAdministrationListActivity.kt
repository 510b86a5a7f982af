/*
 * Lists personnel-administration audit items and offers a filter drawer. settingDrawerData builds
 * the drawer with an applicant field, a date range and a document-type choice. When the user
 * confirms, btnSure copies the chosen values into the filter fields. getArrayMap then turns those
 * fields, plus the limit and offset, into the request parameters. getAdapter and settingTitleText
 * supply the list adapter and the title.
 */
package com.melleria.interior.mvvm.oam.audit.activity

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oam.audit.adapter.AuditPersonnelAdministrationAdapter
import com.melleria.interior.mvvm.oam.audit.base.OAAuditListBaseActivity
import com.melleria.interior.util.OfficeAutomationAuditFiltrate

class AuditPersonnelAdministrationListActivity : OAAuditListBaseActivity() {
    private var mAdapter = AuditPersonnelAdministrationAdapter(this)
    /**
     * "-100" marks that no document type is chosen, and getArrayMap sends it as an empty kind.
     */
    private var mKind = "-100"

    private var mInputText = ""
    private var mStartTime = ""
    private var mEndTime = ""

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun getArrayMap(): ArrayMap<String, Any> {
        return getLimitOffsetArrayMap().apply {
            // dataType is always "2" for this list.
            put("dataType", "2")
            put("kind", if (mKind == "-100") "" else mKind)
            put("applicant", mInputText)
            put("startTime", mStartTime)
            put("endTime", mEndTime)
        }
    }

    /**
     * Every filter is reset first, so a drawer item the user left out clears its old value instead
     * of keeping it.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mInputText = ""
        mStartTime = ""
        mEndTime = ""
        mKind = "-100"

        // If several items of the same class arrive, the last one wins. Items of any other class
        // are ignored.
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> mInputText = it.content
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> mKind = it.id
            }
        }
    }

    override fun settingDrawerData() {
        initializeDrawerData { strings ->
            strings.add(DrawerTitleBean(1, "申请人", isCanClick = false))
            strings.add(DrawerEditBean(1, "", "请输入申请人姓名"))

            strings.add(DrawerTitleBean(2, "申请时间", isCanClick = false))
            strings.add(DrawerDateChooseBean(2, "", ""))

            strings.add(DrawerTitleBean(3, "单据类型"))
            drawerContentList(strings,
                3,
                OfficeAutomationAuditFiltrate.PERSONNEL_ADMINISTRATION_TYPE_TEXT,
                mKind
            )
        }
    }

    override fun settingTitleText(): Int = R.string.string_personnel_administration

}
