/*
 * Binds OwnerTransferDepositRefundBean rows of a RecyclerView list through one view-binding
 * delegate added at construction, and routes taps on each row's permission buttons. The car type's
 * text, background and text colour all come from ReceiptsCarTypeManager, keyed by the same
 * carType. One button key passes the row position to the onCancelClick lambda. Two keys open
 * OwnerTransferDepositRefundActivity through toActivity in different modes, and one key opens
 * ReceiptsAuditFlowActivity with "3".
 */
package com.melleria.interior.mvvm.receipts.refund.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateOwnerTransferDepositRefundBinding
import com.melleria.interior.mode.bean.recycle.OwnerTransferDepositRefundBean
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.refund.activity.OwnerTransferDepositRefundActivity

/**
 * Description：车主转让保证金退款申请
 */
class OwnerTransferDepositRefundAdapter(mActivity: FragmentActivity, onCancelClick: (Int) -> Unit) : BaseAdapter(mActivity) {

    /**
     * The delegate is added in init so it exists before items are submitted, and its on predicate
     * accepts only OwnerTransferDepositRefundBean items.
     */
    init {
        delegatesManager.addDelegate(getDelegate(onCancelClick))
    }

    /**
     * position is captured when the row is bound, so onCancelClick receives the index the row had
     * at its last bind, not its index at tap time.
     */
    private fun getDelegate(onCancelClick: (Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            binding = { inflater, parent -> DelegateOwnerTransferDepositRefundBinding.inflate(inflater, parent, false) },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,

            onBindingViewHolder = { item: OwnerTransferDepositRefundBean, position, binding ->

                binding.carMoneyCarType.text = ReceiptsCarTypeManager.getCarTypeText(item.carType)
                binding.carMoneyCarType.background = ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
                binding.carMoneyCarType.settingTextColor(ReceiptsCarTypeManager.getCarTypeTextColor(item.carType))

                binding.carMoneyCarNo.text = item.carNo ?: ""
                binding.carMoneyBrandNo.text = item.brandNo ?: ""

                binding.carMoneyStatus.text = item.statusStr ?: ""
                binding.carMoneyStatus.settingTextColor(item.statusTextColor)

                binding.carMoneyTime.text = "更新时间:${item.updateTime ?: ""}"
                binding.carMoneyCreateUser.text = "提交人:${item.createUserName ?: ""}      待处理:${item.checkUserName ?: ""}"

                binding.carMoneyUserRights.setUserRightsButton(item.btnList)

                binding.carMoneyUserRights.setMCallBack {

                    // The key is cast to String before matching; a key outside the four cases
                    // falls through with no effect because there is no else branch.
                    when (it as String) {

                        "200005001" -> {
                            onCancelClick(position)
                        }

                        "200005002" -> {
                            toActivity(item, false)
                        }

                        "200005003" -> {
                            toActivity(item, true)
                        }

                        "200005004" -> {
                            // This adapter passes "3" to the audit-flow screen, where the auction
                            // bail adapter passes "2".
                            mActivity.startActivity(ReceiptsAuditFlowActivity.newInstance(mActivity, item.id, "3"))
                        }
                    }
                }
            },

            on = { item, _, _ ->
                item is OwnerTransferDepositRefundBean
            }
        )
    }

    /**
     * Maps isEdit to the numeric mode that OwnerTransferDepositRefundActivity takes: true gives 2
     * and false gives 3. For example, key "200005003" opens the activity with (2, billNo, id), and
     * key "200005002" opens it with (3, billNo, id).
     */
    private fun toActivity(item: OwnerTransferDepositRefundBean, isEdit: Boolean) {
        mActivity.startActivity(
            OwnerTransferDepositRefundActivity.newInstance(
                mActivity, if (isEdit) 2 else 3, item.billNo, item.id
            )
        )
    }
}
