/*
 * Runs a home screen with two grids: common functions in four columns and indicator statistics in
 * two. Each grid is backed by a list of DisplayableItem that is given to its adapter once in
 * initData. After that, the show methods clear and refill the list and then notify the adapter.
 * The loading methods also ask the view model for data. The answers come back through the
 * observeList callbacks in addSubscriptions, which turn them into content or an error row.
 * Pull-to-refresh, adapter retries, onResume and the cockpitCommonFunctionRefresh bus event all
 * start this cycle again.
 */
package com.melleria.interior.mvvm.home.fragment

import android.os.Bundle
import android.view.ViewGroup
import com.scwang.smart.refresh.header.ClassicsHeader
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.bean.RecycleDelegateErrorBean
import com.melleria.basics.delegate.bean.RecycleDelegateLoadingBean
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.InteriorFragment
import com.melleria.interior.databinding.FragmentCockpitPageBinding
import com.melleria.interior.mode.bean.recycle.CockpitIndicatorStatisticsBean
import com.melleria.interior.mode.event.MainJumpTabEvent
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mode.userrights.UserRightBean
import com.melleria.interior.mvvm.basics.biddingCar.activity.BiddingCarListActivity
import com.melleria.interior.mvvm.home.adapter.CockpitCommonFunctionAdapter
import com.melleria.interior.mvvm.home.adapter.CockpitIndicatorStatisticsAdapter
import com.melleria.interior.mvvm.home.bean.HomeFunctionBean
import com.melleria.interior.mvvm.home.bean.HomeFunctionTitleBean
import com.melleria.interior.mvvm.home.viewmodel.CockpitPageViewModel
import com.melleria.interior.mvvm.scanning.activity.BarcodeScanningActivity
import com.melleria.interior.mvvm.todayTask.pending.activity.PendingTaskListActivity
import com.melleria.interior.util.postEventBus
import com.zx.zxutils.views.ZXStatusBarCompat
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode
import java.util.ArrayList
import java.util.Date
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 首页
 */
