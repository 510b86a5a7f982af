/*
 * Shows a paged list of complaints awaiting audit, with a side drawer of filters. When the user
 * confirms the drawer, btnSure copies the chosen items into the filter fields. loadData then reads
 * those fields into a query map for the view model. Results come back through observeList. An
 * event-bus message tagged "complainRefresh" restarts paging from the first page with the current
 * filters.
 */
package com.melleria.interior.mvvm.complaint.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mode.bean.recycle.ComplaintAuditBean
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerContentBean
import com.melleria.interior.mvvm.common.bean.DrawerDateChooseBean
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.complaint.adapter.ComplaintAuditAdapter
import com.melleria.interior.mvvm.complaint.viewmodel.AuditComplaintListViewModel
import com.melleria.interior.util.ComplaintFiltrate
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AuditComplaintListActivity : RecyclerDrawerActivity<AuditComplaintListViewModel>() {

    /**
     * This single adapter instance is created when the activity is constructed, and getAdapter
     * hands it to the base class.
     */
    private var mAuditAdapter = ComplaintAuditAdapter(this)

    companion object {

        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, AuditComplaintListActivity::class.java)
        }
    }

    override fun getViewModel(): AuditComplaintListViewModel {
        return AuditComplaintListViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        settingDrawerData()
    }

    /**
     * Results are matched by ComplaintAuditBean type. A success passes the list data to showList,
     * and a failure shows the error message.
     */
    override fun addSubscriptions() {
        observeList(ComplaintAuditBean::class.java,
            success = { showList(it.data) }, fail = { showError(it.msg) })
    }

    override fun getAdapter(): BaseAdapter {
        return mAuditAdapter
    }

    /**
     * An empty string here means no filter for name or date. The three choice filters below use
     * ComplaintFiltrate.TOTAL for "all".
     */
    private var mCreateName: String = ""      // 申请人
    private var mStartTime: String = ""      // 起始时间
    private var mEndTime: String = ""      // 终止时间
    private var mLevel:String = ComplaintFiltrate.TOTAL       // 投诉等级
    private var mTsKind:String = ComplaintFiltrate.TOTAL       // 投诉来源
    private var mStatus:String = ComplaintFiltrate.TOTAL       // 处理情况

    /**
     * Builds the query map from the filter fields. Each TOTAL is sent as an empty string, so with
     * every filter at its default, all six filter keys are empty. A drawer id is sent unchanged.
     */
    override fun loadData() {
        val map = ArrayMap<String, Any>()
        map["createName"] = mCreateName
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        map["level"] = if (mLevel == ComplaintFiltrate.TOTAL) "" else mLevel
        map["status"] = if (mStatus == ComplaintFiltrate.TOTAL) "" else mStatus
        map["tsKind"] = if (mTsKind == ComplaintFiltrate.TOTAL) "" else mTsKind
        // limit and offset come from the base paging class, and refreshList resets offset before
        // reloading.
        map["limit"] = limit
        map["offset"] = offset
        vm.getList(map)
    }

    override fun settingTitleText(): Int = R.string.string_complain_list

    /**
     * Clears every filter first, so any filter with no item in sureItems falls back to "all". If
     * two items of the same kind appear, the later one wins.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mCreateName = "" // 申请人
        mStartTime = "" // 起始时间
        mEndTime = "" // 终止时间
        mLevel = ComplaintFiltrate.TOTAL // 投诉等级
        mStatus = ComplaintFiltrate.TOTAL // 处理情况
        mTsKind = ComplaintFiltrate.TOTAL // 投诉来源

        sureItems.forEach {
            when (it) {
                is DrawerEditBean -> mCreateName = it.content
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    // 3: 处理情况, 4: 投诉来源, 5: 投诉等级
                    when (it.type) {
                        3 -> mStatus = it.id
                        4 -> mTsKind = it.id
                        5 -> mLevel = it.id
                    }
                }
            }
        }
    }

    private fun settingDrawerData() {
        // Each title and its input share a group id from 1 to 5. btnSure tells the choice groups
        // apart only by the ids 3, 4 and 5.
        initializeDrawerData { list ->
            list.add(
                DrawerTitleBean(
                    1,
                    getString(R.string.string_applicant_name),
                    isCanClick = false
                )
            )
            list.add(
                DrawerEditBean(
                    1,
                    content = "",
                    hint = getString(R.string.string_input_applicant_name)
                )
            )
            list.add(
                DrawerTitleBean(
                    2,
                    "申请日期",
                    isCanClick = false
                )
            )
            list.add(
                DrawerDateChooseBean(
                    2,
                    startDate = "",
                    endDate = ""
                )
            )

            list.add(
                DrawerTitleBean(
                    3,
                    "处理情况"
                )
            )
            // TOTAL is passed as the default choice, which is the same value that btnSure resets
            // to and that loadData sends as an empty string.
            drawerContentList(
                list,
                3,
                ComplaintFiltrate.STATUS_FILTRATE,
                ComplaintFiltrate.TOTAL
            )

            list.add(
                DrawerTitleBean(
                    4,
                    "投诉来源"
                )
            )
            drawerContentList(
                list,
                4,
                ComplaintFiltrate.SOURCE_FILTRATE,
                ComplaintFiltrate.TOTAL
            )

            list.add(
                DrawerTitleBean(
                    5,
                    "投诉等级"
                )
            )
            drawerContentList(
                list,
                5,
                ComplaintFiltrate.LEVEL_FILTRATE,
                ComplaintFiltrate.TOTAL
            )
        }
    }

    /**
     * Runs on the main thread whenever a "complainRefresh" event is posted. It shows the loading
     * state and resets paging, then reloads with the filters already in place.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "complainRefresh")
    fun refreshList(receiptsId: String) {
        showStatusLoading()
        resetOffset()
        loadData()
    }
}
