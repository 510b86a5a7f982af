/*
 * Opened through newInstance with a notice id and a type. The screen names its title after the
 * type, asks PerformanceViewModel for the matching people and shows them in one list. mItems is
 * the same list the adapter holds, so the success handler refills it in place and then notifies
 * the adapter. The status view shows loading before each request, the content when the result is
 * non-empty, and an error when the result is empty or the request fails. Retry sends the same
 * request again.
 */
package com.melleria.interior.mvvm.todayTask.common.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityPerformanceBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.todayTask.common.adapter.PerformanceAdapter
import com.melleria.interior.mvvm.todayTask.common.viewmodel.PerformanceViewModel

//通知公告 "阅读情况" 信息页: 接收人, 已阅读, 未阅读, by department
class InformPerformanceActivity : InteriorActivity<PerformanceViewModel, ActivityPerformanceBinding>() {

    /**
     * This stays 0 when no type extra is given. 0 matches none of the TYPE constants, so the title
     * and the error text would then be empty.
     */
    private var mType = 0
    private var mReceiptsId = ""

    private lateinit var mAdapter: PerformanceAdapter
    private val mItems = mutableListOf<DisplayableItem>()

    override fun getViewBinding(): ActivityPerformanceBinding = ActivityPerformanceBinding.inflate(layoutInflater)
    override fun getViewModel(): PerformanceViewModel = PerformanceViewModel()
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(INTENT_PERFORMANCE_TYPE, 0)
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        binding.interiorToolBar.setTitleText(typeText())
        binding.interiorToolBar.setOnBackClick { killMyself() }

        // The rows only list people, so there is no click handler and no arrow.
        mAdapter = PerformanceAdapter(this)
        mItems.clear()
        // The adapter gets this same mutable list. That is why clearing and adding in
        // addSubscriptions reach the adapter once notifyDataSetChanged is called.
        mAdapter.setItems(mItems)

        binding.performanceRecycler.layoutManager = LinearLayoutManager(this)
        binding.performanceRecycler.setAdapter(mAdapter)

        // Retry repeats the first request with the same notice id and type.
        binding.performanceStatusView.setOnRetryClickListener {
            binding.performanceStatusView.showLoading()
            vm.getInformData(mReceiptsId, mType)
        }
        binding.performanceStatusView.showLoading()
        vm.getInformData(mReceiptsId, mType)
    }

    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java, success = {
            mItems.clear()
            if (it.data.isNullOrEmpty()) {
                // A null or empty result counts as an error. For example, type 2 shows
                // "没有获取未阅读数据".
                binding.performanceStatusView.showError("没有获取${typeText()}数据")
            } else {
                // data is non-null here, because isNullOrEmpty returns false only for a list that
                // is non-null and non-empty.
                mItems.addAll(it.data!!)
                mAdapter.notifyDataSetChanged()
                binding.performanceStatusView.showContent()
            }
        }, fail = {
            binding.performanceStatusView.showError(it.msg)
        })
    }

    /**
     * The override has no body, so nothing on this screen reacts to a login retry event.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }

    /**
     * Maps the type to the word used both in the toolbar title and in the empty-result message.
     */
    private fun typeText() = when (mType) {
        TYPE_RECEIVER -> "接收人"
        TYPE_READ -> "已阅读"
        TYPE_UNREAD -> "未阅读"
        else -> ""
    }

    companion object {

        /**
         * Sent as the type of TodayTaskInformService.getTodayTaskPerformance.
         */
        const val TYPE_READ = 1         // 已阅读
        const val TYPE_UNREAD = 2       // 未阅读
        const val TYPE_RECEIVER = 3     // 接收人

        private const val INTENT_PERFORMANCE_TYPE = "performanceType"
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * @param receiptsId 通知ID
         * @param type TYPE_READ, TYPE_UNREAD or TYPE_RECEIVER
         */
        fun newInstance(activity: FragmentActivity, receiptsId: String, type: Int): Intent {
            // initData reads the type back with a default of 0 and the id with a default of an
            // empty string.
            val intent = Intent(activity, InformPerformanceActivity::class.java)
            intent.putExtra(INTENT_PERFORMANCE_TYPE, type)
            intent.putExtra(INTENT_RECEIPTS_ID, receiptsId)
            return intent
        }
    }
}
