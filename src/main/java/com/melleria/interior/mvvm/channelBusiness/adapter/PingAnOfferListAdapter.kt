/*
 * Shows dispatch entries as list rows through one delegate registered on the inherited
 * delegatesManager. The delegate accepts only PingAnOfferBean items, inflates
 * DelegateChannelBusinessOfferBinding and writes the bean's number, status, dispatch time, overdue
 * time and province into it. The rights view receives showList, and the matching callback code
 * opens PingAnOfferActivity with the bean's id and no third argument.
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
import com.melleria.interior.mvvm.channelBusiness.activity.PingAnOfferActivity
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.PingAnOfferBean

/**
 *  @Describe
 *  派工列表
 */
class PingAnOfferListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> =
      ViewBindingListAdapterDelegate<PingAnOfferBean, DelegateChannelBusinessOfferBinding>(
          { layoutInflater: LayoutInflater, parent: ViewGroup ->
              DelegateChannelBusinessOfferBinding.inflate(layoutInflater, parent, false)
          },
          { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
              item is PingAnOfferBean
          },
          { parent: ViewGroup -> LayoutInflater.from(parent.context) },
          false,
          { item: PingAnOfferBean, _: Int, binding: DelegateChannelBusinessOfferBinding ->
              binding.run {
                  // Unlike the finished list, a null enquiryNo becomes an empty string here; the
                  // labelled fields below also fall back to "", so a null value shows just its
                  // label.
                  offerName.text = item.enquiryNo ?: ""
                  offerStatus.text = item.statusText
                  offerDispatchTime.text = "派工时间:${item.auctiveTime ?: ""}"
                  offerOverdueTime.text = "逾期时间:${item.delayTime ?: ""}"
                  offerCarPlace.text = "车辆所在省份:${item.place ?: ""}"
                  offerUserRights.setUserRightsButton(item.showList)
                  // The callback is set anew on each bind so the captured item is the current one;
                  // any code other than the listed string does nothing, as the when has no else
                  // branch.
                  offerUserRights.setMCallBack {
                      when (it as String) {
                          "600000001001001" -> mActivity.startActivity(
                              PingAnOfferActivity.newInstance(mActivity, item.id)
                          )
                      }
                  }
              }
          },
          true
      )

}
