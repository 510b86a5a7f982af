/*
 * Turns each TransferCashPledgeCollectionBean into a list row through one view-binding delegate
 * added at construction. The delegate fills the car-type badge and a car number line, which turns
 * red with a (?) prefix for problem records. It also fills the status, submitter and time, then
 * hands btnList to the rights view. Clicked codes open the detail, audit-flow or refund screen for
 * the record. Nothing is reported back to the owner, so the constructor needs only the activity.
 */
package com.melleria.interior.mvvm.receipts.collection.adapter

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.adapterDelegateViewBinding
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTransferCashPledgeCollectionBinding
import com.melleria.interior.mode.bean.recycle.TransferCashPledgeCollectionBean
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.receipts.collection.activity.OwnerTransferDepositCollectionDetailActivity
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.refund.activity.OwnerTransferDepositRefundActivity

/**
 * 用途：车主转管押金 -- 收款信息
 */
class OwnerTransferDepositCollectionListAdapter(mActivity: FragmentActivity) :
    BaseAdapter(mActivity) {
    init {
        // 加载列表item布局
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * The position parameter is ignored because every action here is keyed by the record's own
     * fields.
     */
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return adapterDelegateViewBinding<TransferCashPledgeCollectionBean, DelegateTransferCashPledgeCollectionBinding>(
            { layoutInflater, parent ->
                DelegateTransferCashPledgeCollectionBinding.inflate(layoutInflater, parent, false)
            }
        ) { item, _, binding ->
            binding.transferCashPledgeCarType.text =
                ReceiptsCarTypeManager.getCarTypeText(item.carType)
            binding.transferCashPledgeCarType.background =
                ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
            binding.transferCashPledgeCarType.settingTextColor(
                ReceiptsCarTypeManager.getCarTypeTextColor(item.carType)
            )
            //问题单据加(?)前缀并标红显示
            if (item.isProblemFlag) {
                // Example: carNo "A123" with a null brandNo gives "(?)A123" followed by four
                // spaces; null parts become empty strings.
                binding.transferCashPledgeCarNo.text =
                    "(?)" + (item.carNo ?: "") + "    " + (item.brandNo ?: "")
                // Both branches set a color because rows are recycled; without the reset in the
                // else branch, a normal record could keep the red of an earlier problem record.
                binding.transferCashPledgeCarNo.settingTextColor(R.color.color_ff0000)
            } else {
                binding.transferCashPledgeCarNo.text =
                    (item.carNo ?: "") + "    " + (item.brandNo ?: "")
                binding.transferCashPledgeCarNo.settingTextColor(R.color.color_333333)
            }
            binding.transferCashPledgeStatus.text = item.statusText
            binding.transferCashPledgeStatus.settingTextColor(item.statusTextColor)
            // A missing submitter name falls back to an empty string after the label.
            binding.transferCashPledgeCreateUser.text = "提交人:${item.createUserName ?: ""}"
            binding.transferCashPledgeTime.text = "申请时间:${item.updateTime}"
            //动态设置和调用权限按钮
            binding.transferCashPledgeUserRights.setUserRightsButton(item.btnList)
            // The callback is reassigned on each bind, so it targets the item now shown; codes not
            // matched below are ignored.
            binding.transferCashPledgeUserRights.mCallBack = { itTwo ->
                when (itTwo.toString()) {
                    "200010004001" -> {
                        // 跳转车主转管押金收款详情界面
                        mActivity.startActivity(
                            OwnerTransferDepositCollectionDetailActivity.newInstance(
                                mActivity, item.billNo, item.id
                            )
                        )
                    }
                    //审核审批
                    "200010004002" -> {
                        // This opens the same audit screen as the car-cost list, but passes "3"
                        // where that list passes "2".
                        mActivity.startActivity(ReceiptsAuditFlowActivity.newInstance(mActivity, item.id,"3"))
                    }
                    "100001007" -> {
                        // 跳转车主转管押金退款界面
                        mActivity.startActivity(
                            OwnerTransferDepositRefundActivity.newInstance(
                                mActivity, 1, id = item.id
                            )
                        )
                    }
                }
            }
        }
    }
}
