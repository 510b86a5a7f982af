/*
 * Shows the team performance review records as pages in a ViewPager, one record per page. initData
 * sets up the toolbar, gives the adapter the shared mItems list, attaches the adapter and starts
 * the first load. loadData shows the loading state and asks the view model for the list. The
 * result arrives through the observer registered in addSubscriptions. That observer refills
 * mItems, refreshes the adapter and switches the status view between content, empty and error. The
 * retry button and a repeated login both call loadData again.
 */
package com.melleria.interior.mvvm.oracleHRMS.staffPerformance.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityStaffPerformanceExaminersListBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceExaminersBean
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.adapter.StaffPerformanceExaminersListAdapter
import com.melleria.interior.mvvm.oracleHRMS.staffPerformance.viewModel.StaffPerformanceExaminersListViewModel

/**
 * 团队绩效审核界面
 */
class StaffPerformanceExaminersListActivity : InteriorActivity<StaffPerformanceExaminersListViewModel, ActivityStaffPerformanceExaminersListBinding>() {

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity, StaffPerformanceExaminersListActivity::class.java)
        }
    }

    private val mItems = arrayListOf<DisplayableItem>()

    /**
     * The adapter reports a page position and an action code. Code 5 moves to the next page and
     * code 3 to the previous one. Any other code is ignored.
     */
    private var mAdapter = StaffPerformanceExaminersListAdapter(this) { position, type ->
        when (type) {
            5 -> {     //下一个
                // Clamps the next page to the last index. With 4 items, position 2 goes to 3, and
                // position 3 stays at 3.
                val nextPosition = if (position + 1 >= mItems.size - 1) mItems.size - 1 else position + 1
                binding.viewPager.currentItem = nextPosition
            }
            3 -> { //上一个
                // Clamps at the first page. Position 0 stays at 0, and position 2 goes to 1.
                val lastPosition = if (position - 1 <= 0) 0 else position - 1
                binding.viewPager.currentItem = lastPosition
            }
        }
    }

    override fun getViewBinding(): ActivityStaffPerformanceExaminersListBinding = ActivityStaffPerformanceExaminersListBinding.inflate(layoutInflater)

    override fun getViewModel(): StaffPerformanceExaminersListViewModel = StaffPerformanceExaminersListViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        binding.interiorToolBar.run {
            setBackgroundResource(R.color.color_FF9900)
            setTitleText("团队绩效")
            setTitleTextColor(R.color.color_ffffff)
            setBackIcon(R.drawable.icon_arrow_left_white)
            setOnBackClick { killMyself() }
        }
        mItems.run {
            clear()
            // The list given to the adapter here is the same list that the success handler clears
            // and refills before it calls notifyDataSetChanged.
            mAdapter.setItems(this)
        }
        binding.viewPager.adapter = mAdapter
        binding.statusView.setOnRetryClickListener { loadData() }
        loadData()
    }

    private fun loadData() {
        binding.statusView.showLoading()
        vm.getList()
    }

    override fun addSubscriptions() {
        //团队绩效审核列表
        observeList(StaffPerformanceExaminersBean::class.java, success = { resources ->
            if (!resources.data.isNullOrEmpty()) {
                // Clears the list before adding, so a reload replaces the old pages instead of
                // appending to them.
                mItems.clear()
                resources.data?.let { mItems.addAll(it) }
                mAdapter.notifyDataSetChanged()
                // Jumps to the last page without animation. With 3 records the pager opens on
                // index 2.
                binding.viewPager.setCurrentItem(mItems.size - 1, false)
                binding.statusView.showContent()
            } else {
                binding.statusView.showEmpty("未获取到相关数据")
            }
        }, fail = { resources ->
            if (resources.code != 200) {
                binding.statusView.showError(resources.msg)
            } else {
                binding.statusView.showEmpty("未获取到相关数据")
            }
        })
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        loadData()
    }

    override fun isStatusBarDarkMode(): Boolean = true
}
