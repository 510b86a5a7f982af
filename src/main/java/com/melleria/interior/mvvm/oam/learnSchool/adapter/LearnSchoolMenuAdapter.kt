/*
 * Lays out LearnSchoolMenuBean entries as a grid of menu cells and pads each cell according to its
 * column, so the outer columns get a wider outside margin. A tap opens the article list or a
 * nested menu. rowSize is the column count used to work out the column. A cell whose subList is
 * null or empty opens LearnSchoolArticleListActivity with its title and id. Any other cell opens
 * LearnSchoolMenuActivity through newChildInstance, passing the sublist. The init block adds this
 * single delegate to delegatesManager.
 */
package com.melleria.interior.mvvm.oam.learnSchool.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateLearnSchoolMenuBinding
import com.melleria.interior.mvvm.oam.learnSchool.activity.LearnSchoolArticleListActivity
import com.melleria.interior.mvvm.oam.learnSchool.activity.LearnSchoolMenuActivity
import com.melleria.interior.mvvm.oam.mode.recycle.LearnSchoolMenuBean
import com.melleria.interior.util.DrawableUtil
import com.zx.zxutils.util.ZXSystemUtil

/**
 * 目录 Adapter
 */
class LearnSchoolMenuAdapter internal constructor(
    mActivity: FragmentActivity,
    private val rowSize: Int
) :
    BaseAdapter(mActivity) {

    /**
     * Matches only LearnSchoolMenuBean items; the two backgrounds are fetched again from
     * DrawableUtil on every bind, and a null title shows as empty text.
     */
    private fun getDelegate(): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegateLearnSchoolMenuBinding.inflate(
                    inflater, parent, false
                )
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is LearnSchoolMenuBean
            },
            { parent: ViewGroup ->
                LayoutInflater.from(parent.context)
            },
            false,
            { item: LearnSchoolMenuBean, i: Int, binding: DelegateLearnSchoolMenuBinding ->

                // 每行第一个   左边距15dp，第二个右边距15dp，其他7.5dp
                when (i % rowSize) {
                    // The column is i % rowSize, so with rowSize 2, item 4 lands in column 0 and
                    // item 5 in column 1; a rowSize of 0 makes the modulo throw
                    // ArithmeticException. Column 0 takes 15dp on the left and 7.5dp on the right.
                    0 -> {
                        binding.root.setPadding(
                            ZXSystemUtil.dp2px(15f),
                            ZXSystemUtil.dp2px(14f),
                            ZXSystemUtil.dp2px(7.5f),
                            ZXSystemUtil.dp2px(1f)
                        )
                    }
                    // Column 1 mirrors column 0, with 15dp on the right; with rowSize 1 every
                    // index maps to 0, so this branch never runs.
                    1 -> {
                        binding.root.setPadding(
                            ZXSystemUtil.dp2px(7.5f),
                            ZXSystemUtil.dp2px(14f),
                            ZXSystemUtil.dp2px(15f),
                            ZXSystemUtil.dp2px(1f)
                        )
                    }
                    else -> {
                        // Every column from 2 up gets 7.5dp on both sides; all three branches
                        // share 14dp top and 1dp bottom, converted to pixels by dp2px.
                        binding.root.setPadding(
                            ZXSystemUtil.dp2px(7.5f),
                            ZXSystemUtil.dp2px(14f),
                            ZXSystemUtil.dp2px(7.5f),
                            ZXSystemUtil.dp2px(1f)
                        )
                    }
                }

                //目录内容绘制
                binding.menuContentLayout.background = DrawableUtil.learnSchoolMenuContentBg()
                //目录内容标签绘制
                binding.menuContentIconLayout.background = DrawableUtil.learnSchoolMenuIconBg()
                //标题
                binding.menuTitleText.text = item.title ?: ""

                // The handler captures the item from this bind call, so it routes using the data
                // bound to the cell at that moment.
                binding.root.clickDelay {
                    // A null subList and an empty one are handled the same way, and both lead to
                    // the article list keyed by item.id.
                    if (item.subList.isNullOrEmpty()) {
                        //跳转文章列表
                        mActivity.startActivity(
                            LearnSchoolArticleListActivity.newInstance(
                                mActivity,
                                item.title,
                                item.id
                            )
                        )
                    } else {
                        //跳转子目录
                        mActivity.startActivity(
                            LearnSchoolMenuActivity.newChildInstance(
                                mActivity,
                                item.title,
                                item.subList
                            )
                        )
                    }
                }
            },
            true
        )
    }

    init {
        delegatesManager.addDelegate(getDelegate())
    }
}
