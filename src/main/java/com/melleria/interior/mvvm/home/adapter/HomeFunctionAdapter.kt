/*
 * Builds a RecyclerView adapter for the home function grid, which can show function entries and
 * group titles. Each entry comes from the rightBean inside its HomeFunctionBean, which supplies
 * the icon, the name and a badge count. A tap hands that rightBean to UserRightManager for
 * navigation. The title delegate is a top-level function, so other adapters can reuse it as well.
 */
package com.melleria.interior.mvvm.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.gone
import com.melleria.basics.ktx.visible
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateHomeFunctionBinding
import com.melleria.interior.databinding.DelegateHomeFunctionTitleBinding
import com.melleria.interior.mode.userrights.UserRightManager
import com.melleria.interior.mvvm.home.bean.HomeFunctionBean
import com.melleria.interior.mvvm.home.bean.HomeFunctionTitleBean
import com.zx.zxutils.util.ZXImageLoaderUtil

/**
 * The class is open so that subclasses can keep these two delegates and add their own to the
 * inherited delegatesManager.
 */
open class HomeFunctionAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getHomeFunctionDelegate())
        delegatesManager.addDelegate(getHomeFunctionTitleDelegate())
    }

    private fun getHomeFunctionDelegate(): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, root: ViewGroup ->
                DelegateHomeFunctionBinding.inflate(layoutInflater, root, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is HomeFunctionBean
            },
            { parent: ViewGroup ->
                return@ViewBindingListAdapterDelegate LayoutInflater.from(parent.context)
            },
            false,
            { item: HomeFunctionBean, _: Int, holder: DelegateHomeFunctionBinding ->
                holder.apply {
                    // When menuNo equals this exact literal, a bundled edit icon is shown instead
                    // of loading menuIcon.
                    if (item.rightBean.menuNo == "-9999999") {
                        ZXImageLoaderUtil.displaySquare(
                            holder.homeFunctionImage,
                            R.mipmap.icon_cockpit_function_edit
                        )
                    } else {
                        ZXImageLoaderUtil.displaySquare(
                            holder.homeFunctionImage,
                            item.rightBean.menuIcon
                        )
                    }
                    // menuName is set for every entry, including the one shown with the edit icon.
                    homeFunctionText.text = item.rightBean.menuName

                    // 角标数量
                    val count = item.rightBean.count?.toIntOrNull() ?: 0
                    // The count string is parsed leniently: "3" shows a badge reading 3, while
                    // null, "abc" or "0" all end up as 0 and hide the badge. The badge must be
                    // hidden explicitly because recycled views may still show a badge from an
                    // earlier binding.
                    if (count > 0) {
                        homeFunctionBadge.visible()
                        homeFunctionBadge.text = "${count}"
                    } else {
                        homeFunctionBadge.gone()
                    }

                    //点击跳转
                    root.setOnClickListener {
                        // Which screen opens for an entry is decided by UserRightManager from the
                        // bean, not by this adapter.
                        UserRightManager.toActivity(mActivity, item.rightBean)
                    }
                }
            },
            true
        )
}

/**
 * Any adapter can register this factory to show HomeFunctionTitleBean rows with only their title
 * text. CockpitIndicatorStatisticsAdapter already uses it.
 */
fun getHomeFunctionTitleDelegate(): AdapterDelegate<List<DisplayableItem>> {
    // The type arguments are written out so the untyped lambda parameters below resolve to
    // HomeFunctionTitleBean and its binding.
    return ViewBindingListAdapterDelegate<HomeFunctionTitleBean, DelegateHomeFunctionTitleBinding>(
        { layoutInflater, parent ->
            DelegateHomeFunctionTitleBinding.inflate(layoutInflater, parent, false)
        },
        { item, _, _ ->
            item is HomeFunctionTitleBean
        }, { parent: ViewGroup ->
            LayoutInflater.from(parent.context)
        }, true, { item, _, binding ->
            binding.homeFunctionTitle.text = item.title
        }, true)
}
