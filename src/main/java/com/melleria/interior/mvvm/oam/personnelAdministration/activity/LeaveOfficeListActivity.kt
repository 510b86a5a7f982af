/*
 * Shows a paged list of leave-office applications, with a filter drawer for applicant, application
 * date range and status, and lets a row be voided. Confirming the drawer copies the chosen values
 * into the filter fields. loadData turns those fields into a query map for the view model. List
 * results and void results come back through the two observers set in addSubscriptions. A void
 * result or an event that carries an id updates the matching row in place, while an event with a
 * blank id resets paging and reloads.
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
import com.melleria.interior.mvvm.oam.mode.recycle.LeaveOfficeBean
import com.melleria.interior.mvvm.oam.personnelAdministration.adapter.LeaveOfficeAdapter
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.LeaveOfficeListViewModel
import com.melleria.interior.util.LeaveOfficeApplicantFiltrate

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 *@describe 离职申请人列表
 */
class LeaveOfficeListActivity : RecyclerDrawerActivity<LeaveOfficeListViewModel>() {

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent = Intent(mActivity, LeaveOfficeListActivity::class.java)
    }

    private var mApplicant = ""
    private var mStartTime = ""
    private var mEndTime = ""
    /**
     * "-100" means no status filter: loadData leaves the status key out for it, and the drawer
     * preselects it.
     */
    private var mStatus = "-100"

    /**
     * The adapter reports a position; the item at that position in contentItems is cast to
     * LeaveOfficeBean and its id is sent to be voided, with a null id sent as an empty string.
     */
    private val mAdapter = LeaveOfficeAdapter(this) { position ->
        val item = contentItems[position] as LeaveOfficeBean
        vm.cancel(item.id ?: "")
    }

    override fun getViewModel(): LeaveOfficeListViewModel {
        return LeaveOfficeListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        // The first number on each drawer item ties a title to its input: 1 for applicant, 2 for
        // date range, 3 for status.
        initializeDrawerData { items ->
            items.add(DrawerTitleBean(1, "申请人", false, false, 0))
            items.add(DrawerEditBean(1, "", "请输入"))

            items.add(DrawerTitleBean(2, "申请时间", false, false, 0))
            items.add(DrawerDateChooseBean(2, "", ""))

            items.add(DrawerTitleBean(3, "状态"))
            drawerContentList(
                items,
                3, LeaveOfficeApplicantFiltrate.STATUS_TEXT, "-100"
            )
        }
    }

    override fun addSubscriptions() {

        observeList(LeaveOfficeBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.msg)
        })

        // On a void success the returned id's row is set to status "0" locally, so the list is not
        // reloaded.
        observe(String::class.java, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在作废")
        }, success = {
            show("作废成功")
            it.data?.let { id -> changeStatus(id, "0") }
            dissLoadingDialog()
        })
    }

    override fun getAdapter(): BaseAdapter {
        return mAdapter
    }

    override fun loadData() {
        val map = ArrayMap<String, Any>()
        map["applicant"] = mApplicant
        if (mStatus != "-100") map["status"] = mStatus
        map["limit"] = limit
        map["offset"] = offset
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        vm.getList(map)
    }

    /**
     * All filters are cleared before reading the drawer, so a group the drawer does not return
     * falls back to no filter; if several items share a type, the last one wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mApplicant = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> mApplicant = it.content
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> mStatus = it.id
            }
        }
    }

    override fun onPlusClick() {
        launchActivity(LeaveOfficeActivity.newInstance(this))
    }

    override fun isShowPlus(): Boolean {
        return true
    }

    override fun settingTitleText(): Int {
        return R.string.string_leave_office_applicant
    }

    @Subscriber(tag = "oaManagerReceiptsApplicant", mode = ThreadMode.MAIN)
    fun reloadData(id: String?) {
        // A blank or null id triggers a reload from the first page; any other id only marks that
        // row as status "1".
        if (id.isNullOrBlank()) {
            resetOffset()
            showStatusLoading()
            loadData()
        } else {
            changeStatus(id, "1")
        }
    }

    /** 本地更新列表项提交状态 **/
    private fun changeStatus(id: String?, status: String) {
        // i keeps the index of the last matching row and stays -1 when no id matches, which the
        // range check below turns into no notification.
        var i = -1
        contentItems.forEachIndexed { index, displayableItem ->
            val item = displayableItem as LeaveOfficeBean
            if (item.id == id) {
                item.status = status
                item.initData()
                i = index
            }
        }
        if (i in 0 until contentItems.size) {
            mAdapter.notifyItemChanged(i)
        }
    }

}
