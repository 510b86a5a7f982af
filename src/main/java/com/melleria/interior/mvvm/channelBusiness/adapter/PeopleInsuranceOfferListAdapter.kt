/*
 * Shows open people-insurance offers as rows. One view-binding delegate is registered at
 * construction and claims PeopleInsuranceOfferBean items. It fills bbaNo, the status, dispatch and
 * overdue times and the car's province, then hands showList to the rights view and attaches a tap
 * callback. A tap carrying the one handled code opens PeopleInsuranceOfferActivity for the item's
 * id.
 */
package com.melleria.interior.mvvm.channelBusiness.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateChannelBusinessOfferBinding
import com.melleria.interior.mvvm.channelBusiness.activity.PeopleInsuranceOfferActivity
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.PeopleInsuranceOfferBean

class PeopleInsuranceOfferListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // Adding the delegate in init means it is present before any bind; without it these beans
        // would have no delegate in this adapter.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<PeopleInsuranceOfferBean, DelegateChannelBusinessOfferBinding>(
            { LayoutInflater, parent ->
                DelegateChannelBusinessOfferBinding.inflate(
                    LayoutInflater, parent, false
                )
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is PeopleInsuranceOfferBean },
            { parentTemp -> LayoutInflater.from(parentTemp.context) },
            false,
            { item: PeopleInsuranceOfferBean, _: Int, binding: DelegateChannelBusinessOfferBinding ->
                binding.offerName.text = item.bbaNo ?: ""
                // statusText is set with no null fallback, unlike the bbaNo line above.
                binding.offerStatus.text = item.statusText
                // Each labelled line keeps its fixed prefix and puts an empty string in place of a
                // null field. For example, a null auctionStartTime shows just the dispatch label
                // and not the text null.
                binding.offerDispatchTime.text = "派工时间:${item.auctionStartTime ?: ""}"
                binding.offerOverdueTime.text = "逾期时间:${item.auctionEndTime ?: ""}"
                binding.offerCarPlace.text = "车辆所在省份:${item.carStopProvinceName ?: ""}"
                // showList is passed to the rights view before the callback below is attached.
                binding.offerUserRights.setUserRightsButton(item.showList)
                binding.offerUserRights.setMCallBack {
                    // the callback delivers the code of the tapped rights button
                    when (it as String) {
                        "600000001005001" -> {
                            // Only this code opens the offer activity, called with the activity
                            // and id alone; the finish list adds a 3. Any other code does nothing,
                            // and a callback value that is not a String makes the cast above
                            // throw.
                            mActivity.startActivity(
                                PeopleInsuranceOfferActivity.newInstance(mActivity, item.id)
                            )
                        }
                    }
                }
            }, true
        )
    }

}
