/*
 * Base screen for lists of audit records. initData sets up the toolbar and a recycler whose
 * adapter is bound to a list that this activity keeps, then shows loading and calls the subclass's
 * loadData. The list subscription receives DisplayableItem results: a success refills the list,
 * and a failure shows either the empty state or an error. Subclasses supply loadData and the view
 * model, and may override settingTitle.
 */
package com.melleria.interior.mvvm.receipts.manager.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.melleria.basics.base.BaseViewModel
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityReceitpsAuditRecordBaseBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.receipts.manager.adapter.ReceiptsAuditFlowAdapter

/**
 * @function 当前文件功能：审核记录基类
 */
abstract class ReceiptsAuditRecordBaseActivity<P : BaseViewModel> :
    InteriorActivity<P, ActivityReceitpsAuditRecordBaseBinding>() {

    /**
     * The adapter holds this same list instance, so showDetail changes it in place and never swaps
     * it for another list.
     */
    private val mDisplayableItem = mutableListOf<DisplayableItem>()
    private lateinit var adapter: ReceiptsAuditFlowAdapter

    override fun initData(savedInstanceState: Bundle?) = with(getBinding()) {
        interiorToolBar.setTitleText(settingTitle())
        interiorToolBar.setOnBackClick { killMyself() }
        adapter = ReceiptsAuditFlowAdapter(this@ReceiptsAuditRecordBaseActivity).apply {
            setItems(mDisplayableItem)
        }
        receiptsDetailRecycler.run {
            layoutManager = LinearLayoutManager(this@ReceiptsAuditRecordBaseActivity)
            setHasFixedSize(true)
            adapter = this@ReceiptsAuditRecordBaseActivity.adapter
        }
        // Retry, like a repeated login handled in loginAfterRefreshUI, runs loadData again through
        // the subclass.
        statusView.setOnRetryClickListener {
            statusView.showLoading()
            loadData()
        }
        statusView.showLoading()
        loadData()
    }

    override fun addSubscriptions() {
        observeList(DisplayableItem::class.java, success = {
            showDetail(it.data ?: mutableListOf())
        }, fail = {
            getBinding().statusView.run {
                // A failure whose code is 200 is shown as an empty result with a "no data"
                // message. Any other code shows the server message, or an empty string when there
                // is none.
                if (it.code == 200) showEmpty("未查询到相关数据")
                else showError(it.msg ?: "")
            }
        }, loading = {
        })
    }

    /**
     * A null data list reaches this method as an empty list, so the screen is cleared and still
     * switches to content.
     */
    private fun showDetail(mItems: List<DisplayableItem>) {
        mDisplayableItem.clear()
        this.mDisplayableItem.addAll(mItems)
        adapter.notifyDataSetChanged()
        getBinding().statusView.showContent()
    }

    abstract fun loadData()

    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        loadData()
    }

    override fun getViewBinding() = ActivityReceitpsAuditRecordBaseBinding.inflate(layoutInflater)

    open fun settingTitle(): String = "审核记录"
}
