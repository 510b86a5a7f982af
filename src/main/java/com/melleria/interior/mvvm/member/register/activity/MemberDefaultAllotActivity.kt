/*
 * Shows a four-column grid of date and marketing-person items, loaded through the view model,
 * where the user picks a start date, an end date and the people involved, then submits an
 * allotment request. initData wires the toolbar, retry view, adapter and buttons, and ends by
 * calling loadData. addSubscriptions refills mDisplayableItem when the list loads and closes the
 * screen when a submit succeeds. The adapter callback, the date setters and allotMarketing all
 * read or change the same item objects in mDisplayableItem, so that list holds every date and
 * selection the request is built from.
 */
package com.melleria.interior.mvvm.member.register.activity

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.interior.R
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityMemberDefaultAllotBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.common.dialog.CommonDateDialog
import com.melleria.interior.mvvm.member.mode.recycle.MemberDefaultAllotDateBean
import com.melleria.interior.mvvm.member.mode.recycle.MemberDefaultAllotMarketingBean
import com.melleria.interior.mvvm.member.mode.request.MemberDefaultAllotRequest
import com.melleria.interior.mvvm.member.register.adapter.MemberDefaultAllotAdapter
import com.melleria.interior.mvvm.member.register.viewmodel.MemberDefaultAllotViewModel
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXTimeUtil

