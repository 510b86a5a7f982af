/*
 * Binds each AuctionBailRefundBean row of a RecyclerView list through one view-binding delegate
 * that is registered when the adapter is built, and turns taps on the row's permission buttons
 * into actions. The item's payType chooses which key table handles a tap: payType "17" goes to
 * handleMemberDepositRefund and any other value goes to handleBailRefund. A matching key either
 * reports the row position through the constructor's onClick lambda or starts another activity
 * with the item's id.
 */
package com.melleria.interior.mvvm.receipts.refund.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateAuctionBailRefundBinding
import com.melleria.interior.mode.bean.recycle.AuctionBailRefundBean
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.refund.activity.AuctionBailRefundActivity
import com.melleria.interior.mvvm.receipts.refund.activity.MemberDepositRefundActivity

/**
 * Description 竞买保证金退款
 */
class AuctionBailRefundAdapter(mActivity: FragmentActivity, onClick: (Int) -> Unit) : BaseAdapter(mActivity) {

    /**
     * Registering in init puts the delegate in place before any items arrive; it is the only
     * delegate this class adds, and its on predicate claims only AuctionBailRefundBean items.
     */
    init {
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    /**
     * The onClick lambda is captured in each row's button callback along with that bind's
     * position, so a tap reports the index the row had when it was last bound.
     */
    private fun getDelegate(onClick: (Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            binding = { inflater, parent -> DelegateAuctionBailRefundBinding.inflate(inflater, parent, false) },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,

            onBindingViewHolder = { item: AuctionBailRefundBean, position, binding ->

                binding.auctionBailMemberName.text = (item.memberName ?: "") + "    ID:" + (item.memberId ?: "")

                binding.auctionBailStatus.text = item.statusText

                binding.auctionBailStatus.setTextColor(item.statusTextColor)

                if (item.payType == "17") {
                    // A null createUserName falls back to an empty string, so the label still
                    // shows with nothing after it.
                    binding.auctionBailCreateUser.text = "提交人:${item.createUserName ?: ""}"
                } else {
                    // Any payType other than "17" also shows payTypeText after the submitter.
                    binding.auctionBailCreateUser.text = "提交人:${item.createUserName ?: ""}    类型:${item.payTypeText}"
                }

                binding.auctionBailTime.text = "提交时间:${item.createTime ?: ""}"

                binding.auctionBailUserRights.setUserRightsButton(item.showBtnList)

                binding.auctionBailUserRights.setMCallBack {
                    if (item.payType == "17") {
                        // The button key is cast to String, and the same payType test as above
                        // picks the key table; for example, payType "17" with key "200012003002"
                        // opens MemberDepositRefundActivity with type 3.
                        handleMemberDepositRefund(it as String, item) { onClick(position) }
                    } else {
                        handleBailRefund(it as String, item) { onClick(position) }
                    }
                }
            },

            on = { item: DisplayableItem, _, _ ->
                item is AuctionBailRefundBean
            }
        )
    }

    /**
     * 会员保证金退款权限
     */
    private fun handleMemberDepositRefund(key: String, item: AuctionBailRefundBean, onClick: () -> Unit) {

        // This when has no else branch, so a key not listed here does nothing.
        when (key) {

            "200012003001" -> {
                onClick()
            }

            "200012003002" -> {
                mActivity.startActivity(MemberDepositRefundActivity.newInstance(mActivity, item.id, 3))
            }

            "200012003003" -> {
                mActivity.startActivity(MemberDepositRefundActivity.newInstance(mActivity, item.id, 2))
            }

            "200012003004" -> {
                // The audit-flow screen gets the same "2" from both handlers; only the key sets
                // differ.
                mActivity.startActivity(ReceiptsAuditFlowActivity.newInstance(mActivity, item.id, "2"))
            }
        }
    }

    /**
     * 竞买保证金退款权限
     */
    private fun handleBailRefund(key: String, item: AuctionBailRefundBean, onClick: () -> Unit) {

        // Mirrors handleMemberDepositRefund with the 200012001 key set and passes id and type to
        // AuctionBailRefundActivity by name.
        when (key) {

            "200012001001" -> {
                onClick()
            }

            "200012001002" -> {
                mActivity.startActivity(AuctionBailRefundActivity.newInstance(mActivity, id = item.id, type = 3))
            }

            "200012001003" -> {
                mActivity.startActivity(AuctionBailRefundActivity.newInstance(mActivity, id = item.id, type = 2))
            }

            "200012001004" -> {
                mActivity.startActivity(ReceiptsAuditFlowActivity.newInstance(mActivity, item.id, "2"))
            }
        }
    }
}
