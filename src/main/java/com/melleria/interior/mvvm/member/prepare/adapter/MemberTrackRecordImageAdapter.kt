/*
 * Shows the pictures of one track record as cells. Each image is loaded from its path with
 * ZXImageLoaderUtil, and a tap on a cell is reported by its position to the callback given at
 * construction.
 */
package com.melleria.interior.mvvm.member.prepare.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePrepareMemberTrackRecordImageBinding
import com.melleria.interior.mvvm.member.prepare.bean.MemberTrackRecordImageBean
import com.zx.zxutils.util.ZXImageLoaderUtil

/**
 * onClick receives the position of the tapped cell, so the items set on this adapter must be in
 * the same order as the list the caller indexes, as the content delegate does with trackPic.
 */
class MemberTrackRecordImageAdapter(mActivity: FragmentActivity, onClick: (Int) -> Unit) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    /**
     * The delegate is built once in init with the constructor's onClick, so every cell of one
     * adapter reports to the same callback. The bound position i is captured when the cell is
     * bound.
     */
    private fun getDelegate(onClick: (Int) -> Unit): AdapterDelegate<List<DisplayableItem>> =
            ViewBindingListAdapterDelegate<MemberTrackRecordImageBean, DelegatePrepareMemberTrackRecordImageBinding>(
                    binding = { layoutInflater, root -> DelegatePrepareMemberTrackRecordImageBinding.inflate(layoutInflater, root, false) },
                    on = { item, _, _ ->
                        item is MemberTrackRecordImageBean
                    },
                    layoutInflater = { parent -> LayoutInflater.from(parent.context) },
                    onBindingViewHolder = { item, i, binding ->
                        ZXImageLoaderUtil.display(
                                binding.trackRecordImage,
                                item.imagePath
                        )
                        binding.root.clickDelay { onClick(i) }
                    },
                    spanSizeOne = true
            )
}
