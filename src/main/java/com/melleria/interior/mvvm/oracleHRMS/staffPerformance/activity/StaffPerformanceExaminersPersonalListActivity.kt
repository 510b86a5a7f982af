/*
 * Lists the performance detail entries of one review receipt, using the list-and-filter-drawer
 * screen from RecyclerDrawerActivity. The receipt id, status and title arrive as intent extras.
 * initData copies them into fields before the base setup runs. The drawer offers a single
 * employee-name field. btnSure copies the confirmed name into mUserName, and loadData sends it to
 * the view model together with the id and status. Results reach showList or showError through the
 * observer registered in addSubscriptions.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity

import android.content.Intent
import android.os.Bundle
import androidx.collection.arrayMapOf
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.putPairs
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.mvvm.common.activity.RecyclerDrawerActivity
import com.melleria.interior.mvvm.common.bean.DrawerEditBean
import com.melleria.interior.mvvm.common.bean.DrawerTitleBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceExaminersPersonalBean
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.adapter.StaffPerformanceExaminersPersonalListAdapter
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel.StaffPerformanceExaminersPersonalListViewModel

/**
 * 团队绩效明细界面
 */
class StaffPerformanceExaminersPersonalListActivity : RecyclerDrawerActivity<StaffPerformanceExaminersPersonalListViewModel>() {

    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        private const val INTENT_RECEIPTS_STATUS = "receiptsStatus"
        private const val INTENT_RECEIPTS_TITLE = "receiptsTitle"

        /**
         * All arguments may be null. On the receiving side, a missing id or title becomes an empty
         * string and a missing status becomes "0".
         */
        fun newInstance(activity: FragmentActivity, receiptsId: String?, receiptsStatus: String?, receiptsTitle: String?): Intent {
            return Intent(activity, StaffPerformanceExaminersPersonalListActivity::class.java).also { intent ->
                intent.putPairs(INTENT_RECEIPTS_ID to receiptsId, INTENT_RECEIPTS_STATUS to receiptsStatus, INTENT_RECEIPTS_TITLE to receiptsTitle)
            }
        }
    }

    private val mAdapter = StaffPerformanceExaminersPersonalListAdapter(this)
    private var mReceiptsId = ""
    /**
     * The status defaults to "0" when the intent has no status extra.
     */
    private var mReceiptsStatus = "0"
    private var mReceiptsTitle = ""
    /**
     * Starts empty, so the first query is not filtered by name. After that it is set only by
     * btnSure.
     */
    private var mUserName = ""

    override fun getViewModel(): StaffPerformanceExaminersPersonalListViewModel = StaffPerformanceExaminersPersonalListViewModel()

    override fun addSubscriptions() {
        //获取团队绩效审核明细列表
        observeList(StaffPerformanceExaminersPersonalBean::class.java, success = { resources ->
            showList(resources.data)
        }, fail = { resources ->
            showError(resources.code, resources.msg)
        })
    }

    override fun getAdapter(): BaseAdapter = mAdapter

    /**
     * Builds the request from the current fields. An empty userName is still sent as a key.
     */
    override fun loadData() {
        val params = arrayMapOf<String, Any>().also { map ->
            map["userName"] = mUserName
            map["id"] = mReceiptsId
            map["status"] = mReceiptsStatus
        }
        vm.getList(params)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        mReceiptsStatus = intent.getStringExtra(INTENT_RECEIPTS_STATUS) ?: "0"
        mReceiptsTitle = intent.getStringExtra(INTENT_RECEIPTS_TITLE) ?: ""
        super.initData(savedInstanceState)
        //初始化筛选器
        initializeDrawerData { mutableList ->
            mutableList.run {
                // The title and the edit field share group 1, which pairs the name label with its
                // input.
                add(DrawerTitleBean(1, "员工姓名", false, false))
                add(DrawerEditBean(1, "", "请输入"))
            }
        }
        //设置title显示
        settingTitleText(mReceiptsTitle)
    }

    override fun btnSure(sureItems: List<DisplayableItem>) {
        // Reset first, so confirming without an edit field clears any earlier filter. If several
        // edit fields were present, the last one would win.
        mUserName = ""
        sureItems.forEach { item ->
            if (item is DrawerEditBean) {
                mUserName = item.content
            }
        }
    }

    /**
     * Returns the empty string resource. The visible title comes from the receipt title passed to
     * the settingTitleText overload in initData.
     */
    override fun settingTitleText(): Int = R.string.string_empty
}
