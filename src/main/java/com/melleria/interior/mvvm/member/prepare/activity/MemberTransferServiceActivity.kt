/*
 * Lets the user hand one member registration receipt to an officer picked from a grid, then
 * closes. The receipt id comes from the launch intent. The view model's officer list fills the
 * shared mItems, which the adapter draws. A tap toggles one item and clears every item with
 * another userId. The confirm button scans mItems for the selected officer and calls transfer. A
 * successful transfer posts a "receiptsChange" event and finishes the screen.
 */
package com.melleria.interior.mvvm.member.prepare.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.show
import com.melleria.interior.base.InteriorActivity
import com.melleria.interior.databinding.ActivityPrepareMemberTransferBinding
import com.melleria.interior.mode.event.RetryLoginEvent
import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean
import com.melleria.interior.mvvm.member.prepare.adapter.MemberTransferServiceAdapter
import com.melleria.interior.mvvm.member.prepare.viewmodel.MemberTransferViewModel
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.postEventBus

class MemberTransferServiceActivity : InteriorActivity<MemberTransferViewModel, ActivityPrepareMemberTransferBinding>() {
    companion object {
        private const val INTENT_RECEIPTS_ID = "receiptsId"
        /**
         * Builds the launch intent; a null receiptsId is stored as is and turns into "" in
         * initData.
         */
        fun newInstance(
            activity: FragmentActivity,
            receiptsId: String?
        ): Intent {
            val intent = Intent(activity, MemberTransferServiceActivity::class.java)
            intent.putExtra(INTENT_RECEIPTS_ID, receiptsId)
            return intent
        }
    }

    //准会员登记id
    private var mReceiptsId = ""

    //item列表集合
    private val mItems = arrayListOf<DisplayableItem>()

    //适配器
    private val mAdapter = MemberTransferServiceAdapter(this) { onItemClick(it) }

    override fun getViewBinding() = ActivityPrepareMemberTransferBinding.inflate(layoutInflater)

    override fun getViewModel(): MemberTransferViewModel = MemberTransferViewModel()

    override fun initData(savedInstanceState: Bundle?) {
        // A missing extra leaves mReceiptsId empty, and the empty id is still sent to transfer.
        mReceiptsId = intent.getStringExtra(INTENT_RECEIPTS_ID) ?: ""
        binding.interiorToolBar.apply {
            setTitleText(
                "准会员分配"
            )
            setOnBackClick { killMyself() }
        }
        //选中按钮
        binding.receiptsEditRightBtn.setBackground(DrawableUtil.btnCommonBg())
        binding.receiptsEditRightBtn.clickDelay {
            // The loop keeps the userId of the last selected officer; onItemClick normally leaves
            // at most one selected.
            var selectId: String? = ""
            for (it in mItems) {
                if (it is CommonTransferableOfficerBean && it.isSelected) selectId = it.userId
            }
            // A null or empty id means nothing is picked, so a prompt is shown and no request is
            // made.
            if (!selectId.isNullOrEmpty()) {
                vm.transfer(mReceiptsId, selectId)
            } else {
                show("请选择接收人")
            }
        }
        // Later list updates refill mItems in place and call notifyDataSetChanged instead of
        // calling setItems again.
        mItems.clear()
        mAdapter.setItems(mItems)
        // Officers are laid out four per row.
        binding.transferServiceRecycler.layoutManager = GridLayoutManager(this, 4)
        binding.transferServiceRecycler.adapter = mAdapter
        // Retry on the error state sends the same officer list request as the first load.
        binding.statusView.setOnRetryClickListener {
            vm.getPreservePersonalOrgPer()
        }
        //请求服务人员
        vm.getPreservePersonalOrgPer()
    }

    override fun addSubscriptions() {
        // Empty or null data shows the empty state and leaves the old contents of mItems
        // untouched.
        observeList(CommonTransferableOfficerBean::class.java, success = {
            if (it.data.isNullOrEmpty()) {
                binding.statusView.showEmpty()
            } else {
                mItems.clear()
                mItems.addAll(it.data as List<DisplayableItem>? ?: arrayListOf())
                mAdapter.notifyDataSetChanged()
                binding.statusView.showContent()
            }
        }, fail = {
            binding.statusView.showError(it.msg ?: "")
        }, loading = {
            binding.statusView.showLoading()
        })
        // Handles the transfer result: on success other screens are told through the event bus,
        // the dialog is closed and the activity finishes; on failure the screen stays open.
        observe(String::class.java, success = {
            show("分配成功")
            postEventBus("", "receiptsChange")
            dissLoadingDialog()
            killMyself()
        }, fail = {
            it.msg?.let { msg -> show(msg) }
            dissLoadingDialog()
        }, loading = {
            showLoadingDialog("正在分配")
        })
    }

    /**
     * After a repeated login the officer list is requested again.
     */
    override fun loginAfterRefreshUI(loginEvent: RetryLoginEvent) {
        vm.getPreservePersonalOrgPer()
    }

    /**
     * 切换点击项的选中状态，其余项取消选中
     */
    private fun onItemClick(position: Int) {
        // The cast assumes every row is an officer bean. Tapping the selected officer again
        // deselects it and leaves none chosen.
        val item = (mItems[position] as CommonTransferableOfficerBean)
        item.isSelected = !item.isSelected
        mItems.forEach { its ->
            if (its is CommonTransferableOfficerBean) {
                if (its.userId != item.userId) its.isSelected = false
            }
        }
        mAdapter.notifyDataSetChanged()
    }
}
