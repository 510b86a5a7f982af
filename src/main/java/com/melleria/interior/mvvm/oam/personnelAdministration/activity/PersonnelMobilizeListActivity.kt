/*
 * Shows a paged, filterable list of personnel transfer applications, with a side drawer for
 * filters. Unlike the "Other" list, all drawer sections, including status, are built up front from
 * a static table. `btnSure` stores the chosen filters, and `loadData` sends them along with
 * explicit limit and offset values. Voiding a row, or receiving a tag event with an id, updates
 * that row's status in place through `changeStatus` instead of reloading. A tag event with no id
 * reloads the list from the first page.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.activity

import android.content.Intent
import android.os.Bundle

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oam.mode.recycle.PersonnelMobilizeBean
import com.melleria.interior.mvvm.oam.personnelAdministration.adapter.PersonnelMobilizeAdapter
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.PersonnelMobilizeListViewModel
import com.melleria.interior.util.PersonnelMobilizeApplicantFiltrate

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 *  人员调动申请单列表页面
 */
class PersonnelMobilizeListActivity : RecyclerDrawerActivity<PersonnelMobilizeListViewModel>() {

    companion object {
        fun newInstance(mActivity: FragmentActivity) =
            Intent(mActivity, PersonnelMobilizeListActivity::class.java)
    }

    private var mTransferName: String = ""
    private var mStartTime: String = ""
    private var mEndTime: String = ""
    private var mStatus: String = "-100"//初始值-100，代表全部
    /**
     * Tapping the row action calls `vm.cancel` right away, with no confirmation step. A null id is
     * sent as an empty string.
     */
    private var mAdapter: PersonnelMobilizeAdapter =
        PersonnelMobilizeAdapter(this) { position ->
            val bean = contentItems[position] as PersonnelMobilizeBean
            vm.cancel(bean.id ?: "")
        }

    override fun getAdapter(): BaseAdapter = mAdapter
    override fun getViewModel(): PersonnelMobilizeListViewModel = PersonnelMobilizeListViewModel()
    override fun isShowPlus(): Boolean = true
    override fun settingTitleText(): Int = R.string.string_personnel_mobilize_applicant

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Groups 1 to 3 are the transfer-person text field, the date range and the status choices.
        // Status is passed `-100` as its default id, which matches the `mStatus` sentinel.
        super.initializeDrawerData { list ->
            list.add(DrawerTitleBean(1, "调动人", false, false))
            list.add(DrawerEditBean(1, "", "请输入"))
            list.add(DrawerTitleBean(2, "申请时间", false, false))
            list.add(DrawerDateChooseBean(2, "", ""))
            list.add(DrawerTitleBean(3, "状态"))
            drawerContentList(list, 3, PersonnelMobilizeApplicantFiltrate.STATUS_TEXT, "-100")
        }
    }

    override fun addSubscriptions() {
        observeList(PersonnelMobilizeBean::class.java, success =
        { showList(it.data) },
            fail = { showError(it.msg) }
        )
        // On success, `it.data` is taken as the voided row's id, and that row is set to status
        // `"0"` in place.
        observe(
            String::class.java,
            success = {
                show("作废成功")
                it.data?.let { data -> changeStatus(data, "0") }
                dissLoadingDialog()
            },
            fail = {
                it.msg?.let { show(it) }
                dissLoadingDialog()
            },
            loading = { showLoadingDialog("正在作废") })
    }


    override fun loadData() {
        // The map is built fresh on each load, with `limit` and `offset` added explicitly.
        // `status` is left out while the sentinel `-100` is selected.
        val map = ArrayMap<String, Any>().apply {
            put("transfer", mTransferName)
            if (mStatus != "-100")
                put("status", mStatus)
            put("limit", limit)
            put("offset", offset)
            put("startTime", mStartTime)
            put("endTime", mEndTime)
        }
        vm.getList(map)
    }

    /**
     * All filters are reset before reading `sureItems`, so any section not present keeps its
     * default value.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mTransferName = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> {
                    mTransferName = it.content
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    mStatus = it.id
                }
            }
        }
    }

    override fun onPlusClick() {
        launchActivity(
            PersonnelMobilizeActivity.newInstance(
                this@PersonnelMobilizeListActivity
            )
        )
    }


    @Subscriber(tag = "oaManagerReceiptsApplicant", mode = ThreadMode.MAIN)
    fun reloadData(id: String?) {
        // A null or blank id means reload everything from the first page. Any other id only marks
        // that row as status `"1"`.
        if (id.isNullOrBlank()) {
            resetOffset()
            showStatusLoading()
            loadData()
        } else {
            changeStatus(id, "1")
        }
    }

    /**
     * Every item is cast to `PersonnelMobilizeBean`. Each item whose id matches has its status set
     * and `initData` re-run, and the index of the last match is kept.
     */
    private fun changeStatus(id: String, status: String) {
        var index = -1
        contentItems.forEachIndexed { i, item ->
            item as PersonnelMobilizeBean
            if (item.id == id) {
                item.status = status
                item.initData()
                index = i
            }
        }
        // If no row matched, `index` stays -1 and no adapter update is sent.
        if (index in 0 until contentItems.size) {
            mAdapter.notifyItemChanged(index)
        }
    }

}
