/*
 * Shows finished people-insurance offers as rows. One view-binding delegate, registered at
 * construction, claims PeopleInsuranceOfferBean items. It fills bbaNo, the labelled vehicle model,
 * the status and the labelled bidder, then hands showList to the rights view and attaches a tap
 * callback. A tap carrying the one handled code opens PeopleInsuranceOfferActivity for that item's
 * id with an extra argument of 3.
 */
package com.melleria.interior.mvvm.channelBusiness.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateChannelBusinessFinishBinding
import com.melleria.interior.mvvm.channelBusiness.activity.PeopleInsuranceOfferActivity
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.PeopleInsuranceOfferBean

class PeopleInsuranceFinishListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // The delegate is added in init, so PeopleInsuranceOfferBean rows are claimed from the
        // first bind onward.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<PeopleInsuranceOfferBean, DelegateChannelBusinessFinishBinding>(
            { LayoutInflater, parent ->
                DelegateChannelBusinessFinishBinding.inflate(
                    LayoutInflater, parent, false
                )
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is PeopleInsuranceOfferBean },
            { parentTemp -> LayoutInflater.from(parentTemp.context) },
            false,
            { item: PeopleInsuranceOfferBean, _: Int, binding: DelegateChannelBusinessFinishBinding ->
                binding.finishName.text = item.bbaNo
                // A null vehkindName leaves only the fixed label, because a bare template would
                // print the text null.
                binding.finishBrandNo.text = "车辆型号:${item.vehkindName ?: ""}"
                binding.finishStatus.text = item.statusText
                // biddingUser gets the same null fallback, so a missing bidder shows the label
                // alone.
                binding.finishBidCompany.text = "中标单位:${item.biddingUser ?: ""}"
                // showList goes to the rights view first; the callback attached next reacts to
                // taps on it.
                binding.finishUserRights.setUserRightsButton(item.showList)
                binding.finishUserRights.setMCallBack {
                    // the callback delivers the code of the tapped rights button
                    when (it as String) {
                        "600000001006001" -> {
                            // Only this code is handled, and any other code falls through the when
                            // with no effect. The cast throws if the callback delivers something
                            // that is not a String. The trailing 3 separates this launch from the
                            // offer list's, which passes only the activity and id.
                            mActivity.startActivity(
                                PeopleInsuranceOfferActivity.newInstance(mActivity, item.id, 3)
                            )
                        }
                    }
                }
            }, true
        )
    }

}