class CockpitPageFragment :
    InteriorFragment<CockpitPageViewModel, FragmentCockpitPageBinding>() {

    /**
     * Both adapters are created in initData, so every show method that notifies them needs
     * initData to have run first.
     */
    private lateinit var mAdapter: CockpitCommonFunctionAdapter
    private lateinit var mStatisticsAdapter: CockpitIndicatorStatisticsAdapter
    /**
     * Rebuilt in place by every show method rather than replaced, because this same list object is
     * the one handed to mAdapter.
     */
    private val mFunctionItems = ArrayList<DisplayableItem>()
    private val mStatisticsItems = ArrayList<DisplayableItem>()

    /**
     * Holds the rights from the latest successful response, and is emptied when the response comes
     * back with code 200 through the error path.
     */
    private val mUserRights = ArrayList<UserRightBean>()

    override fun getViewBinding(container: ViewGroup?): FragmentCockpitPageBinding {
        return FragmentCockpitPageBinding.inflate(layoutInflater, container, false)
    }

    override fun getViewModel(): CockpitPageViewModel = CockpitPageViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        getBinding()?.run {
            (homeLogo.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ZXStatusBarCompat.getStatusbarHeight()
            (smartRefreshLayout.refreshHeader as ClassicsHeader).setLastUpdateTime(Date())
            // The header is closed after 1000 ms no matter what, and both sections go back to
            // loading, which also refetches them.
            smartRefreshLayout.setOnRefreshListener {
                smartRefreshLayout.finishRefresh(1000)
                showFunctionLoading()
                showStatisticsLoading()
            }
            homeScanning.clickDelay { launchActivity(BarcodeScanningActivity.newInstance(requireActivity())) }
            // The lambda is the adapter's reload callback, so a retry shows loading again and
            // refetches.
            mAdapter = CockpitCommonFunctionAdapter(requireActivity()) { showFunctionLoading() }
            mAdapter.setItems(mFunctionItems)
            recyclerViewFunction.layoutManager = GridLayoutManager(requireContext(), 4)
            recyclerViewFunction.adapter = mAdapter

            // The first lambda passes a clicked position on to onStatisticsClick, and the second
            // one reloads the statistics.
            mStatisticsAdapter = CockpitIndicatorStatisticsAdapter(requireActivity(), { onStatisticsClick(it) }) { showStatisticsLoading() }
            mStatisticsAdapter.setItems(mStatisticsItems)
            recyclerViewIndicator.layoutManager = GridLayoutManager(requireContext(), 2)
            recyclerViewIndicator.adapter = mStatisticsAdapter

            showFunctionLoading()
            showStatisticsLoading()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume without going into the loading state, so the current rows stay
        // on screen until the new result replaces them.
        getVm()?.getFunctions()
        getVm()?.getStatistics()
    }

    override fun addSubscriptions() {
        observeList(UserRightBean::class.java, null, false, { data ->
            mUserRights.clear()
            // A null list is treated as empty, which leaves only the title and the edit entry.
            mUserRights.addAll(data.data ?: ArrayList())
            showFunctions()
        }, {
            // A 200 code on the error path is treated as an empty success, not as a failure.
            if (it.code == 200) {
                mUserRights.clear()
                showFunctions()
            } else {
                showFunctionError(it.msg ?: "")
            }
        })

        // A null or empty result, and a 200 code on the error path, both end in
        // showStatisticsContent with no items, which shows the fallback message.
        observeList(CockpitIndicatorStatisticsBean::class.java, null, false, { showStatisticsContent(it.data ?: emptyList()) }, {
            if (it.code == 200) {
                showStatisticsContent(emptyList())
            } else {
                showStatisticsError(it.msg ?: "")
            }
        })
    }

    private fun showFunctions(){
        getBinding()?.let {
            // The rights arriving is what closes a refresh header that is still open.
            it.smartRefreshLayout?.finishRefresh()
        }
        mFunctionItems.clear()
        // The order is the title, then one entry per right, then the edit entry, so three rights
        // give five items.
        mFunctionItems.add(HomeFunctionTitleBean("常用功能"))
        mUserRights.forEach {
            mFunctionItems.add(HomeFunctionBean(it))
        }
        // trailing "edit" entry
        mFunctionItems.add(HomeFunctionBean(UserRightBean.getUserRightBeanMenu("-9999999", "编辑")))
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Shows the title with a loading row. The view model answer then reaches showFunctions or
     * showFunctionError through the subscription.
     */
    private fun showFunctionLoading() {
        mFunctionItems.clear()
        mFunctionItems.add(HomeFunctionTitleBean("常用功能"))
        mFunctionItems.add(RecycleDelegateLoadingBean())
        mAdapter.notifyDataSetChanged()
        getVm()?.getFunctions()
    }

    private fun showFunctionError(error: String) {
        mFunctionItems.clear()
        mFunctionItems.add(HomeFunctionTitleBean("常用功能"))
        mFunctionItems.add(RecycleDelegateErrorBean(error))
        mAdapter.notifyDataSetChanged()
    }


    /**
     * Works like showFunctionLoading, but for the statistics grid and its own request.
     */
    private fun showStatisticsLoading() {
        mStatisticsItems.clear()
        mStatisticsItems.add(HomeFunctionTitleBean("指标统计"))
        mStatisticsItems.add(RecycleDelegateLoadingBean())
        mStatisticsAdapter.notifyDataSetChanged()
        getVm()?.getStatistics()
    }

    private fun showStatisticsContent(items: List<CockpitIndicatorStatisticsBean>) {
        mStatisticsItems.clear()
        mStatisticsItems.add(HomeFunctionTitleBean("指标统计"))
        // An empty list shows an error row asking the user to contact support, instead of a blank
        // grid.
        if (items.isEmpty()) {
            mStatisticsItems.add(RecycleDelegateErrorBean("未获取到相关信息，请联系技术部"))
        } else {
            mStatisticsItems.addAll(items)
        }

        mStatisticsAdapter.notifyDataSetChanged()
    }

    private fun showStatisticsError(error: String) {
        mStatisticsItems.clear()
        mStatisticsItems.add(HomeFunctionTitleBean("指标统计"))
        mStatisticsItems.add(RecycleDelegateErrorBean(error))
        mStatisticsAdapter.notifyDataSetChanged()
    }

    /**
     * The position indexes mStatisticsItems, where index 0 is the title, so it must point at a
     * CockpitIndicatorStatisticsBean for the cast to hold. Id 6 posts a mainJumpEvent instead of
     * opening an activity, and the other ids pass fixed argument pairs to PendingTaskListActivity.
     */
    private fun onStatisticsClick(position:Int){
        val indicatorStatisticsBean = mStatisticsItems[position] as CockpitIndicatorStatisticsBean
        // open the page that belongs to the clicked indicator
        when(indicatorStatisticsBean.randomId){
            "1" -> launchActivity(BiddingCarListActivity.newInstance(requireActivity()))
            "2" -> launchActivity(PendingTaskListActivity.newInstance(requireActivity(), "4", "7", "", ""))
            "3" -> launchActivity(PendingTaskListActivity.newInstance(requireActivity(), "1", "1", "", ""))
            "4" -> launchActivity(PendingTaskListActivity.newInstance(requireActivity(), "3", "5", "", ""))
            "5" -> launchActivity(PendingTaskListActivity.newInstance(requireActivity(), "8", "15", "", ""))
            "6" -> postEventBus(MainJumpTabEvent("9990000001", "6"), "mainJumpEvent")
            "7" -> launchActivity(PendingTaskListActivity.newInstance(requireActivity(), "6", "11", "", ""))
            "8" -> launchActivity(PendingTaskListActivity.newInstance(requireActivity(), "9", "17", "", ""))
            "9" -> indicatorStatisticsBean.randomId.equals("9")
        }
    }

    /**
     * Lets other screens post the cockpitCommonFunctionRefresh tag to reload the function grid on
     * the main thread.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "cockpitCommonFunctionRefresh")
    fun refreshFunction(tag: String) {
        showFunctionLoading()
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }

    companion object {
        fun newInstance(): CockpitPageFragment = CockpitPageFragment()
    }
}
