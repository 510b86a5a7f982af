/*
 * Shows leave records in a paged list that can be filtered from a drawer, and lets a row be voided
 * or a new record be started. btnSure copies the drawer's confirmed items into the filter fields.
 * loadData turns those fields and the paging values into the request map sent to the view model's
 * getList. The observers registered in addSubscriptions show the returned rows or handle a void
 * result. An event-bus message either updates one row in place or resets paging and reloads.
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
import com.melleria.interior.mvvm.oam.mode.recycle.LeaveBean
import com.melleria.interior.mvvm.oam.personnelAdministration.adapter.LeaveAdapter
import com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel.LeaveListViewModel
import com.melleria.interior.util.LeaveApplicantFiltrate

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class LeaveListActivity : RecyclerDrawerActivity<LeaveListViewModel>() {

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, LeaveListActivity::class.java)
        }
    }

    /**
     * The callback gets a row position, casts that content item to LeaveBean and asks the view
     * model to void it, sending an empty string when the id is null.
     */
    private var mAdapter = LeaveAdapter(this) {
        vm.cancel((contentItems[it] as LeaveBean).id ?: "")
    }

    override fun getViewModel(): LeaveListViewModel = LeaveListViewModel()

    override fun getAdapter(): BaseAdapter = mAdapter

    private var mApplicant = ""
    private var mStartTime = ""
    private var mEndTime = ""
    // "-100" means no filter on type / status
    private var mType = "-100"
    private var mStatus = "-100"

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The section numbers 1 to 4 link each title to its rows; btnSure relies on 3 and 4 to
        // tell type rows from status rows.
        initializeDrawerData {
            it += DrawerTitleBean(1, "申请人", false, false)
            it += DrawerEditBean(1, "", "请输入")
            it += DrawerTitleBean(2, "申请时间", false, false)
            it += DrawerDateChooseBean(2, "", "")
            it += DrawerTitleBean(3, "类型")
            // "-100" is passed as the default id, the same value loadData treats as no filter.
            drawerContentList(it, 3, LeaveApplicantFiltrate.TYPE_TEXT, "-100")
            it += DrawerTitleBean(4, "状态")
            drawerContentList(it, 4, LeaveApplicantFiltrate.STATUS_TEXT, "-100")
        }
    }

    override fun addSubscriptions() {

        observeList(LeaveBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.msg)
        })

        // Success data is the voided record's id; only that row is set to status "0" locally, with
        // no reload.
        observe(String::class.java, success = {
            show("作废成功")
            it.data?.let {
                changeStatus(it, "0")
            }
            dissLoadingDialog()
        }, fail = {
            it.msg?.let {
                show(it)
            }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在作废")
        })

    }

    override fun loadData() {
        // applicant, startTime and endTime are always sent, as empty strings when unset; billType
        // and status are added only when they are not "-100". For example, mType "2" with mStatus
        // "-100" sends billType "2" and no status key.
        val params = ArrayMap<String, Any>()
        params["applicant"] = mApplicant
        if (mType != "-100") {
            params["billType"] = mType
        }
        if (mStatus != "-100") {
            params["status"] = mStatus
        }
        params["limit"] = limit
        params["offset"] = offset
        params["startTime"] = mStartTime
        params["endTime"] = mEndTime
        vm.getList(params)
    }

    override fun onPlusClick() {
        launchActivity(LeaveActivity.newInstance(this))
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Resetting first means a filter missing from the confirmed items falls back to no filter
        // instead of keeping its earlier value.
        mApplicant = ""
        mStartTime = ""
        mEndTime = ""
        mType = "-100"
        mStatus = "-100"
        sureItems.forEach {
            if (it is DrawerEditBean) {
                mApplicant = it.content
            } else if (it is DrawerDateChooseBean) {
                mStartTime = it.startDate
                mEndTime = it.endDate
            } else if (it is DrawerContentBean) {
                // Only content rows from sections 3 and 4 set a filter; if several arrive for one
                // section, the last one wins.
                when (it.type) {
                    3 -> mType = it.id
                    4 -> mStatus = it.id
                }
            }
        }
    }

    override fun isShowPlus(): Boolean = true

    override fun settingTitleText(): Int {
        return R.string.string_leave_receipts
    }

    @Subscriber(tag = "oaManagerReceiptsApplicant", mode = ThreadMode.MAIN)
    fun reloadData(id: String?) {
        // A non-blank id marks that row as status "1"; a null or blank id reloads the list from
        // the first page.
        if (!id.isNullOrBlank()) {
            changeStatus(id, "1")
        } else {
            resetOffset()
            showStatusLoading()
            loadData()
        }
    }

    private fun changeStatus(id: String, status: String) {
        var index = -1
        var currentIndex = 0
        // Every row with a matching id gets the new status and has initData rerun. index holds the
        // last match's position and stays -1 when nothing matches, in which case no row is
        // notified.
        contentItems.forEach {
            val bean = it as LeaveBean
            if (bean.id == id) {
                bean.status = status
                bean.initData()
                index = currentIndex
            }
            currentIndex++
        }
        if (index in 0 until contentItems.size) {
            mAdapter.notifyItemChanged(index)
        }
    }

}
