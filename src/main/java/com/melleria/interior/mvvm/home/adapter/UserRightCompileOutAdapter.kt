/*
 * Shows HomeFunctionBean rows, each with the icon and menu name of its rightBean and a plus badge,
 * alongside title rows from the base class. The init block registers both delegates with the
 * inherited delegatesManager, and tapping a row passes its position to onItemClick.
 */
package com.melleria.interior.mvvm.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateUserRightCompileBinding
import com.melleria.interior.mvvm.home.bean.HomeFunctionBean
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXImageLoaderUtil

class UserRightCompileOutAdapter(activity: FragmentActivity, onItemClick: (Int) -> Unit) :
    BaseAdapter(activity) {

    init {
        delegatesManager.addDelegate(getDelegate(onItemClick))
        delegatesManager.addDelegate(getHomeFunctionTitleDelegate())
    }

    private fun getDelegate(onItemClick: (Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
        // The item check accepts any HomeFunctionBean, and the bind step fills the row and sets
        // its click handler.
        return ViewBindingListAdapterDelegate<HomeFunctionBean, DelegateUserRightCompileBinding>(
            { layoutInflater, parent ->
                DelegateUserRightCompileBinding.inflate(layoutInflater, parent, false)
            }, { item, _, _ ->
                item is HomeFunctionBean
            }, { parent: ViewGroup ->
                LayoutInflater.from(parent.context)
            }, false, { item, index, binding ->
                ZXImageLoaderUtil.displaySquare(binding.homeFunctionImage, item.rightBean.menuIcon)
                binding.homeFunctionText.text = item.rightBean.menuName
                binding.homeFunctionBadge.background = DrawableUtil.userRightCompileBadgeBg()
                // The plus icon is the only difference from the rows of UserRightCompileInAdapter,
                // which show a minus.
                binding.homeFunctionBadge.setImageResource(R.mipmap.icon_right_compile_plus)

                // The listener is set again on every bind, so a recycled row reports the index it
                // was last bound at, and the caller must look the item up by that index.
                binding.root.setOnClickListener {
                    onItemClick(index)
                }
            }, true)
    }
}
