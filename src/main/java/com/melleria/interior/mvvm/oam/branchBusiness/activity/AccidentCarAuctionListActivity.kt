/*
 * Shows a paged list of accident car auction applications with a filter drawer and lets the user
 * cancel an entry. initData builds the drawer fields, and btnSure copies the confirmed drawer
 * values into the filter fields. loadData turns those fields into the query map for the view
 * model. addSubscriptions shows list results and handles cancel results. The event bus handler
 * either reloads the list or patches one item's status in place.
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
import com.melleria.interior.mvvm.oam.branchBusiness.adapter.AccidentCarAuctionAdapter
import com.melleria.interior.mvvm.oam.branchBusiness.viewmodel.AccidentCarAuctionListViewModel
import com.melleria.interior.mvvm.oam.mode.recycle.AccidentCarAuctionApplicantBean
import com.melleria.interior.util.AccidentCarAuctionApplicantFiltrate

import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AccidentCarAuctionListActivity : RecyclerDrawerActivity<AccidentCarAuctionListViewModel>() {

    companion object {
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, AccidentCarAuctionListActivity::class.java)
        }
    }

    /**
     * The four text filters are always put in the query, even when empty. btnSure resets all six
     * fields before reading the drawer.
     */
    private var mApplicantName: String = ""         // 申请人姓名
    private var mCarNo: String = ""                 // 车牌号
    private var mStartTime: String = ""             // 申请开始时间
    private var mEndTime: String = ""               // 申请结束时间
    private var mStatus: String = "-100"                 // 申请状态，-100 表示全部
    private var mType: String = "-100"                   // 申请类型，-100 表示全部

    override fun getViewModel(): AccidentCarAuctionListViewModel = AccidentCarAuctionListViewModel()

    /**
     * 设置查询参数
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The type numbers pair each title with its input. btnSure relies on them: edits of type 1
        // and 2 fill name and car number, and choices of type 4 and 5 fill type and status.
        initializeDrawerData { items ->
            // ********** 申请人姓名 ********** //
            items.add(
                DrawerTitleBean(
                    type = 1,
                    title = getString(R.string.string_applicant_name),
                    isCanClick = false
                )
            )
            items.add(
                DrawerEditBean(
                    1,
                    "",
                    getString(R.string.string_input_applicant_name)
                )
            )

            // ********** 车牌号 ********** //
            items.add(
                DrawerTitleBean(
                    type = 2,
                    title = getString(R.string.string_car_no),
                    isCanClick = false
                )
            )
            items.add(
                DrawerEditBean(
                    2,
                    "",
                    getString(R.string.string_input_car_no)
                )
            )

            // ********** 申请时间 ********** //
            items.add(
                DrawerTitleBean(
                    type = 3,
                    title = "申请时间",
                    isCanClick = false
                )
            )
            items.add(
                DrawerDateChooseBean(3, "", "")
            )
            // ********** 类型 ********** //
            items.add(
                DrawerTitleBean(
                    type = 4,
                    title = "类型"
                )
            )
            // The "-100" passed here is the same value that loadData treats as no type filter.
            drawerContentList(items, 4, AccidentCarAuctionApplicantFiltrate.CAR_TYPE_TEXT, "-100")
            // ********** 状态 ********** //
            items.add(
                DrawerTitleBean(
                    type = 5,
                    title = "状态"
                )
            )
            drawerContentList(items, 5, AccidentCarAuctionApplicantFiltrate.STATUS_TEXT, "-100")
        }
    }

    override fun addSubscriptions() {
        // A failure with no message shows an empty error string.
        observeList(AccidentCarAuctionApplicantBean::class.java, success = { showList(it.data) }, fail = { showError(it.msg ?: "") })
        // A String result is the id of the cancelled application. On success the item is marked
        // status "0" locally instead of reloading the page. The loading dialog is dismissed in
        // both branches.
        observe(String::class.java,
            success = {
                show("作废成功")
                it.data?.let {id-> changeStatus(id, "0") }
                dissLoadingDialog()
            },
            fail = {
                it.msg?.let { msg -> show(msg) }
                dissLoadingDialog()
            },
            loading = { showLoadingDialog("作废中") })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    override fun loadData() {
        // Example: mStatus "-100" and mType "2" give applicant, carNo, startTime, endTime, type
        // "2", offset and limit, with no status key.
        val map = ArrayMap<String, Any>()
        map["applicant"] = mApplicantName
        map["carNo"] = mCarNo
        map["startTime"] = mStartTime
        map["endTime"] = mEndTime
        if (mStatus!= "-100") map["status"] = mStatus
        if (mType!= "-100") map["type"] = mType
        map["offset"] = offset
        map["limit"] = limit
        vm.getList(map)
    }

    /**
     * Shown because isShowPlus returns true; opens the form for a new application.
     */
    override fun onPlusClick() {
        launchActivity(AccidentCarAuctionActivity.newInstance(this))
    }

    /**
     * The reset comes first, so a field missing from sureItems falls back to its default instead
     * of keeping the old value.
     */
    override fun btnSure(sureItems: List<DisplayableItem>) {
        mApplicantName = ""
        mCarNo = ""
        mStartTime = ""
        mEndTime = ""
        mStatus = "-100"
        mType = "-100"
        sureItems.forEach {
            when(it) {
                is DrawerEditBean -> {
                    if (it.type == 1) mApplicantName = it.content else if (it.type == 2) mCarNo = it.content
                }
                is DrawerDateChooseBean -> {
                    mStartTime = it.startDate
                    mEndTime = it.endDate
                }
                is DrawerContentBean -> {
                    // Choices of any other type are ignored. If two items share a type, the later
                    // one in sureItems wins.
                    if (it.type == 4) mType = it.id else if (it.type == 5) mStatus = it.id
                }
            }
        }
    }

    override fun isShowPlus(): Boolean = true

    // 点击作废当前申请
    private val mAdapter = AccidentCarAuctionAdapter(this) { itemIndex ->
        vm.cancel((contentItems[itemIndex] as AccidentCarAuctionApplicantBean).id ?: "")
    }

    /**
     * Runs on the main thread. A null or blank id reloads from the first page with the loading
     * state shown; any other id marks that item status "1" locally.
     */
    @Subscriber(tag = "oaManagerReceiptsApplicant", mode = ThreadMode.MAIN)
    fun reloadData(id: String?) {
        if (id.isNullOrBlank())  {
            resetOffset()
            showStatusLoading()
            loadData()
        } else {
            changeStatus(id, "1")
        }
    }

    /**
     * 改变本地数据状态
     */
    private fun changeStatus(id: String, status: String) {
        // If several items share the id, all are updated but only the last matching index is
        // refreshed. -1 means no match.
        var result = -1
        contentItems.forEachIndexed { index, any ->
            (any as AccidentCarAuctionApplicantBean).let {
                if (it.id == id) {
                    it.status = status
                    it.run {
                        // Inside run the receiver is the bean, so this calls the bean's initData,
                        // not the activity's, after its status changes.
                        initData()
                    }
                    result = index
                }
            }
        }

        // With no match, result stays -1 and nothing is refreshed.
        if (result >= 0 && result < contentItems.size) mAdapter.notifyItemChanged(result)
    }

    override fun settingTitleText() = R.string.string_accident_car_auction_applicant
}
