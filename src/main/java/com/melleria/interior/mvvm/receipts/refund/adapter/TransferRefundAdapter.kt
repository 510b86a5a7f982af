/*
 * Renders transfer-refund list rows and turns each row's permission buttons into actions. The
 * constructor registers a single delegate with the inherited delegatesManager, and that delegate
 * claims only TransferRefundBean items. When it binds a row, it fills the car-type badge, the car
 * number or pre-ID line, the status, the submitter and the time from the bean, then installs the
 * button callback. That callback either reports the row position to the caller or starts another
 * activity for the row's id.
 */
package com.melleria.interior.mvvm.receipts.refund.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTransferRefundListBinding
import com.melleria.interior.mode.bean.recycle.TransferRefundBean
import com.melleria.interior.mode.manager.ReceiptsCarTypeManager
import com.melleria.interior.mvvm.receipts.manager.activity.ReceiptsAuditFlowActivity
import com.melleria.interior.mvvm.receipts.refund.activity.TransferRefundActivity

/**
 * onClick receives the bound row position when a row's first button code is pressed; mActivity is
 * both the inflation context and the launcher for the other activities.
 */
class TransferRefundAdapter(mActivity: FragmentActivity,onClick:(Int) -> Unit):
    BaseAdapter(mActivity) {


    /**
     * The delegate must be registered here, before the adapter is used, otherwise no view type
     * would match TransferRefundBean items.
     */
    init {
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    /**
     * Builds the view-binding delegate: inflate DelegateTransferRefundListBinding without
     * attaching, match by type, and bind the fields of each item; spanSizeOne is passed as true.
     */
    private fun getDelegate(onClick:(Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            binding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateTransferRefundListBinding.inflate(layoutInflater, parent, false)
            },
            on = { data, _, _ -> data is TransferRefundBean },
            layoutInflater = { inflater -> LayoutInflater.from(inflater.context) },
            onBindingViewHolder = { item: TransferRefundBean, position: Int, binding: DelegateTransferRefundListBinding ->
                binding.transferRefundCarType.text = ReceiptsCarTypeManager.getCarTypeText(item.carType)
                binding.transferRefundCarType.background =
                    ReceiptsCarTypeManager.getCarTypeBackground(item.carType)
                binding.transferRefundCarType.settingTextColor(
                    ReceiptsCarTypeManager.getCarTypeTextColor(item.carType)
                )
                if (item.carType == "4" || item.carType == "3") {
                    // For car types "4" and "3" the row shows the pre-ID with a count instead of
                    // the plate, with a null count shown as 0; for example, preId "A1" with
                    // carCount null gives "ID:A1(0)".
                    binding.transferRefundCarNo.text = "ID:${item.preId}(${item.carCount ?: 0})"
                } else {
                    // All other car types show carNo, and a null carNo leaves the text empty
                    // rather than printing "null".
                    binding.transferRefundCarNo.text = item.carNo ?: ""
                }
                binding.transferRefundBrandNo.text = item.brandNo
                binding.transferRefundStatus.text = item.statusText
                binding.transferRefundStatus.setTextColor(item.statusTextColor)
                binding.transferRefundCreateUser.text = "提交人:${item.createUserName}"
                binding.transferRefundTime.text = "申请时间:${item.createTime ?: ""}"
                binding.transferRefundUserRights.setUserRightsButton(item.showBtnList)
                // Button codes from the user rights configuration
                binding.transferRefundUserRights.setMCallBack {
                    // The button code is compared as a string. A code that matches no branch does
                    // nothing. The first code passes the position captured at bind time. The next
                    // two open TransferRefundActivity for item.id with the mode values 3 and 2.
                    // The last opens the audit flow with "2".
                    when (it.toString()) {
                        "200012002001" -> onClick(position)
                        "200012002002" -> mActivity.startActivity(
                            TransferRefundActivity.newInstance(
                                mActivity,
                                item.id,
                                3
                            )
                        )
                        "200012002003" -> mActivity.startActivity(
                            TransferRefundActivity.newInstance(
                                mActivity,
                                item.id,
                                2
                            )
                        )
                        "200012002004" -> mActivity.startActivity(
                            ReceiptsAuditFlowActivity.newInstance(
                                mActivity,
                                item.id,
                                "2"
                            )
                        )
                    }}
            },
            spanSizeOne = true,
        )
    }
}
