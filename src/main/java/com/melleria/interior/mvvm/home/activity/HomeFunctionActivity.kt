/*
 * Shows a four-column grid of the functions available under one menu id, with the id and toolbar
 * title passed in through the intent built by newInstance. The menu is requested from the view
 * model on each resume, on pull-to-refresh and on status-view retry. The result arrives through
 * the observeList subscription. On success showFunctions rebuilds a flat list of title and
 * function items; on failure the refresh spinner stops and an error is shown. Entries at level "0"
 * become titled groups of their sub-entries, and all other entries are gathered into one group
 * placed last.
 */
package com.melleria.interior.mvvm.home.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.scwang.smart.refresh.header.ClassicsHeader
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityHomeFunctionBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mode.userrights.UserRightBean
import com.melleria.interior.mvvm.home.adapter.HomeFunctionAdapter
import com.melleria.interior.mvvm.home.bean.HomeFunctionBean
import com.melleria.interior.mvvm.home.bean.HomeFunctionTitleBean
import com.melleria.interior.mvvm.home.viewmodel.HomeFunctionViewModel

import java.util.ArrayList
import java.util.Date

class HomeFunctionActivity :
    InteriorActivity<HomeFunctionViewModel, ActivityHomeFunctionBinding>() {
    private lateinit var mAdapter: HomeFunctionAdapter

    /**
     * Cleared and refilled in place by showFunctions, followed by notifyDataSetChanged, rather
     * than a new list being handed to the adapter.
     */
    private var mDisplayableItems = ArrayList<DisplayableItem>()

    private var mTitle: String? = ""
    private var mId: String? = ""

    /**
     * Staging list for entries whose level is not "0". Its first element is the shared title,
     * which is added only while the list is empty, so the title appears at most once.
     */
    private var mOrphanFunctions = ArrayList<DisplayableItem>()

    override fun getViewBinding() = ActivityHomeFunctionBinding.inflate(layoutInflater)

    override fun getViewModel() = HomeFunctionViewModel()

    override fun onResume() {
        super.onResume()
        // A null id is sent as an empty string. The same fallback is used for refresh and retry.
        vm.getUserRightMenu(mId ?: "")
    }

    override fun initData(savedInstanceState: Bundle?) {
        mTitle = intent.getStringExtra(INTENT_TITLE)
        mId = intent.getStringExtra(INTENT_FUNCTION_ID)

        binding.interiorToolBar.setOnBackClick { killMyself() }
        binding.interiorToolBar.setTitleText(mTitle ?: "")

        (binding.smartRefreshLayout.refreshHeader as ClassicsHeader).setLastUpdateTime(Date())
        binding.smartRefreshLayout.setOnRefreshListener { vm.getUserRightMenu(mId ?: "") }
        binding.statusView.setOnRetryClickListener { vm.getUserRightMenu(mId ?: "") }

        mAdapter = HomeFunctionAdapter(this)

        mAdapter.setItems(mDisplayableItems)
        binding.interiorHomeFunction.layoutManager = GridLayoutManager(this, 4)
        binding.interiorHomeFunction.adapter = mAdapter
        // Loading stays visible until a result switches the status view to content, empty or
        // error.
        binding.statusView.showLoading()
    }

    override fun addSubscriptions() {
        observeList(UserRightBean::class.java, success = {
            showFunctions(it.data as List<UserRightBean>?)
        }, fail = {
            binding.smartRefreshLayout.finishRefresh()
            binding.statusView.showError(it.msg ?: "")
        })
    }

    private fun showFunctions(userRight: List<UserRightBean>?) {
        binding.smartRefreshLayout.finishRefresh()

        // Both lists are cleared on every result, so repeated loads do not accumulate duplicate
        // entries.
        mDisplayableItems.clear()
        mOrphanFunctions.clear()
        if (userRight.isNullOrEmpty()) {
            binding.statusView.showEmpty("无可用功能，请联系管理员")
            return
        }
        userRight.forEach {
            // Example: [A(level "0", subs a1,a2), B(level "1"), C(level "0", no subs)] becomes
            // [title A, a1, a2, common title, B]. C is dropped because it has no sub-entries.
            if (it.level == "0") {
                if (!it.subList.isNullOrEmpty()) {
                    mDisplayableItems.add(HomeFunctionTitleBean(it.menuName))
                    it.subList.forEach { item -> mDisplayableItems.add(HomeFunctionBean(item)) }
                }
            } else {
                // Top-level entries without a group are collected under a common title
                if (mOrphanFunctions.isEmpty())
                    mOrphanFunctions.add(HomeFunctionTitleBean("功能列表"))
                mOrphanFunctions.add(HomeFunctionBean(it))
            }
        }
        // The ungrouped entries always come after every level "0" group, whatever their position
        // in the server list.
        mDisplayableItems.addAll(mOrphanFunctions)
        mAdapter.notifyDataSetChanged()
        binding.statusView.showContent()
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }


    companion object {
        private const val INTENT_TITLE = "title"
        private const val INTENT_FUNCTION_ID = "functionId"
        /**
         * The title becomes the toolbar text, and the id is the menu id requested from the view
         * model.
         */
        fun newInstance(activity: FragmentActivity, title: String?, id: String?) =
            Intent(activity, HomeFunctionActivity::class.java).apply {
                putExtra(INTENT_TITLE, title)
                putExtra(INTENT_FUNCTION_ID, id)
            }
    }
}
