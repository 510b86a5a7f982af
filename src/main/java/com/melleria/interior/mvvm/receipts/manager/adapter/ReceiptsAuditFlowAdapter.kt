/*
 * Shows audit steps as a vertical timeline through one view-binding delegate that claims only
 * DesignReviewProcessBean items. Each row's connector ends depend on the isFirst and isLast flags,
 * so those flags must be set on the items before the list is bound.
 */
package com.melleria.interior.mvvm.receipts.manager.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.getHtmlToText
import com.melleria.basics.ktx.setVisible
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateReceiptsDetailFlowBinding
import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean

class ReceiptsAuditFlowAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
    init {
        // This works even though detailFlowDelegate is declared below, because it is a getter with
        // no backing field and runs here on access. It does not depend on property initialization
        // order.
        delegatesManager.addDelegate(detailFlowDelegate)
    }

    private val detailFlowDelegate: AdapterDelegate<List<DisplayableItem>>
        get() = ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegateReceiptsDetailFlowBinding.inflate(inflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int -> item is DesignReviewProcessBean },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: DesignReviewProcessBean, _: Int, binding: DelegateReceiptsDetailFlowBinding ->
                binding.receiptsFlowName.text = "${item.checkName.orEmpty()}    ${item.remark.orEmpty()}"
                // The name text above joins checkName and remark with four spaces and treats nulls
                // as empty, so checkName "A" with a null remark shows "A" followed by four spaces.
                binding.receiptsFlowTime.text = item.createTiem.orEmpty()
                binding.receiptsFlowOpinion.text = item.opinion.getHtmlToText()
                // The top connector is hidden on the first step and the bottom connector on the
                // last, so the line never runs past either end of the timeline.
                binding.receiptsFlowTopLine.setVisible(item.isFirst.not())
                // A checkKind of 0 draws the row in gray. Every other value, negatives included,
                // uses the orange lines, the yellow point and the darker name color.
                if (item.checkKind == 0) {
                    binding.receiptsFlowTopLine.setBackgroundResource(R.color.color_999999)
                    binding.receiptsFlowBottomLine.setBackgroundResource(R.color.color_999999)
                    binding.receiptsFlowPoint.setBackgroundResource(R.drawable.bg_receipts_flow_gray)
                    binding.receiptsFlowName.settingTextColor(R.color.color_999999)
                } else {
                    binding.receiptsFlowTopLine.setBackgroundResource(R.color.color_ff6600)
                    binding.receiptsFlowBottomLine.setBackgroundResource(R.color.color_ff6600)
                    binding.receiptsFlowPoint.setBackgroundResource(R.drawable.bg_receipts_flow_yellow)
                    binding.receiptsFlowName.settingTextColor(R.color.color_333333)
                }
                binding.receiptsFlowBottomLine.setVisible(item.isLast.not())
            },
            true
        )
}
