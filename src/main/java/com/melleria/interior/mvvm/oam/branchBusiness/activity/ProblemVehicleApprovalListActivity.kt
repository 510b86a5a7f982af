/*
 * Shows a paged, filterable list of problem-vehicle approval records. A side drawer sets filters
 * for applicant name, car number, date range and status. btnSure copies the confirmed drawer items
 * into the private filter fields, and loadData turns those fields plus the paging limit and offset
 * into the query map for the view model's getList. Results arrive through the observers registered
 * in addSubscriptions, and row cancellations go to vm.cancel. An event-bus subscriber either
 * reloads the list from the first page or updates one loaded row by its id.
 */
package com.melleria.interior.mvvm.oam.branchBusiness.activity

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
import com.melleria.interior.mvvm.oam.branchBusiness.adapter.ProblemVehicleApprovalAdapter
import com.melleria.interior.mvvm.oam.branchBusiness.viewmodel.ProblemVehicleApprovalListViewModel
import com.melleria.interior.mvvm.oam.mode.recycle.ProblemVehicleApprovalBean
import com.melleria.interior.util.ProblemVehicleApprovalFiltrate

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class ProblemVehicleApprovalListActivity : RecyclerDrawerActivity<ProblemVehicleApprovalListViewModel>() {
     public companion object {
          fun newInstance(
             mActivity: FragmentActivity
         ): Intent {
             val intent = Intent(mActivity,ProblemVehicleApprovalListActivity::class.java)
             return intent
         }
     }

     override fun getViewModel(): ProblemVehicleApprovalListViewModel {
         return ProblemVehicleApprovalListViewModel()
     }
    /**
     * These text filters are always put into the query map by loadData, even when empty, unlike
     * the status filter.
     */
    private var mApplicantName = ""
    private var mCarNo = ""
    private var mStartTime = ""
    private var mEndTime = ""
    // "-100" means no status filter
    private var mStatus = "-100"

    override fun isShowPlus(): Boolean {
        return true
    }

    override fun settingTitleText(): Int {
        return R.string.string_problem_vehicle_approval
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // Each DrawerTitleBean is followed by its input with the same type number. btnSure later
        // tells the two DrawerEditBean inputs apart by type 1 and type 2.
        initializeDrawerData {
            it.add(
                DrawerTitleBean(
                    type = 1,
                    title = getString(R.string.string_applicant_name),
                    false,
                    false
                )
            )
            it.add(
                DrawerEditBean(
                    type = 1,
                    "",
                    hint = getString(R.string.string_input_applicant_name)
                )
            )
            it.add(
                DrawerTitleBean(
                    type = 2,
                    title = getString(R.string.string_car_no),
                    false,
                    false
                )
            )
            it.add(
                DrawerEditBean(
                    type = 2,
                    "",
                    hint = getString(R.string.string_input_car_no)
                )
            )
            it.add(
                DrawerTitleBean(
                    type = 3,
                    title = "申请时间",
                    false,
                    false
                )
            )
            it.add(
                DrawerDateChooseBean(
                    type = 3,
                    "",
                    ""
                )
            )
            it.add(
                DrawerTitleBean(
                    type = 4,
                    title = "状态"
                )
            )
            // The status options come from STATUS_TEXT under group 4, and "-100" is passed as the
            // value that matches the no-filter default in mStatus.
            drawerContentList(
                it,
                4,
                ProblemVehicleApprovalFiltrate.STATUS_TEXT,
                "-100"
            )
        }
    }

    override fun addSubscriptions() {
        observeList(ProblemVehicleApprovalBean::class.java, success = {
            showList(it.data)
        }, fail = {
            showError(it.msg)
        })
        // This String observer handles the cancel request. Its data is taken as the cancelled
        // record's id, and changeStatus sets that row's status to "0". The loading dialog is
        // dismissed on both success and failure.
        observe(String::class.java, success = {
            show("已作废")
            it.data?.apply {
                changeStatus(
                    this,
                    "0"
                )
            }
            dissLoadingDialog()
        }, fail = {
            it.msg?.apply(::show)
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("作废中")
        })
    }

    override fun getAdapter(): BaseAdapter  = mAdapter
    /**
     * The callback receives a position in contentItems. A record with a null id is sent to cancel
     * as an empty string.
     */
    private val mAdapter = ProblemVehicleApprovalAdapter(this){
        val bean = contentItems[it] as ProblemVehicleApprovalBean
        vm.cancel(bean.id?:"")
    }

    /**
     * For example, with mCarNo = "A1" and mStatus = "-100", the map holds applicant, carNo,
     * startTime, endTime, limit and offset, but no status key.
     */
    override fun loadData() = vm.getList(ArrayMap<String, Any>().also {
        it["applicant"] = mApplicantName
        it["carNo"] = mCarNo
        it["startTime"] = mStartTime
        it["endTime"] = mEndTime
        if (mStatus != "-100") {
            it["status"] = mStatus
        }
        it["limit"] = getLimit()
        it["offset"] = getOffset()
    })

    /**
     * Every filter is reset first, so a filter whose item is missing from sureItems falls back to
     * empty or "-100". If several DrawerContentBean items are present, the last one's id becomes
     * the status.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mApplicantName = ""
        mCarNo = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        sureItems.forEach {
            when (it) {
                is DrawerContentBean -> {
                    mStatus = it.id
                }
                is DrawerEditBean -> {
                    when (it.type) {
                        1 -> {
                            mApplicantName = it.content
                        }
                        2 -> {
                            mCarNo = it.content
                        }
                    }
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
            }
        }
    }

    override fun onPlusClick() {
        launchActivity(ProblemVehicleApprovalActivity.newInstance(this))
    }

    @Subscriber(
        mode = ThreadMode.MAIN,
        tag = "oaManagerReceiptsApplicant"
    )
    /**
     * A null or blank id resets paging, shows the loading state and reloads the whole list. Any
     * other id only sets the matching loaded row to status "1", with no new list request.
     */
    fun reloadData(id: String?) {
        if (id == null || id.isBlank()) {
            resetOffset()
            showStatusLoading()
            loadData()
        } else {
            changeStatus(
                id,
                "1"
            )
        }
    }

    /**
     * Every loaded item is cast to ProblemVehicleApprovalBean, so contentItems must hold only that
     * type. initData is rerun after the status change. Only the last matching index is refreshed,
     * and nothing is notified when no id matches.
     */
    private fun changeStatus(id: String, status: String) {
        var position = -1
        contentItems.forEachIndexed { index, displayableItem ->
            (displayableItem as ProblemVehicleApprovalBean).let {
                if (it.id == id) {
                    it.status = status
                    it.initData()
                    position = index
                }
            }
        }
        if (position >= 0 && position < contentItems.size) {
            mAdapter.notifyItemChanged(position)
        }
    }
}
