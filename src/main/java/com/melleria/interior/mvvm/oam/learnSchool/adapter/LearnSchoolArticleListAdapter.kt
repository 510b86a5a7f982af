/*
 * Shows each LearnSchoolArticleBean as a row with its title, a line giving creation time and
 * reader count, and a row of user-rights buttons. A tap on one of those buttons is passed, with
 * the row position, to the onClick lambda given to the constructor. The init block adds the single
 * delegate built by getDelegate to the inherited delegatesManager, so this delegate only handles
 * items that are LearnSchoolArticleBean.
 */
package com.melleria.interior.mvvm.oam.learnSchool.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateLearnSchoolArticleBinding
import com.melleria.interior.mvvm.oam.mode.recycle.LearnSchoolArticleBean

/**
 * 文章列表 Adapter
 */
class LearnSchoolArticleListAdapter internal constructor(
    mActivity: FragmentActivity,
    onClick: ((i: Int, text: String) -> Unit)
) :
    BaseAdapter(mActivity) {

    /**
     * Builds a delegate that inflates DelegateLearnSchoolArticleBinding and accepts an item only
     * when it is a LearnSchoolArticleBean; a null createTime prints as empty text and a null
     * countReadUser as 0, so such a row reads "时间:    查看人数:0人".
     */
    private fun getDelegate(onClick: ((i: Int, text: String) -> Unit)): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate(
            { inflater: LayoutInflater, parent: ViewGroup ->
                DelegateLearnSchoolArticleBinding.inflate(
                    inflater, parent, false
                )
            },
            { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
                item is LearnSchoolArticleBean
            },
            { parent: ViewGroup ->
                LayoutInflater.from(parent.context)
            },
            false,
            { item: LearnSchoolArticleBean, i: Int, binding: DelegateLearnSchoolArticleBinding ->
                //标题
                binding.articleTitle.text = item.title
                //时间  查看人数
                binding.articleInfo.text = "时间:" + (item.createTime ?: "") + "    " + "查看人数:" + (item.countReadUser
                    ?: 0).toString() + "人"
                //用户权限按钮
                binding.carListUserRights.setUserRightsButton(item.showBtnList)
                //点击事件
                binding.carListUserRights.setMCallBack {
                    // The callback value is cast with as String, so any value that is not a
                    // non-null String makes the cast throw; i is the position handed to the bind
                    // lambda.
                    onClick(i, it as String)
                }

            },
            true
        )
    }

    init {
        delegatesManager.addDelegate(getDelegate(onClick))
    }
}
