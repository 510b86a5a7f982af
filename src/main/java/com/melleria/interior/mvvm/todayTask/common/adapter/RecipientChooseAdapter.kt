/*
 * Builds the recipient-choice list from two row kinds: title rows show a name and an arrow, and
 * content rows show a name and a selection icon. Each item goes to the delegate whose check
 * matches its bean type. Both delegates pass the row position to the one onClick given to the
 * constructor. The adapter only reads isSelected, and changing it is left to that callback.
 */
package com.melleria.interior.mvvm.todayTask.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateDialogTodayTaskRecipientContentBinding
import com.melleria.interior.databinding.DelegateDialogTodayTaskRecipientTitleBinding
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskRecipientContentBean
import com.melleria.interior.mvvm.todayTask.mode.recycle.TodayTaskRecipientTitleBean

/**
 * 文件：RecipientChooseAdapter
 * 描述：选择领取人弹窗列表适配器
 */

class RecipientChooseAdapter(mActivity: FragmentActivity, onClick: (position: Int) -> Unit) : BaseAdapter(mActivity) {

    /**
     * Both delegates share the onClick callback, so the receiver must look up the item at the
     * position to tell a title click from a content click.
     */
    init {
        delegatesManager.addDelegate(getTitleDelegate(onClick))
        delegatesManager.addDelegate(getContentDelegate(onClick))
    }

    /**
     * Title rows match only TodayTaskRecipientTitleBean items. A null titleName is shown as empty
     * text.
     */
    private fun getTitleDelegate(onClick: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate({ inflater: LayoutInflater, parent: ViewGroup ->
        DelegateDialogTodayTaskRecipientTitleBinding.inflate(inflater, parent, false)
    }, { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
        item is TodayTaskRecipientTitleBean
    }, { parent: ViewGroup ->
        LayoutInflater.from(parent.context)
    }, false, { item: TodayTaskRecipientTitleBean, position: Int, binding: DelegateDialogTodayTaskRecipientTitleBinding ->
        binding.commonRecycleDialogName.text = item.titleName ?: ""

        // The angle stored on the bean makes the arrow animate only when the state changes. For
        // example, a newly selected title with angle 0 is set to 90 and turns to 90°, and a later
        // rebind with angle 90 skips the animation.
        if (item.isSelected) {
            if (item.angle != 90) {
                item.angle = 90
                binding.commonRecycleDialogArrow.animate().rotation(90f)
            }
        } else {
            if (item.angle != 0) {
                item.angle = 0
                binding.commonRecycleDialogArrow.animate().rotation(0f)
            }
        }

        // Reports the position captured when this row was bound.
        binding.root.setOnClickListener { onClick.invoke(position) }
    }, true)

    private fun getContentDelegate(onClick: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> = ViewBindingListAdapterDelegate({ inflater: LayoutInflater, parent: ViewGroup ->
        DelegateDialogTodayTaskRecipientContentBinding.inflate(inflater, parent, false)
    }, { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
        item is TodayTaskRecipientContentBean
    }, { parent: ViewGroup ->
        LayoutInflater.from(parent.context)
    }, false, { item: TodayTaskRecipientContentBean, position: Int, binding: DelegateDialogTodayTaskRecipientContentBinding ->
        binding.commonRecycleDialogName.text = item.contentName ?: ""

        // Content rows show the selected or unselected icon straight from isSelected, with no
        // animation, so every rebind redraws the current state.
        if (item.isSelected) {
            binding.commonRecycleDialogSelect.setImageResource(R.drawable.icon_recycle_selected)
        } else {
            binding.commonRecycleDialogSelect.setImageResource(R.drawable.icon_recycle_unselect)
        }

        binding.root.setOnClickListener { onClick.invoke(position) }
    }, true)
}
