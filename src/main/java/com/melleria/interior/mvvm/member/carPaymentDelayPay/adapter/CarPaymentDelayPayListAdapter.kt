/*
 * Binds CarPaymentDelayPayListBean rows for a RecyclerView-style list by adding one view-binding
 * delegate to BaseAdapter's delegatesManager at construction. Each bind writes the member name and
 * car number, a status label and two times, then sets a callback that maps two button codes to
 * activity launches using the item's id.
 */
package com.melleria.interior.mvvm.member.carPaymentDelayPay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateCarPaymentDelayPayBinding
import com.melleria.interior.mvvm.member.carPaymentDelayPay.activity.CarPaymentDelayPayActivity
import com.melleria.interior.mvvm.member.mode.recycle.CarPaymentDelayPayListBean
import com.melleria.interior.mvvm.oam.audit.activity.OAAuditRecordActivity
import com.melleria.interior.util.CarPaymentDelayReceipts
import com.melleria.interior.util.LocalDataAbnormalUtil

class CarPaymentDelayPayListAdapter(activity: FragmentActivity) : BaseAdapter(activity) {
    /**
     * Works only because delegate is a computed getter; a stored property initialized below would
     * not yet be set when init runs.
     */
    init {
        delegatesManager.addDelegate(delegate)
    }

    /**
     * A getter rather than a stored value, so every access yields a separate delegate instance.
     */
    private val delegate: AdapterDelegate<List<DisplayableItem>>
        get() = ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegateCarPaymentDelayPayBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is CarPaymentDelayPayListBean
            },
            { parent: ViewGroup ->
                LayoutInflater.from(
                    parent.context
                )
            },
            false,
            { item: CarPaymentDelayPayListBean, _: Int, binding: DelegateCarPaymentDelayPayBinding ->
                binding.delayPayTitle.text = (item.memberName ?: "") + "    " + (item.carNo ?: "")
                // The status text is whatever dataAbnormal returns for item.status looked up
                // against CarPaymentDelayReceipts.STATUS_TEXT.
                binding.delayPayStatus.text = LocalDataAbnormalUtil.dataAbnormal(
                    CarPaymentDelayReceipts.STATUS_TEXT,
                    item.status
                )
                // Null times fall back to "", so the label prefix still shows on its own.
                binding.delayPayBiddingTime.text = "成交时间:" + (item.successTime ?: "")
                binding.delayPayDelayPayTime.text = "延期后交款时间:" + (item.delayTime ?: "")
                binding.delayPayUserRights.setUserRightsButton(item.btnList)
                // Set anew on each bind so the lambda captures the current item rather than one
                // from a recycled view. A non-String value fails the cast, and unmatched codes
                // start nothing. The audit-record launch substitutes "" for a null id, while the
                // first launch passes id unchanged.
                binding.delayPayUserRights.mCallBack = { o ->
                    when (o as String) {
                        "300000035001" -> mActivity.startActivity(
                            CarPaymentDelayPayActivity.newInstance(
                                mActivity,
                                item.id, 3
                            )
                        )

                        "300000035002" -> mActivity.startActivity(
                            OAAuditRecordActivity.newInstance(
                                mActivity,
                                item.id ?: "", "51"
                            )
                        )
                    }
                }
            },
            true
        )
}
