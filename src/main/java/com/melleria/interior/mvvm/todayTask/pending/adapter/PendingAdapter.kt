/*
 * Renders a mixed list of pending-task rows (section titles, counted content rows and counted
 * reject rows) through three view-binding delegates registered on the delegatesManager inherited
 * from BaseAdapter. Each delegate claims an item by a type check on its bean class and binds that
 * bean into its own generated binding. Content rows report taps through the lambda passed to the
 * constructor, while reject rows start navigation themselves through item.toActivity with the
 * adapter's activity. Row backgrounds take their corner values from the bean, so rounding depends
 * on what the list builder puts into each item, not on the row's position.
 */
package com.melleria.interior.mvvm.todayTask.pending.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.itxca.spannablex.spannable
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.setVisible
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateTodayTaskPendingBinding
import com.melleria.interior.databinding.DelegateTodayTaskPendingRejectBinding
import com.melleria.interior.databinding.DelegateTodayTaskPendingTitleBinding
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingContentBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingContentRejectBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.PendingTitleBean
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXSystemUtil

/**
 * mActivity is used both as the base adapter's argument and, inside the bind lambdas, for
 * resolving colours and launching reject rows.
 */
class PendingAdapter(
    mActivity: FragmentActivity,
    onPendingClick: (PendingContentBean) -> Unit
) : BaseAdapter(mActivity) {

    /**
     * Every item is routed to the delegate whose predicate accepts its class; an item of none of
     * the three bean classes has no delegate here.
     */
    init {
        delegatesManager.addDelegate(getContentDelegate(onPendingClick))
        delegatesManager.addDelegate(getTitleDelegate())
        delegatesManager.addDelegate(getRejectContentDelegate())
    }

    /**
     * The click callback is captured here once, so every content row shares the same handler and
     * only the bound item differs.
     */
    private fun getContentDelegate(onPendingClick: (PendingContentBean) -> Unit) =
        ViewBindingListAdapterDelegate<PendingContentBean, DelegateTodayTaskPendingBinding>(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegateTodayTaskPendingBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { t, items, position -> t is PendingContentBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            onBindingViewHolder = { item, position, binding ->
                binding.apply {
                    // The four corner values come straight from the bean, so the list builder sets
                    // the rounding of each row within its group.
                    parentLayout.background =
                        DrawableUtil.pendingTaskClickPressed(
                            item.leftTop,
                            item.rightTop,
                            item.leftBottom,
                            item.rightBottom
                        )

                    // The listener is reassigned on every bind, so a recycled view always reports
                    // the item it currently shows.
                    parentLayout.clickDelay {
                        onPendingClick(item)
                    }

                    // isShowLine decides per item whether the divider is visible.
                    pendingLine.setVisible(item.isShowLine)

                    pendingName.text = item.title

                    // A null or empty count falls back to "0"; for example, count "" shows the
                    // larger-sized "0", a space, then the smaller unit text.
                    pendingCount.text = this@PendingAdapter.spannable {
                        textAppearance(
                            text = item.count.takeUnless { it.isNullOrEmpty() } ?: "0",
                            textSize = ZXSystemUtil.sp2px(18f),
                            textColor = ContextCompat.getColor(mActivity, R.color.color_ff6600)
                        )
                        text(" ")
                        textAppearance(
                            text = "台",
                            textSize = ZXSystemUtil.sp2px(12f),
                            textColor = ContextCompat.getColor(mActivity, R.color.color_999999)
                        )
                    }
                }
            }
        )

    private fun getTitleDelegate() =
        ViewBindingListAdapterDelegate<PendingTitleBean, DelegateTodayTaskPendingTitleBinding>(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegateTodayTaskPendingTitleBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            },
            { t, items, position -> t is PendingTitleBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            onBindingViewHolder = { item, position, binding ->
                binding.apply {

                    // Titles use pendingTaskBg rather than the pressed variant used by clickable
                    // rows, with corners again taken from the bean.
                    pendingTitleParentLayout.background =
                        DrawableUtil.pendingTaskBg(
                            item.leftTop,
                            item.rightTop,
                            item.leftBottom,
                            item.rightBottom
                        )

                    // menuPair holds the label text first and a drawable resource id second; when
                    // it is null, neither the icon nor the text is set during this bind.
                    item.menuPair?.let {
                        pendingTitleTag.setImageResource(it.second)

                        pendingTitleText.text = it.first
                    }


                }
            }
        )

    /**
     * Reject rows also set their top margin by converting item.marginTop from dp to pixels before
     * the background is applied.
     */
    private fun getRejectContentDelegate() =
        ViewBindingListAdapterDelegate<PendingContentRejectBean, DelegateTodayTaskPendingRejectBinding>(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegateTodayTaskPendingRejectBinding.inflate(inflater, parent, false)
            },
            { t, _, _ -> t is PendingContentRejectBean },
            { parent -> LayoutInflater.from(parent.context) },
            spanSizeOne = true,
            onBindingViewHolder = { item, position, binding ->
                binding.apply {
                    (parentLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        ZXSystemUtil.dp2px(item.marginTop)

                    // All corners are zero, so reject rows always get square corners regardless of
                    // position.
                    parentLayout.background =
                        DrawableUtil.pendingTaskClickPressed(
                            0f,
                            0f,
                            0f,
                            0f
                        )

                    // Navigation is left to the bean itself, unlike content rows, which go through
                    // the constructor callback.
                    parentLayout.clickDelay {
                        item.toActivity(mActivity)
                    }

                    pendingName.text = item.title

                    // Formatting matches the content row exactly (same "0" fallback, sizes and
                    // colours), so both blocks must be edited together to stay consistent.
                    pendingCount.text = this@PendingAdapter.spannable {
                        textAppearance(
                            text = item.count.takeUnless { it.isNullOrEmpty() } ?: "0",
                            textSize = ZXSystemUtil.sp2px(18f),
                            textColor = ContextCompat.getColor(mActivity, R.color.color_ff6600)
                        )
                        text(" ")
                        textAppearance(
                            text = "台",
                            textSize = ZXSystemUtil.sp2px(12f),
                            textColor = ContextCompat.getColor(mActivity, R.color.color_999999)
                        )
                    }

                }
            }
        )
}
