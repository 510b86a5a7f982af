/*
 * Builds a list adapter for complaint-audit rows with the same row binding and field filling as
 * the first-version audit adapter. Only ComplaintAuditBean items are accepted. The rights view's
 * callback either opens the record screen or picks one of three complaint screens from the bean's
 * version and kind, always passing type 5.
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
import com.melleria.interior.mvvm.complaint.activity.ComplaintAuditRecordActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV2Activity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3CarActivity
import com.melleria.interior.mvvm.complaint.activity.ComplaintV3PersonalActivity

class ComplaintV2AuditAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    /**
     * Registers the single delegate when the adapter is created; this adapter has no delegate for
     * items that are not ComplaintAuditBean.
     */
    init {
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * The cast bridges the concretely typed delegate to the AdapterDelegate<List<DisplayableItem>>
     * that addDelegate expects.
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
            // Visibility is set in both branches so a reused row does not keep a delay view from
            // its previous bean.
            if (item.limitTime.isNullOrBlank()) {
                binding.complainListDelay.gone()
            } else {
                binding.complainListDelay.visible()
                binding.complainListDelay.text = item.delaySendTime()
            }
            binding.complainListName.text = "投诉人:" + (item.createName ?: "")
            binding.complainListTele.text = "联系电话:" + (item.mobile ?: "")
            binding.complainListTime.text = "投诉时间:" + (item.sendTime ?: "")
            binding.complainListUserRights.setUserRightsButton(item.showBtnList)
            // The callback value is cast to String and then matched against two codes; any other
            // value is ignored.
            binding.complainListUserRights.setMCallBack { o ->
                o as String
                when (o) {
                    "20000801032001" -> {
                        // The version check runs before kind, so version "2" opens
                        // ComplaintV2Activity whatever the kind; otherwise kind "1" opens the
                        // personal screen, and any other kind, including null, falls through to
                        // the car screen.
                        if (item.version == "2") {
                            mActivity.startActivity(ComplaintV2Activity.newInstance(mActivity, item.id, type = 5))
                        } else if (item.kind == "1") {
                            mActivity.startActivity(ComplaintV3PersonalActivity.newInstance(mActivity, item.id, type = 5))
                        } else {
                            mActivity.startActivity(ComplaintV3CarActivity.newInstance(mActivity, item.id, 5))
                        }
                    }
                    "20000801032002" -> {
                        // Like the complaint screens above, this receives only the item's id.
                        mActivity.startActivity(ComplaintAuditRecordActivity.newInstance(mActivity, item.id))
                    }
                }
            }
        },
        true
    ) as AdapterDelegate<List<DisplayableItem>>
}
