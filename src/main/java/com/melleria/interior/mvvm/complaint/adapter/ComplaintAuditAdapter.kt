/*
 * Builds a list adapter for complaint-audit rows by registering one view-binding delegate that
 * accepts only ComplaintAuditBean items. For each row the delegate inflates
 * DelegateComplainAuditListBinding, fills the text views from the bean, and shows the delay view
 * only when a limit time exists. It hands the bean's button list to the rights view, whose
 * callback opens a detail or record activity for the item's id depending on the code it reports.
 */
package com.melleria.interior.mvvm.complaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.visible
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateComplainAuditListBinding
import com.melleria.interior.mode.bean.recycle.ComplaintAuditBean
import com.melleria.interior.mvvm.complaint.activity.AuditComplaintDetailActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintAuditRecordActivity

class ComplaintAuditAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    /**
     * Adds the delegate at construction, so every instance of this adapter can bind
     * ComplaintAuditBean rows; other item types find no matching delegate here.
     */
    init {
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * The unchecked cast is needed because the delegate is built with the concrete bean and
     * binding types, while the manager takes a delegate over List<DisplayableItem>.
     */
    @Suppress("UNCHECKED_CAST")
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate(
        { layoutInflater: LayoutInflater, parent: ViewGroup ->
            DelegateComplainAuditListBinding.inflate(layoutInflater, parent, false)
        },
        { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
            item is ComplaintAuditBean
        },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
        false,
        { item: ComplaintAuditBean, _: Int, binding: DelegateComplainAuditListBinding ->
            binding.complainListKind.text = item.title
            // Both branches set visibility because rows are reused: a row that once showed a delay
            // must be hidden again when bound to a bean whose limitTime is null, empty or
            // whitespace.
            if (item.limitTime.isNullOrBlank()) {
                binding.complainListDelay.gone()
            } else {
                binding.complainListDelay.visible()
                binding.complainListDelay.text = item.delaySendTime()
            }
            // The elvis falls back to an empty string, so a null createName, mobile or sendTime
            // shows just the label instead of "null".
            binding.complainListName.text = "投诉人:" + (item.createName ?: "")
            binding.complainListTele.text = "联系电话:" + (item.mobile ?: "")
            binding.complainListTime.text = "投诉时间:" + (item.sendTime ?: "")
            binding.complainListUserRights.setUserRightsButton(item.showBtnList)
            binding.complainListUserRights.setMCallBack {

                // The callback value arrives untyped; a non-String value makes this cast throw,
                // and a String other than the two codes below does nothing.
                it as String
                when (it) {
                    "20000801009001" -> {
                        // Both targets receive only the item's id, so the opened screen works from
                        // that id alone.
                        mActivity.startActivity(AuditComplaintDetailActivity.newInstance(mActivity, item.id))
                    }
                    "20000801009002" -> {
                        mActivity.startActivity(ComplaintAuditRecordActivity.newInstance(mActivity, item.id))
                    }
                }
            }
        },
        true
    ) as AdapterDelegate<List<DisplayableItem>>
}
