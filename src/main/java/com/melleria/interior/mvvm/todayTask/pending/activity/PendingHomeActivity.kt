/*
 * Shows the "today's tasks" home screen: a two-column grid of a header, task-type tiles and
 * optional notice and task sections, built from one PendingHomeResponse. initData shows the
 * loading state and calls vm.getData; addSubscriptions receives the result and rebuilds the list
 * and the isBQ/isPro flags. Tapping a task-type tile opens one of two activities, chosen by those
 * flags. The retry button repeats the same load.
 */
package com.melleria.interior.mvvm.todayTask.pending.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityTodayTaskPendingHomeBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingHomeTaskTypeBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingHomeTitleBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingHomeTopBean
import com.melleria.interior.mvvm.todayTask.mode.response.PendingHomeResponse
import com.melleria.interior.mvvm.todayTask.pending.adapter.PendingHomeAdapter
import com.melleria.interior.mvvm.todayTask.pending.viewmodel.PendingHomeViewModel

class PendingHomeActivity : InteriorActivity<PendingHomeViewModel,ActivityTodayTaskPendingHomeBinding>() {

    companion object {
        fun newInstance(activity: FragmentActivity): Intent {
            return Intent(activity,PendingHomeActivity::class.java)
        }
    }

    override fun getViewModel() : PendingHomeViewModel {
        return PendingHomeViewModel()
    }

    override fun getViewBinding(): ActivityTodayTaskPendingHomeBinding {
        return ActivityTodayTaskPendingHomeBinding.inflate(layoutInflater)
    }

    private val mItems = ArrayList<DisplayableItem>()
    /**
     * The lambda gets the tapped position; only PendingHomeTaskTypeBean items respond. When isBQ
     * is false a tap does nothing; otherwise isPro picks PendingBranchOfficeActivity over
     * PendingActivity, and the bean's taskType is passed on.
     */
    private val mAdapter = PendingHomeAdapter(this){
        (mItems[it] as? PendingHomeTaskTypeBean)?.let { bean ->
            if (isBQ){
                if (isPro) launchActivity(PendingBranchOfficeActivity.newInstance(this,bean.taskType))
                else launchActivity(PendingActivity.newInstance(this,bean.taskType))
            }
        }
    }

    /**
     * Both flags start as true and are overwritten on every successful response with non-null
     * data.
     */
    private var isBQ = true
    private var isPro = true

    override fun initData(savedInstanceState: Bundle?) {
        binding.interiorToolBar.setTitleText("今日任务")
        binding.interiorToolBar.setOnBackClick {
            killMyself()
        }
        binding.commonStatusView.setOnRetryClickListener {
            binding.commonStatusView.showLoading()
            vm.getData()
        }

        // The adapter is given this same list, so the subscription can clear and refill it in
        // place and then just call notifyDataSetChanged.
        mAdapter.setItems(mItems)
        binding.pendingRecycler.layoutManager = GridLayoutManager(this,2)
        binding.pendingRecycler.adapter = mAdapter
        binding.commonStatusView.showLoading()
        vm.getData()
    }

    override fun addSubscriptions() {
        // On success the whole list is rebuilt from scratch: a header, tiles 1 and 2, an optional
        // tile 3, then each non-null section preceded by its title bean.
        observe(PendingHomeResponse::class.java,success = {
            it.data?.let { data ->
                mItems.clear()
                isBQ = data.isPreserve
                isPro = data.isRegional
                mItems.add(PendingHomeTopBean())
                mItems.add(PendingHomeTaskTypeBean(type = 1, marginEnd = 5f))
                mItems.add(PendingHomeTaskTypeBean(type = 2, marginStart = 5f))
                // Tile 3 is added only when isPreserve is true and isRegional is false. For
                // example, true/false gives four items before any section, while true/true gives
                // three.
                if (isBQ && !isPro) mItems.add(PendingHomeTaskTypeBean(type = 3, marginEnd = 5f))
                data.notice?.let { notice ->
                    mItems.add(PendingHomeTitleBean(1))
                    // Each section bean is initialised before it is added to the list the adapter
                    // shows.
                    notice.initData()
                    mItems.add(notice)
                }
                data.task?.let { task ->
                    mItems.add(PendingHomeTitleBean(2))
                    task.initData()
                    mItems.add(task)
                }
                mAdapter.notifyDataSetChanged()
                binding.commonStatusView.showContent()
            }?:also {
                binding.commonStatusView.showError("没有获取到当前数据")
            }
        }, fail = {
            binding.commonStatusView.showError(it.msg)
        })
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {

    }
}
