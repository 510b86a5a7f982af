/*
 * Shows follow-up records as list rows. Each ComplaintV2FollowUpRecordBean is inflated from
 * DelegateComplaintV2FollowUpRecordBinding, with a title built from its creation time and user
 * name and a body holding its remark. One delegate, added when the adapter is built, matches rows
 * by type and binds them.
 */
package com.melleria.interior.mvvm.complaint.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateComplaintV2FollowUpRecordBinding
import com.melleria.interior.mode.bean.recycle.ComplaintV2FollowUpRecordBean

class FollowUpRecordAdapter(
    mActivity: FragmentActivity,
) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getDelegate())
    }

    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Matching is only an is-check on ComplaintV2FollowUpRecordBean. The title joins
        // createTime and sysUserName with four spaces, and each null part becomes empty, so a null
        // name leaves trailing spaces after the time.
        return ViewBindingListAdapterDelegate<ComplaintV2FollowUpRecordBean, DelegateComplaintV2FollowUpRecordBinding>(
            { layoutInflater: LayoutInflater?, parent: ViewGroup? -> DelegateComplaintV2FollowUpRecordBinding.inflate(layoutInflater!!, parent, false) },
            { item: DisplayableItem, items: List<DisplayableItem>, position: Int -> item is ComplaintV2FollowUpRecordBean
            },  { parent: ViewGroup -> LayoutInflater.from(parent.context) }, false,
            { item: ComplaintV2FollowUpRecordBean, _: Int, it: DelegateComplaintV2FollowUpRecordBinding->
                it.recordTitle.text = "${item.createTime ?: ""}    ${item.sysUserName ?: ""}"
                // A null remark sets empty text, so a recycled view never keeps the previous row's
                // content.
                it.recordContent.text = item.remark ?: ""//记录内容

            }, true
        )
    }
}