class MemberDefaultAllotActivity :
    InteriorActivity<MemberDefaultAllotViewModel, ActivityMemberDefaultAllotBinding>() {

    companion object {
        /**
         * Builds an explicit intent for this screen; the caller must start it.
         */
        fun newInstance(mActivity: FragmentActivity): Intent {
            return Intent(mActivity, MemberDefaultAllotActivity::class.java)
        }
    }

    private lateinit var mAdapter: MemberDefaultAllotAdapter
    /**
     * Cleared and refilled in place and handed to the adapter as its items, so edits to its
     * elements followed by a notify call are what the grid shows.
     */
    private val mDisplayableItem = ArrayList<DisplayableItem>()

    override fun getViewBinding(): ActivityMemberDefaultAllotBinding {
        return ActivityMemberDefaultAllotBinding.inflate(layoutInflater)
    }

    override fun getViewModel(): MemberDefaultAllotViewModel {
        return MemberDefaultAllotViewModel()
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.interiorToolBar.setTitleText(R.string.string_member_allot)
        binding.interiorToolBar.setOnBackClick { killMyself() }

        binding.statusView.setOnRetryClickListener { loadData() }

        binding.memberAllotLeftBtn.background = DrawableUtil.memberAllotMarketingAllSelect()
        binding.memberAllotSubmit.background = DrawableUtil.btnCommonBg()

        // The callback receives an item position, and only date items react. A clickType of 1
        // opens a dialog that edits the start date; any other value edits the end date.
        mAdapter = MemberDefaultAllotAdapter(this) {
            val item = mDisplayableItem[it]
            if (item is MemberDefaultAllotDateBean) {
                val dialog =
                    CommonDateDialog.getInstance(if (item.clickType == 1) "请选择开始日期" else "请选择结束日期")
                dialog.setMCallBack { date ->
                    if (item.clickType == 1) {
                        getStartDate(date)
                    } else {
                        getEndDate(date)
                    }
                }
                dialog.show(supportFragmentManager, "dateDialog")
            }
        }
        mAdapter.items = mDisplayableItem
        binding.memberAllotRecycler.layoutManager = GridLayoutManager(this, 4)
        binding.memberAllotRecycler.adapter = mAdapter

        // Marks every marketing item of type 2 as clicked and never clears any. The whole grid is
        // redrawn because many positions may change, and type 1 selections are left untouched.
        binding.memberAllotLeftBtn.clickDelay {
            for (item in mDisplayableItem) {
                if (item is MemberDefaultAllotMarketingBean) {
                    if (item.type == 2) {
                        item.isClick = true
                    }
                }
            }
            mAdapter.notifyDataSetChanged()
        }

        binding.memberAllotSubmit.clickDelay {
            allotMarketing()
        }

        loadData()
    }

    /**
     * Shows the loading state first; the result arrives through the list observer in
     * addSubscriptions, which switches the status view to content or error.
     */
    private fun loadData() {
        binding.statusView.showLoading()
        vm.getMarketingList()
    }

    override fun addSubscriptions() {
        // On success the contents are replaced, with null data treated as an empty list; on
        // failure the message is shown, or an empty string if it is null.
        observeList(DisplayableItem::class.java, success = {
            mDisplayableItem.clear()
            mDisplayableItem.addAll(it.data ?: arrayListOf())
            mAdapter.notifyDataSetChanged()
            binding.statusView.showContent()
        }, fail = {
            binding.statusView.showError(it.msg ?: "")
        })

        // On success a prompt is shown, the dialog is hidden and the screen closes. On failure the
        // dialog is hidden but the screen stays open, so the user can submit again.
        observe(String::class.java, success = {
            "分配成功".show()
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.show()
            dissLoadingDialog()
        }) {
            // Trailing block shows the loading dialog with its text.
            showLoadingDialog("正在分配")
        }
    }

    /**
     * Reloads the list after a repeated-login event.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        loadData()
    }

    /**
     * Selected type 1 items go into marketingIds and selected type 2 items into accountIds; both
     * use the item's marketingId. The date item's days become a full-day range.
     */
    private fun allotMarketing() {
        val marketingIds = ArrayList<Long>()
        val accountIds = ArrayList<Long>()
        var startDate = ""
        var endDate = ""
        for (item in mDisplayableItem) {
            if (item is MemberDefaultAllotDateBean) {
                // A picked start day D becomes "D 00:00:00" and an end day D becomes "D 23:59:59",
                // so the whole end day is included. If several date items exist, the last one
                // wins.
                startDate = if (item.startDate.isBlank()) {
                    ""
                } else {
                    "${item.startDate} 00:00:00"
                }
                endDate = if (item.endDate.isBlank()) {
                    ""
                } else {
                    "${item.endDate} 23:59:59"
                }
            } else if (item is MemberDefaultAllotMarketingBean) {
                if (item.type == 1) {
                    if (item.isClick) {
                        // A null marketingId is sent as -1 rather than skipped.
                        marketingIds.add(item.marketingId ?: -1L)
                    }
                }
                if (item.type == 2) {
                    if (item.isClick) {
                        accountIds.add(item.marketingId ?: -1L)
                    }
                }
            }
        }
        // Checks run in this order: start date, end date, assigned people, receivers. The first
        // failing check shows a prompt and nothing is sent.
        if (startDate.isBlank()) {
            "请选择开始日期".show()
            return
        }
        if (endDate.isBlank()) {
            "请选择结束日期".show()
            return
        }
        if (marketingIds.isEmpty()) {
            "请选择被分配人员".show()
            return
        }
        if (accountIds.isEmpty()) {
            "请选择接收人员".show()
            return
        }

        vm.setMarketing(MemberDefaultAllotRequest(marketingIds, accountIds, startDate, endDate))
    }

    private fun getStartDate(start: String) {
        // Finds the index of the last date item; if there is none, the picked date is dropped
        // without notice.
        var position = -1
        mDisplayableItem.forEachIndexed { index, item ->
            if (item is MemberDefaultAllotDateBean) {
                position = index
            }
        }
        if (position > -1) {
            val item = mDisplayableItem[position] as MemberDefaultAllotDateBean
            // With no end date yet, any start is accepted. Otherwise the start is stored only when
            // getDelta of start and end in yyyy-MM-dd returns zero or more; if not, a prompt is
            // shown and the old start stays.
            when (item.endDate.isNullOrEmpty()) {
                true -> {
                    item.startDate = start
                    mAdapter.notifyItemChanged(position)
                }
                false -> {
                    if (ZXTimeUtil.getDelta(start, item.endDate, "yyyy-MM-dd") >= 0) {
                        item.startDate = start
                        mAdapter.notifyItemChanged(position)
                    } else {
                        "开始日期必须晚于结束日期".show()
                    }
                }
            }
        }
    }

    /**
     * Works like getStartDate: the end is stored freely when no start exists, and otherwise only
     * when getDelta from the stored start to the new end is zero or more.
     */
    private fun getEndDate(end: String) {
        var position = -1
        mDisplayableItem.forEachIndexed { index, item ->
            if (item is MemberDefaultAllotDateBean) {
                position = index
            }
        }
        if (position > -1) {
            val item = mDisplayableItem[position] as MemberDefaultAllotDateBean
            when (item.startDate.isNullOrEmpty()) {
                true -> {
                    item.endDate = end
                    mAdapter.notifyItemChanged(position)
                }
                false -> {
                    if (ZXTimeUtil.getDelta(item.startDate, end, "yyyy-MM-dd") >= 0) {
                        item.endDate = end
                        mAdapter.notifyItemChanged(position)
                    } else {
                        "结束日期必须早于开始日期".show()
                    }
                }
            }
        }
    }
}
