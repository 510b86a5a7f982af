/*
 * Lets the user pick a branch office for pending tasks. initData sets up the toolbar, the retry
 * action and a three-column grid, then shows loading and asks the view model for the branch list.
 * The observer copies the result into mItems, refreshes the adapter and shows the content, or
 * shows the error message. The type extra is passed to PendingBranchOfficeAdapter unchanged.
 */
package com.melleria.interior.mvvm.todayTask.pending.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityPendingBranchOfficeBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.common.bean.CommonBranchOfficeBean
import com.melleria.interior.mvvm.todayTask.pending.adapter.PendingBranchOfficeAdapter
import com.melleria.interior.mvvm.todayTask.pending.viewmodel.PendingBranchOfficeViewModel

/**
 * @Desc:待办任务中的机构选择界面
 */
class PendingBranchOfficeActivity :
    InteriorActivity<PendingBranchOfficeViewModel, ActivityPendingBranchOfficeBinding>() {

    /**
     * Assigned in initData before the first branch request is made.
     */
    private lateinit var mAdapter: PendingBranchOfficeAdapter
    /**
     * The adapter is given this list once, so new results are applied by clearing and refilling it
     * in place rather than replacing it.
     */
    private val mItems = ArrayList<DisplayableItem>()
    private var mType: Int = 1

    override fun getViewBinding(): ActivityPendingBranchOfficeBinding {
        return ActivityPendingBranchOfficeBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): PendingBranchOfficeViewModel {
        return PendingBranchOfficeViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(INTENT_TYPE, 1)
        binding.interiorToolBar.setTitleText("选择机构")
        binding.interiorToolBar.setOnBackClick {
            killMyself()
        }
        // Retry shows loading again and repeats the same request. The same observer then replaces
        // the grid or shows the error again.
        binding.commonStatusView.setOnRetryClickListener {
            binding.commonStatusView.showLoading()
            vm.getBranchOffice()
        }
        mAdapter = PendingBranchOfficeAdapter(this, mType)
        mAdapter.setItems(mItems)
        binding.pendingRecycler.layoutManager = GridLayoutManager(this, 3)
        binding.pendingRecycler.adapter = mAdapter

        binding.commonStatusView.showLoading()
        vm.getBranchOffice()
    }

    override fun addSubscriptions() {
        observeList(CommonBranchOfficeBean::class.java, {
            mItems.clear()
            // A null data field is treated as an empty list. The grid is then emptied and the
            // content state shown, not an error.
            val data = it.data as List<DisplayableItem>? ?: arrayListOf()
            mItems.addAll(data)
            // The whole data set is refreshed because the list is cleared and refilled in one
            // step.
            mAdapter.notifyDataSetChanged()
            binding.commonStatusView.showContent()
        }, {
            binding.commonStatusView.showError(it.msg)
        })
    }


    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }

    companion object {
        private const val INTENT_TYPE = "pendingType"
        fun newInstance(activity: FragmentActivity, type: Int): Intent {
            val intent = Intent(activity, PendingBranchOfficeActivity::class.java)
            intent.putExtra(INTENT_TYPE, type)
            return intent
        }
    }

}
