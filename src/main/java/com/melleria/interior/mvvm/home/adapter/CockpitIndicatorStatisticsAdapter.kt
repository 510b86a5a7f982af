/*
 * Builds a RecyclerView adapter for the cockpit indicator statistics group, which can show four
 * kinds of rows: an error row with a retry button, a loading row, a group title row and indicator
 * tiles. Each row kind is a delegate added to the inherited delegatesManager. Each delegate picks
 * its rows with an `is` check on the item's bean type. Both callbacks come in through the
 * constructor: onRetry is wired to the error row's retry button and onClick to each tile, so the
 * screen that owns the list decides what a retry or a tile tap does.
 */
package com.melleria.interior.mvvm.home.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.itxca.spannablex.spannable
import com.melleria.basics.databinding.RecycleDelegateErrorBinding
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.delegate.bean.RecycleDelegateErrorBean
import com.melleria.basics.delegate.bean.getRecycleDelegateLoading
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateCockpitIndicatorStatisticsBinding
import com.melleria.interior.mode.bean.recycle.CockpitIndicatorStatisticsBean
import com.melleria.interior.util.DrawableUtil

/**
 * 配置驾驶舱指标统计分组项
 */
class CockpitIndicatorStatisticsAdapter(
    mActivity: FragmentActivity,
    onClick: (pos: Int) -> Unit,
    onRetry: () -> Unit
) : BaseAdapter(mActivity) {

    /**
     * The error delegate is built inline because it needs the onRetry callback, while the loading
     * and title delegates come from shared factory functions.
     */
    init {
        // 加载失败项，点击重试
        delegatesManager.addDelegate(
            ViewBindingListAdapterDelegate(
                { layoutInflater: LayoutInflater, root: ViewGroup ->
                    RecycleDelegateErrorBinding.inflate(layoutInflater, root, false)
                },
                { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                    item is RecycleDelegateErrorBean
                },
                { parent: ViewGroup ->
                    return@ViewBindingListAdapterDelegate LayoutInflater.from(parent.context)
                },
                true,
                { item: RecycleDelegateErrorBean, _: Int, binding: RecycleDelegateErrorBinding ->
                    binding.delegateErrorHintContent.text = item.errorMsg
                    // The retry button only calls back to the owner, so reloading and replacing
                    // this error row with data is up to the caller.
                    binding.delegateErrorRetry.clickDelay {
                        onRetry()
                    }
                },
                true
            )
        )
        // The loading, title and tile delegates follow the error delegate, each matching a
        // different bean type.
        delegatesManager.addDelegate(getRecycleDelegateLoading())
        delegatesManager.addDelegate(getHomeFunctionTitleDelegate())
        // onClick is passed through so each tile reports its adapter position, not its bean, to
        // the caller.
        delegatesManager.addDelegate(getIndicatorStatistics(onClick))
    }

    private fun getIndicatorStatistics(onClick: (pos: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> =
        ViewBindingListAdapterDelegate(
            { layoutInflater: LayoutInflater, root: ViewGroup ->
                DelegateCockpitIndicatorStatisticsBinding.inflate(layoutInflater, root, false)
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is CockpitIndicatorStatisticsBean
            },
            { parent: ViewGroup ->
                return@ViewBindingListAdapterDelegate LayoutInflater.from(parent.context)
            },
            false,
            { item: CockpitIndicatorStatisticsBean, position: Int, binding: DelegateCockpitIndicatorStatisticsBinding ->
                binding.apply {
                    // A null title shows as an empty label rather than the text "null".
                    statisticsTitle.text = item.title ?: ""
                    statisticsContent.text = item.count ?: "0"
                    // The count is styled as two spans: the number, or "0" when null, at
                    // text_size_20, then " 台" at text_size_11 in grey. For example, count "12"
                    // with randomId "1" shows "12" in color_ff6600 followed by a grey " 台". With
                    // any other randomId the number is color_000000.
                    statisticsContent.text = spannable {
                        textAppearance(
                            text = item.count ?: "0",
                            style = Typeface.NORMAL,
                            textSize = mActivity.resources.getDimensionPixelSize(R.dimen.text_size_20),
                            colorInt = ContextCompat.getColor(
                                mActivity,
                                if (item.randomId == "1") R.color.color_ff6600 else R.color.color_000000
                            )
                        )
                        textAppearance(
                            text = " 台",
                            style = Typeface.NORMAL,
                            textSize = mActivity.resources.getDimensionPixelSize(R.dimen.text_size_11),
                            colorInt = ContextCompat.getColor(mActivity, R.color.color_A0A0A0)
                        )
                    }
                    // The background uses the same randomId == "1" test as the number colour, so a
                    // highlighted tile gets both the orange number and the color_FEFAF1
                    // background.
                    root.background =
                        DrawableUtil.cockpitIndicatorStatisticsBg(if (item.randomId == "1") R.color.color_FEFAF1 else R.color.color_F8F8F8)
                    // The position is the one given at bind time, so it stays correct only while
                    // the list is rebound after any insert or removal.
                    root.clickDelay {
                        onClick(position)
                    }
                }
            },
            true
        )
}
