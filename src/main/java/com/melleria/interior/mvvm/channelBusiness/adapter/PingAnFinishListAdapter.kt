/*
 * Shows finished-bid entries as list rows through one view-binding delegate registered on the
 * inherited delegatesManager. The delegate claims only PingAnFinishBean items, inflates
 * DelegateChannelBusinessFinishBinding and fills its fields from the bean. The row's rights view
 * gets the bean's showList, and its callback opens PingAnOfferActivity for that bean's id with the
 * extra argument 3.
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
import com.melleria.interior.mvvm.channelBusiness.activity.PingAnOfferActivity
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.PingAnFinishBean

/**
 *  @Describe
 *  中标列表
 */
class PingAnFinishListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        // The delegate is registered during construction, so every instance carries it from the
        // start.
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateChannelBusinessFinishBinding.inflate(layoutInflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is PingAnFinishBean
            },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: PingAnFinishBean, _: Int, binding: DelegateChannelBusinessFinishBinding ->
                binding.run {
                    finishName.text = item.enquiryNo
                    // A null brandNo leaves only the label, so the row reads "车辆型号:" with nothing
                    // after it; biddingUser below falls back the same way.
                    finishBrandNo.text = "车辆型号:${item.brandNo ?: ""}"
                    finishStatus.text = item.statusText
                    finishBidCompany.text = "中标单位:${item.biddingUser ?: ""}"
                    // The callback is reassigned on every bind so that a recycled row acts for the
                    // item now bound, not the one it showed before; any code other than the listed
                    // string does nothing.
                    finishUserRights.setUserRightsButton(item.showList)
                    // 设置权限点击监听
                    finishUserRights.setMCallBack { it ->
                        when (it as String) {
                            "600000001002001" -> mActivity.startActivity(
                                PingAnOfferActivity.newInstance(
                                    mActivity, item.id, 3
                                )
                            )
                        }
                    }
                }
            },
            true
        )

}
