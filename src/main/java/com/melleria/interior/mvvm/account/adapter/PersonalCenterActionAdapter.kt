/*
 * Shows PersonalCenterActionBean rows as tappable entries and passes the tapped row's type string
 * back to the caller. A single delegate is added to BaseAdapter's delegatesManager in init and
 * takes only PersonalCenterActionBean items. It sets each row's top margin, background, leading
 * icon and title from the bean, and sends clicks to the optional onClick callback.
 */
package com.melleria.interior.mvvm.account.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePersonalCenterActionBinding
import com.melleria.interior.mvvm.account.mode.recycle.PersonalCenterActionBean
import com.zx.zxutils.util.ZXSystemUtil

class PersonalCenterActionAdapter(
    mActivity: FragmentActivity, onClick: ((String) -> Unit)? = null
) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    /**
     * The bind lambda captures onClick, so every row shares the one callback given to the
     * constructor.
     */
    private fun getDelegate(onClick: ((String) -> Unit)? = null): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegatePersonalCenterActionBinding.inflate(layoutInflater, parent, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is PersonalCenterActionBean
            },
            { parent: ViewGroup -> LayoutInflater.from(parent.context) },
            false,
            { item: PersonalCenterActionBean, _: Int, binding: DelegatePersonalCenterActionBinding ->
                (binding.personalCenterActionParentLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    ZXSystemUtil.dp2px(item.marginTop)
                // The top margin set just above and this background both come from the bean, so
                // spacing and appearance can differ from row to row.
                binding.personalCenterActionParentLayout.background = item.bgDrawable
                // iconFromType is used as a drawable resource id for the left slot only. Passing 0
                // leaves the top, right and bottom slots empty, and the icon is sized by the
                // drawable's own dimensions.
                binding.personalCenterActionTitle.setCompoundDrawablesWithIntrinsicBounds(
                    item.iconFromType, 0, 0, 0
                )
                binding.personalCenterActionTitle.text = item.title
                binding.personalCenterActionParentLayout.clickDelay {
                    // The caller receives the bean's type string, not its position or title. If
                    // onClick is null, the tap has no effect.
                    onClick?.invoke(item.type)
                }
            },
            true
        )
}
