/*
 * Binds OtherInsuranceOfferBean rows for a delegate-based list adapter. Each row shows the vehicle
 * ID, status, inquiry start and end times, car province and insurer name, plus a rights button bar
 * built from item.showList. The init block registers one ViewBinding delegate, and
 * delegatesManager sends only items of that bean type to it. When its one handled code is
 * reported, the button callback opens OtherInsuranceOfferActivity for the row's id.
 */
package com.melleria.interior.mvvm.channelBusiness.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateChannelBusinessOfferBinding
import com.melleria.interior.mvvm.channelBusiness.activity.OtherInsuranceOfferActivity
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.OtherInsuranceOfferBean

class OtherInsuranceOfferListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        // The delegate is read once here. Its getter has no backing field and would build a fresh
        // delegate on every access.
        delegatesManager.addDelegate(delegate)
    }

    private val delegate: AdapterDelegate<List<DisplayableItem>>
        private get() = ViewBindingListAdapterDelegate(
            { layoutInflater, parent ->
                DelegateChannelBusinessOfferBinding.inflate(
                    layoutInflater,
                    parent, false
                )
            },
            { item, items, position -> item is OtherInsuranceOfferBean },
            { viewGroup -> LayoutInflater.from(viewGroup.context) },
            false,
            { item: OtherInsuranceOfferBean, position: Int, binding: DelegateChannelBusinessOfferBinding ->
                binding.offerName.text = item.vehicleID
                binding.offerStatus.text = item.statusText
                // The inquiry start and end times, location and comName each fall back to an empty
                // string when null, so every label keeps its prefix.
                binding.offerDispatchTime.text = "询价开始时间:${item.inquireTime ?: ""}"
                binding.offerOverdueTime.text = "询价结束时间:${item.inquireDeadlineTime ?: ""}"
                binding.offerCarPlace.text = "车辆所在省份:${item.location ?: ""}"
                binding.offerComName.text = "保险公司:${item.comName ?: ""}"
                binding.offerUserRights.setUserRightsButton(item.showList)
                // The callback is set on each bind so the captured item follows the row, and the
                // value is cast to String before matching. Unlisted codes do nothing.
                binding.offerUserRights.setMCallBack {
                    when (it as String) {
                        "600000001003001" -> {
                            // The row's id is passed with 1 as the third argument. The finish list
                            // adapter opens the same activity with 3 instead.
                            mActivity.startActivity(
                                OtherInsuranceOfferActivity.newInstance(
                                    mActivity,
                                    item.id,1
                                )
                            )
                        }
                    }
                }
            },
            true
        )
}
