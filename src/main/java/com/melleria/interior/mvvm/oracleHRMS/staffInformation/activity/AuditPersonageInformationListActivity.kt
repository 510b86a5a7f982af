/*
 * Shows a paged list of staff information records for audit, filtered through a side drawer by
 * name, phone and marital status. initData builds the drawer rows, and btnSure copies the
 * confirmed drawer values into the three filter fields. loadData turns those fields plus the
 * paging values into a request map for vm.getList, and addSubscriptions shows each returned page.
 * A "receiptsChange" EventBus event restarts paging and reloads the list.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffInformation.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffInformationBean
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.adapter.AuditPersonageInformationListAdapter
import com.melleria.interior.mvvm.oracleHRMS.staffInformation.viewModel.AuditPersonageInformationListViewModel
import com.melleria.interior.util.StaffInformationFiltrate

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * @property mMaritalStatus       员工婚姻状态
 * @property mName                员工姓名
 * @property mPhone               员工电话
 */
class AuditPersonageInformationListActivity : RecyclerDrawerActivity<AuditPersonageInformationListViewModel>() {

    private var mAdapter = AuditPersonageInformationListAdapter(this)
    private var mName = ""
    private var mPhone = ""
    /**
     * TOTAL stands for no marital filter; while it holds, loadData leaves the "marriage" key out
     * of the request.
     */
    private var mMaritalStatus = StaffInformationFiltrate.TOTAL

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, AuditPersonageInformationListActivity::class.java)
        }
    }

    override fun settingTitleText() = R.string.string_staff_information_audit
    override fun getViewModel(): AuditPersonageInformationListViewModel =
        AuditPersonageInformationListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each title row and its input row share a type number (1 name, 2 phone, 3 marital
        // status); btnSure relies on 1 and 2 to tell the two edit rows apart.
        initializeDrawerData { mItems ->
            mItems.add(DrawerTitleBean(1, "员工姓名", false, false))
            mItems.add(DrawerEditBean(1, "", "请输入"))
            mItems.add(DrawerTitleBean(2, "电话", false, false))
            mItems.add(DrawerEditBean(2, "", "请输入"))
            mItems.add(DrawerTitleBean(3, "婚姻状态"))
            drawerContentList(
                mItems,
                3,
                StaffInformationFiltrate.MARITAL_STATUS_FILTRATE,
                StaffInformationFiltrate.TOTAL
            )
        }
    }

    override fun addSubscriptions() {
        observeList(
            StaffInformationBean::class.java,
            success = { showList(it.data) },
            fail = { showError(it.code, it.msg) }
        )
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        ArrayMap<String, Any>().also {
            // Name and mobile are always sent, even when empty, but marriage is sent only for a
            // real choice. With TOTAL the map holds four keys, and with any other status it holds
            // five.
            if (mMaritalStatus != StaffInformationFiltrate.TOTAL) {
                it["marriage"] = mMaritalStatus
            }
            it["name"] = mName
            it["mobile"] = mPhone
            it["pageSize"] = limit
            it["pageNum"] = offset
        }.run {
            vm.getList(this)
        }
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // The filters are reset first so that a value missing from sureItems falls back to its
        // default. For example, with no DrawerContentBean present the marital filter returns to
        // TOTAL and is dropped from the next request.
        mName = ""
        mPhone = ""
        mMaritalStatus = StaffInformationFiltrate.TOTAL
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    when (it.type) {
                        1 -> mName = it.content
                        2 -> mPhone = it.content
                    }
                }
                is DrawerContentBean -> mMaritalStatus = it.id
            }
        }
    }

    /**
     * ContractInformationActivity posts this tag after a successful submit, so the list picks up
     * the changed record.
     */
    @Subscriber(tag = "receiptsChange", mode = ThreadMode.MAIN)
    fun refreshData(tag: String) {
        // The offset is reset before loadData so that the reload requests the first page again
        // rather than the next one.
        resetOffset()
        showStatusLoading()
        loadData()
    }
}
