/*
 * Binds OtherInsuranceFinishBean rows for a delegate-based list adapter. Each row shows the
 * vehicle ID, status, model, bidding unit and insurer name, plus a rights button bar built from
 * item.showList. One ViewBinding delegate is registered with delegatesManager in init, and only
 * items of that bean type are routed to it. The button bar's callback opens
 * OtherInsuranceOfferActivity for the row's id when its single handled code is reported.
 */
package com.melleria.interior.mvvm.channelBusiness.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateChannelBusinessFinishBinding
import com.melleria.interior.mvvm.channelBusiness.activity.OtherInsuranceOfferActivity
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.OtherInsuranceFinishBean

class OtherInsuranceFinishListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        // The delegate getter has no backing field and builds a new delegate on each read, so this
        // single read in init is the one that gets registered.
        delegatesManager.addDelegate(delegate)
    }

    private val delegate: AdapterDelegate<List<DisplayableItem>>
        private get() = ViewBindingListAdapterDelegate(
            { layoutInflater, parent ->
                DelegateChannelBusinessFinishBinding.inflate(
                    layoutInflater,
                    parent, false
                )
            },
            { item, items, position -> item is OtherInsuranceFinishBean },
            { viewGroup -> LayoutInflater.from(viewGroup.context) },
            false,
            { item: OtherInsuranceFinishBean, position: Int, binding: DelegateChannelBusinessFinishBinding ->
                binding.finishName.text = item.vehicleID
                binding.finishStatus.text = item.statusText
                // A null model, biddingUser or comName prints as an empty value after its label
                // prefix.
                binding.finishBrandNo.text = "车辆型号:${item.model ?: ""}"
                binding.finishBidCompany.text = "中标单位:${item.biddingUser ?: ""}"
                binding.finishComName.text = "保险公司:${item.comName ?: ""}"
                binding.finishUserRights.setUserRightsButton(item.showList)
                // The callback is reassigned on every bind, so the item the lambda captures always
                // matches the row being shown.
                binding.finishUserRights.setMCallBack {
                    when (it as String) {
                        "600000001004001" -> {
                            // This opens the same activity as the offer list adapter in this
                            // package, but passes the row's id with a third argument of 3, where
                            // the offer list passes 1.
                            mActivity.startActivity(
                                OtherInsuranceOfferActivity.newInstance(
                                    mActivity,
                                    item.id,3
                                )
                            )
                        }
                    }
                }
            },
            true
        )
}
