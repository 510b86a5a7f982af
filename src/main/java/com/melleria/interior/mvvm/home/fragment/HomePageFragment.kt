/*
 * Shows the user's available functions as a four-column grid built from the right menu that the
 * view model fetches under parent id "0". initData wires pull-to-refresh, the retry button and the
 * scan button, and then starts the first load. onResume starts another load each time the fragment
 * resumes. Results come back through the subscription in addSubscriptions: a success replaces
 * mUserRights and showFunctions rebuilds the adapter's item list, while a failure ends the refresh
 * and shows the error.
 */
package com.melleria.interior.mvvm.home.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.scwang.smart.refresh.header.ClassicsHeader
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.InteriorFragment
import com.melleria.interior.databinding.FragmentHomePageBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mode.userrights.UserRightBean
import com.melleria.interior.mvvm.home.adapter.HomeFunctionAdapter
import com.melleria.interior.mvvm.home.bean.HomeFunctionBean
import com.melleria.interior.mvvm.home.bean.HomeFunctionTitleBean
import com.melleria.interior.mvvm.home.viewmodel.HomePageViewModel
import com.melleria.interior.mvvm.scanning.activity.BarcodeScanningActivity
import com.zx.zxutils.views.ZXStatusBarCompat
import androidx.recyclerview.widget.GridLayoutManager
import java.util.Date

class HomePageFragment : InteriorFragment<HomePageViewModel, FragmentHomePageBinding>() {

    /**
     * Set in initData; showFunctions calls notifyDataSetChanged on it, so it must be set before a
     * successful result arrives.
     */
    private lateinit var mAdapter: HomeFunctionAdapter
    /**
     * Handed to the adapter once in initData, then only cleared and refilled in place by
     * showFunctions, followed by notifyDataSetChanged.
     */
    private val mDisplayableItems: MutableList<DisplayableItem> = arrayListOf()
    /**
     * Holds the last successful result; it is cleared before each refill so that repeated loads
     * replace entries instead of adding to them.
     */
    private val mUserRights: MutableList<UserRightBean> = arrayListOf()

    companion object {
        fun newInstance(): HomePageFragment = HomePageFragment()
    }

    override fun getViewBinding(container: ViewGroup?): FragmentHomePageBinding =
        FragmentHomePageBinding.inflate(
            layoutInflater,
            container,
            false
        )

    override fun getViewModel(): HomePageViewModel = HomePageViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        binding?.run {
            // 调整Logo位置，留出状态栏高度
            (homeLogo.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ZXStatusBarCompat.getStatusbarHeight()
            // The cast requires the layout's header to be a ClassicsHeader; the shown update time
            // is set to now once, at setup.
            val header = smartRefreshLayout.refreshHeader as ClassicsHeader
            header.setLastUpdateTime(Date())
            // The refresh spinner is stopped by finishRefresh, either in showFunctions or in the
            // fail callback.
            smartRefreshLayout.setOnRefreshListener { _ ->
                vm?.getUserRightMenu("0")
            }
            // 在整体布局加载失败时，重新刷新
            statusView.setOnRetryClickListener(View.OnClickListener {
                // Switches the status view from error to loading; the result then switches it to
                // content, empty or error again.
                statusView.showLoading()
                vm?.getUserRightMenu("0")
            })
            // 扫码
            homeScanning.clickDelay {
                launchActivity(
                    BarcodeScanningActivity.newInstance(requireActivity())
                )
            }

            // 功能：第一级为功能Title，其下显示第二级功能
            mAdapter = HomeFunctionAdapter(requireActivity()).apply {
                setItems(mDisplayableItems)
            }
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
            recyclerView.adapter = mAdapter

            // 加载、刷新功能
            statusView.showLoading()
            // The status view shows loading until the first result arrives.
            vm?.getUserRightMenu("0")
        }
    }

    override fun onResume() {
        super.onResume()
        // Also runs on the first resume, right after initData, so two requests go out on start;
        // each result fully replaces the list.
        vm?.getUserRightMenu("0")
    }

    override fun addSubscriptions() {
        // A null data field counts as an empty list, which leads to the empty state; a failure
        // shows msg, or an empty string when msg is null.
        observeList(
            UserRightBean::class.java,
            success = {
                mUserRights.clear()
                mUserRights.addAll(it.data ?: arrayListOf())
                showFunctions()
            },
            fail = {
                binding?.smartRefreshLayout?.finishRefresh()
                binding?.statusView?.showError(it.msg ?: "")
            }
        )
    }

    /**
     * 显示功能
     */
    private fun showFunctions() {
        // Runs before any branching, so the spinner stops on both the content and the empty
        // outcome.
        binding?.smartRefreshLayout?.finishRefresh()

        mDisplayableItems.clear()
        // The test uses mUserRights, not the built items, so rights that add no items still lead
        // to showContent with an empty grid.
        if (mUserRights.isNotEmpty()) {
            mUserRights.forEach { rightBean ->
                rightBean.run {
                    // Example: [{level "0", menuName "A", subList [x, y]}, {level "1"}] becomes
                    // [Title A, x, y], three cells. Levels "1" and "2", and any other value, add
                    // nothing, and level "0" entries with an empty subList add no title.
                    when (level) {
                        "0" -> {
                            if (!subList.isNullOrEmpty()) {
                                mDisplayableItems.add(
                                    HomeFunctionTitleBean(menuName)
                                )
                                subList.forEach {
                                    mDisplayableItems.add(
                                        HomeFunctionBean(it)
                                    )
                                }
                            }
                        }
                        "1", "2" -> {}
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
            binding?.statusView?.showContent()
        } else {
            binding?.statusView?.showEmpty("无可用功能，请联系管理员")
        }
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        // DO NOTHING
    }

}
