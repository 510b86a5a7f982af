/*
 * Shows one category of a task's execution status as a list: the launching Intent carries a
 * receipts id and a category type, and the type picks the toolbar title, whether rows are
 * clickable, and what the view model is asked to load. initData builds the adapter over mItems and
 * starts the request; the success callback in addSubscriptions refills mItems and refreshes that
 * adapter. A status view switches between loading, content and error, and its retry button repeats
 * the same request. For five of the six types, tapping a content row opens the audit record screen
 * for that row's contentId.
 */
package com.melleria.interior.mvvm.todayTask.common.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityPerformanceBinding
import com.melleria.interior.mode.bean.recycle.PerformanceContentBean
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.todayTask.audit.activity.TaskInformationAuditRecordActivity
import com.melleria.interior.mvvm.todayTask.common.adapter.PerformanceAdapter
import com.melleria.interior.mvvm.todayTask.common.viewmodel.PerformanceViewModel

//"执行情况"信息页
class TaskInformationPerformanceActivity : InteriorActivity<PerformanceViewModel, ActivityPerformanceBinding>() {

    /**
     * Defaults to 0 when the extra is missing, which matches no TYPE_ constant, so the title is
     * empty and rows get no click handler.
     */
    private var mType = 0
    private var mReceiptsId = ""

    private lateinit var mAdapter: PerformanceAdapter
    /**
     * Handed to the adapter in initData; each result clears and refills it, followed by
     * notifyDataSetChanged.
     */
    private val mItems = mutableListOf<DisplayableItem>()

    // 点击 lambda
    private var onClick : ((Int) -> Unit)? = null


    override fun getViewBinding(): ActivityPerformanceBinding = ActivityPerformanceBinding.inflate(layoutInflater)
    override fun getViewModel(): PerformanceViewModel = PerformanceViewModel()
    override fun initData(savedInstanceState: Bundle?) {
        mType = intent.getIntExtra(INTENT_PERFORMANCE_TYPE, 0)
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        // 标题
        val titleText = when (mType) {
            TYPE_RECEIVER -> "接收人"
            TYPE_PASS -> "审核通过"
            TYPE_REJECT -> "审核驳回"
            TYPE_TO_AUDIT -> "待审核"
            TYPE_UNDONE -> "未完成"
            TYPE_EXCEED_DONE -> "超期完成"
            else -> ""
        }
        binding.interiorToolBar.setTitleText(titleText)
        binding.interiorToolBar.setOnBackClick { killMyself() }
        //需要查询功能的标题，会有点击事件，
        if (mType == TYPE_PASS || mType == TYPE_UNDONE ||
            mType == TYPE_REJECT|| mType == TYPE_EXCEED_DONE||
            mType == TYPE_TO_AUDIT){
            // Set only for the five types checked above; for TYPE_RECEIVER it stays null, which
            // makes the adapter hide the arrow and attach no click. The cast relies on the adapter
            // attaching this handler to content rows only, so a title row's position never reaches
            // it.
            onClick = { position ->
                val performanceContent = mItems[position] as PerformanceContentBean
                //RECEIPTS ID, 收文主表ID, 收文二级表ID,类型
                launchActivity(TaskInformationAuditRecordActivity.newInstance(this, mReceiptsId, performanceContent.contentId, 2))
            }
        }

        // adapter
        mAdapter = PerformanceAdapter(this, onClick)
        // Starts the adapter on an empty list so nothing stale is drawn before the first result.
        mItems.clear()
        mAdapter.setItems(mItems)

        // recycler
        binding.performanceRecycler.layoutManager = LinearLayoutManager(this)
        binding.performanceRecycler.setAdapter(mAdapter)

        //设置错误页面点击重新加载的监听
        binding.performanceStatusView.setOnRetryClickListener { binding.performanceStatusView.showLoading()
            vm.getInformationData(mReceiptsId, mType) }
        // Initial load; the result arrives through the observer set up in addSubscriptions.
        binding.performanceStatusView.showLoading()
        vm.getInformationData(mReceiptsId, mType)
    }
    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java, success = {
            mItems.clear()
            if (it.data.isNullOrEmpty()) {
                // Reuses the same type-to-label mapping as the title, so the error text names the
                // category being viewed.
                val warning = when (mType) {
                    TYPE_RECEIVER -> "接收人"
                    TYPE_PASS -> "审核通过"
                    TYPE_REJECT -> "审核驳回"
                    TYPE_TO_AUDIT -> "待审核"
                    TYPE_UNDONE -> "未完成"
                    TYPE_EXCEED_DONE -> "超期完成"
                    else -> ""
                }
                // Null data is treated like an empty list; for example, an empty result for
                // TYPE_REJECT shows "没有获取审核驳回数据".
                binding.performanceStatusView.showError("没有获取${warning}数据")
            } else {
                // The non-null assertion holds because this branch is reached only when data is
                // neither null nor empty.
                mItems.addAll(it.data!!)
                mAdapter.notifyDataSetChanged()
                binding.performanceStatusView.showContent()
            }
        }, fail = {
            binding.performanceStatusView.showError(it.msg)
        })
    }

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
    }
    /**
     * 创建启动器
     * @param activity 启动器
     * @param receiptsId 收文主表ID
     * @param type 哪个标题的数据 type,  执行情况的TYPE_XXX
     */
    companion object {

        /**
         * These numeric values travel through the Intent and are passed on to the view model, so
         * changing a value changes what is requested and which branch initData takes.
         */
        const val TYPE_RECEIVER = 3     // 接受人
        const val TYPE_PASS = 1         // 审核通过
        const val TYPE_REJECT = 4       // 审核驳回
        const val TYPE_EXCEED_DONE = 5  // 超期完成
        const val TYPE_UNDONE = 2       // 未完成
        const val TYPE_TO_AUDIT = 6     // 待审核

        private const val INTENT_PERFORMANCE_TYPE = "performanceType"
        private const val INTENT_RECEIPTS_ID = "receiptsId"

        /**
         * type should be one of the TYPE_ constants above; any other value yields an empty title
         * and non-clickable rows.
         */
        fun newInstance(activity: FragmentActivity, receiptsId: String, type: Int): Intent {
            val intent = Intent(activity, TaskInformationPerformanceActivity::class.java)
            intent.putExtra(INTENT_PERFORMANCE_TYPE, type)
            intent.putExtra(INTENT_RECEIPTS_ID, receiptsId)
            return intent
        }
    }
}
