/*
 * Shows a list of reassignment records. The adapter registers one view-binding delegate that
 * accepts ReassignmentBean items and fills each row with a status, a brand number and four
 * labelled info lines covering time, phones, remark and operator.
 */
package com.melleria.interior.mvvm.receipts.dispatchForm.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateReassignmentListBinding
import com.melleria.interior.mode.bean.recycle.ReassignmentBean

class ReassignmentAdapter(
    mActivity: FragmentActivity,

    ) : BaseAdapter(mActivity) {


    init {
        // The delegate is added once, when the adapter is built, so it is registered before any
        // row is bound.
        delegatesManager.addDelegate(getDelegate())
    }

    /**
     * Null text fields are shown as empty strings, so every label still appears; for example, a
     * null carTele gives "车主电话:" with nothing after it. lastStatusText is assigned with no such
     * fallback, and two values that share a line are separated by four spaces.
     */
    private fun getDelegate() =
        ViewBindingListAdapterDelegate<ReassignmentBean, DelegateReassignmentListBinding>(
            { inflater, viewGroup ->
                DelegateReassignmentListBinding.inflate(inflater, viewGroup, false)
            },
            { item, items, pos ->
                item is ReassignmentBean
            },
            { LayoutInflater.from(it.context) },
            spanSizeOne = false,
            onBindingViewHolder = { item,postion, binding ->

                binding.reassignmentStatus.text =item.lastStatusText
                binding.reassignmentBrandNo.text = item.brandNo ?: ""
                binding.reassignmentInfoOne.text = "改派时间:" + (item.createTime ?: "") + "    车主电话:" + (item.carTele ?: "")
                binding.reassignmentInfoTwo.text = "改派拖车电话:" + (item.trailerTele ?: "") + "    改派拖车车牌号:" + (item.trailerCarNo ?: "")
                binding.reassignmentInfoThree.text="备注:${item.remark?:""}"
                binding.reassignmentInfoFour.text="操作人:${item.userName?:""}"

            }
        )
}
