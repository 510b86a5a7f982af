/*
 * Lists entrust-pickup records, one row per EntrustPickingUpBean, through one view-binding
 * delegate that is added to the base adapter's delegate manager when the adapter is built. Binding
 * fills the row texts from the bean and opens the accident-car detail screen when the row is
 * tapped. It also builds each row's action buttons from the bean's showList and routes a button
 * callback to the vehicle delivery contract screen.
 */
package com.melleria.interior.mvvm.basics.carManager.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateEntrustPickingUpBinding
import com.melleria.interior.mvvm.basics.carManager.activity.AccidentCarDetailActivity
import com.melleria.interior.mvvm.basics.mode.recycle.EntrustPickingUpBean
import com.melleria.interior.mvvm.member.carConnect.activity.VehicleDeliveryContractActivity
import com.melleria.interior.util.DrawableUtil
import com.melleria.interior.util.EntrustPickingUpReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

class EntrustPickingUpAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {


    init {
        // The delegate is added once per instance, so this adapter only binds EntrustPickingUpBean
        // items, and items of any other type find no delegate here.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // The bind lambda runs for each shown row. The row number is position + 1, so position 0
        // reads "NO.1", and a null field prints as empty text instead of "null". The status text
        // comes from LocalDataAbnormalUtil looking up receStatus in
        // EntrustPickingUpReceipts.STATUS_TEXT.
        return ViewBindingListAdapterDelegate<EntrustPickingUpBean, DelegateEntrustPickingUpBinding>(
             {inflater, parent->
                 DelegateEntrustPickingUpBinding.inflate(inflater, parent, false)
             },
            { item, _, _ -> item is EntrustPickingUpBean },
            { parent -> LayoutInflater.from(parent.context) },
            false,
            onBindingViewHolder = { item, position, bindings ->
                    bindings.root.background = DrawableUtil.commonClickPressed()

                    bindings.root.clickDelay {
                        // A null preId is passed on as an empty string, so the tap still opens the
                        // detail screen.
                        mActivity.startActivity(
                            AccidentCarDetailActivity.newInstance(mActivity, item.preId?:"")
                        )
                    }

                    bindings.entrustPickCarName.text = "NO.${position + 1}  ${item.carNo ?: ""}    ${item.brandNo ?: ""}"
                    bindings.entrustPickInfo.text = "提车人:${item.wtName ?: ""}      车辆编号:${item.billNo ?: ""}"
                    bindings.entrustPickBidName.text = "中标人:${item.bidName ?: ""}      保险公司:${item.comName ?: ""}"

                    bindings.entrustPickStatus.text =
                        LocalDataAbnormalUtil.dataAbnormalStatus(EntrustPickingUpReceipts.STATUS_TEXT,item.receStatus)
                    bindings.entrustPickUserRights.setUserRightsButton(item.showList)
                    bindings.entrustPickUserRights.setMCallBack {
                        // Only the callback value "100012004001" opens the delivery contract
                        // screen with this row's carId and carType. Any other value matches no
                        // branch and does nothing.
                        when (it as String) {
                            "100012004001" -> mActivity.startActivity(
                                VehicleDeliveryContractActivity.newInstance(mActivity, item.carId, item.carType)
                            )
                        }
                    }
            },
            true
        )
    }

}
