/*
 * Renders CommonSingleSelectBean rows in a single-choice dialog list through one delegate added at
 * construction. Each row shows a selected or unselected icon based on the bean's isSelected. A tap
 * only reports its position through onClick, so the caller must update the flags and refresh the
 * adapter before the icons change.
 */
package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateSingleSelectDialogBinding
import com.melleria.interior.mvvm.common.bean.CommonSingleSelectBean

class DialogSingleSelectAdapter(mActivity: FragmentActivity, onClick: (position: Int) -> Unit) :
  BaseAdapter(mActivity) {

  init {
    delegatesManager.addDelegate(getDelegate(onClick))
  }
  private fun getDelegate(onClick: (position: Int) -> Unit): AdapterDelegate<List<DisplayableItem>> {
    return ViewBindingListAdapterDelegate(
      { layoutInflater, parent ->
        DelegateSingleSelectDialogBinding.inflate(layoutInflater, parent, false)
      },
      { item, _, _ ->
        item is CommonSingleSelectBean
      },
      { LayoutInflater.from(it.context) },
      false,
      {
        item: CommonSingleSelectBean,
        position: Int,
        binding: DelegateSingleSelectDialogBinding ->
        //  方块名称
        binding.commonRecycleDialogName.text = item.dialogTitle

        // Both branches set a drawable, so a reused row always matches its current bean.
        if (item.isSelected) {
          binding.commonRecycleDialogSelect.setImageResource(R.drawable.icon_recycle_selected)
        } else {
          binding.commonRecycleDialogSelect.setImageResource(R.drawable.icon_recycle_unselect)
        }

        // The position passed on is the one captured when this row was last bound.
        binding.root.setOnClickListener {
          onClick(position)
        }
      },
      true,
    )
  }
}
