/*
 * Shows transferable officers as selectable name chips in a delegate-driven list, with one
 * delegate registered when the adapter is built. Each bound item shows its userName. Its
 * isSelected flag picks the text color and background drawable. A tap passes the item's position
 * to the onClick callback supplied through the constructor.
 */
package com.melleria.interior.mvvm.member.prepare.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.settingTextColor
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePrepareMemberTransferServiceBinding
import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean
import com.melleria.interior.util.DrawableUtil

/**
 * 转单准备
 */
class MemberTransferServiceAdapter(mActivity: FragmentActivity, onClick: ((Int) -> Unit)) : BaseAdapter(mActivity) {

    init {
        // Only CommonTransferableOfficerBean items are claimed, because the single delegate added
        // here does the type check.
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    /**
     * Builds the delegate from lambdas: a binding factory, a type check on each item, a
     * LayoutInflater source, and the bind block, which receives the item already cast to
     * CommonTransferableOfficerBean.
     */
    private fun getDelegate(onClick: (Int) -> Unit): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            // 创建 ViewBinding
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegatePrepareMemberTransferServiceBinding.inflate(inflater, parent, false)
            },
            // 判断是否由该 delegate 处理
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is CommonTransferableOfficerBean
            },
            // 默认 LayoutInflater
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            // 绑定数据
            { item: CommonTransferableOfficerBean, index: Int, binding: DelegatePrepareMemberTransferServiceBinding ->
                binding.serviceName.text = item.userName

                // Both the selected and unselected branches set a color and a background on every
                // bind, so a reused view never keeps the previous item's look.
                binding.serviceName.settingTextColor(
                    if (item.isSelected) R.color.color_ffffff else R.color.color_999999
                )

                binding.serviceName.background = if (item.isSelected) {
                    DrawableUtil.prepareMemberTransferSelect()
                } else {
                    DrawableUtil.prepareMemberTransferDefault()
                }

                // The listener only forwards index and leaves isSelected unchanged, so the chip's
                // look changes only after its item is updated and bound again.
                binding.serviceName.setOnClickListener {
                    onClick(index)
                }
            },
            true
        )

}
