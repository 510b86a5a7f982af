/*
 * Binds OfferBean rows in a delegate-based list adapter. Each row shows the enquiry number,
 * status, overdue time, car province and insurer name, plus a rights button bar built from
 * item.showList. At construction the adapter registers one ViewBinding delegate with
 * delegatesManager, which routes only OfferBean items to it. When the button bar reports the one
 * code handled here, item.kind picks which offer activity to open for item.carId, or else a
 * message is shown.
 */
package com.melleria.interior.mvvm.channelBusiness.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.show
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateOfferItemBinding
import com.melleria.interior.mvvm.channelBusiness.activity.OtherInsuranceOfferActivity
import com.melleria.interior.mvvm.channelBusiness.activity.PeopleInsuranceOfferActivity
import com.melleria.interior.mvvm.channelBusiness.activity.PingAnOfferActivity
import com.melleria.interior.mvvm.channelBusiness.mode.recycler.OfferBean

class OfferListAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        // The delegate property has only a getter and no backing field, so reading it here, above
        // its declaration, is valid. Each read builds a new delegate instance, so it is read just
        // once, here.
        delegatesManager.addDelegate(delegate)
    }

    private val delegate: AdapterDelegate<List<DisplayableItem>>
        /**
         * The arguments in order are: the binding inflater, the OfferBean type check, the
         * LayoutInflater source taken from the parent's context, then false, the bind lambda, and
         * true.
         */
        private get() = ViewBindingListAdapterDelegate(
            { layoutInflater, parent ->
                DelegateOfferItemBinding.inflate(
                    layoutInflater,
                    parent, false
                )
            },
            { item, items, position -> item is OfferBean },
            { viewGroup -> LayoutInflater.from(viewGroup.context) },
            false,
            { item: OfferBean, position: Int, binding: DelegateOfferItemBinding ->
                binding.offerName.text = item.enquiryNo ?: ""
                binding.offerStatus.text = item.statusText
                // A null delayTime or place becomes an empty string, so the label keeps its prefix
                // with no value after it.
                binding.offerOverdueTime.text = "逾期时间:${item.delayTime ?: ""}"
                binding.offerCarPlace.text = "车辆所在省份:${item.place ?: ""}"
                binding.offerComName.text = "保险公司:${item.comName}"
                binding.offerUserRights.setUserRightsButton(item.showList)
                // The callback is set again on every bind, so the lambda captures the row's
                // current item rather than an item from an earlier bind of a recycled view.
                binding.offerUserRights.setMCallBack {
                    // The callback value is cast to String and matched against button codes. Any
                    // code not listed here is ignored.
                    when (it as String) {
                        "600000001007001" -> {
                            // Open the offer page that matches the insurer kind
                            when (item.kind) {
                                "1" -> {
                                    // Kinds "1", "2" and "3" each open a different activity with
                                    // the same carId. Kind "4" and any other value, including
                                    // null, only show a message through show() and open nothing.
                                    mActivity.startActivity(
                                        PingAnOfferActivity.newInstance(
                                            mActivity,
                                            item.carId
                                        )
                                    )

                                }
                                "2" -> {
                                    mActivity.startActivity(
                                        OtherInsuranceOfferActivity.newInstance(
                                            mActivity,
                                            item.carId
                                        )
                                    )
                                }
                                "3" -> {
                                    mActivity.startActivity(
                                        PeopleInsuranceOfferActivity.newInstance(
                                            mActivity,
                                            item.carId
                                        )
                                    )
                                }
                                "4" -> {
                                    "暂不支持人寿报价".show()
                                }
                                else -> {
                                    "未获取到保险公司类型,请联系后台人员".show()
                                }
                            }
                        }
                    }
                }
            },
            true
        )
}
