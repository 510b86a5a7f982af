/*
 * Lists the chosen recipients as one row kind. Each TodayTaskRecipientContentBean is bound to a
 * name view, and clicking that view reports the row position to the onClick given to the
 * constructor.
 */
package com.melleria.interior.mvvm.todayTask.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateDialogTodayTaskRecipientResultBinding
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskRecipientContentBean

/**
 * 文件：RecipientChooseResultAdapter
 * 描述：选择领取人弹窗返回内容列表
 */

class RecipientChooseResultAdapter(mActivity: FragmentActivity, onClick: (position: Int) -> Unit) : BaseAdapter(mActivity) {

    init {
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    /**
     * Only TodayTaskRecipientContentBean items match, so any other item type has no delegate in
     * this adapter.
     */
    private fun getDelegate(onClick: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate({ inflater: LayoutInflater, parent: ViewGroup ->
        DelegateDialogTodayTaskRecipientResultBinding.inflate(inflater, parent, false)
    }, { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
        item is TodayTaskRecipientContentBean
    }, { parent: ViewGroup ->
        LayoutInflater.from(parent.context)
    }, false, { item: TodayTaskRecipientContentBean, position: Int, binding: DelegateDialogTodayTaskRecipientResultBinding ->
        binding.dialogName.let {
            // A null contentName shows as empty text.
            it.text = item.contentName ?: ""
            // The click is set on the name view rather than the whole row and goes through
            // clickDelay. It reports the position captured at bind time.
            it.clickDelay { onClick.invoke(position) }
        }
    }, true)
}
