/*
 * Renders CommonRecycleDialogBean rows in a multi-select dialog list by adding one view-binding
 * delegate to the inherited delegatesManager when the adapter is built. Each bound row shows the
 * bean's title, shows its content line only when it has text, and shows a check icon while
 * isSelected is true. Tapping a row changes the bean itself, so callers read the chosen items from
 * their own bean list.
 */
package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.setVisible
import com.melleria.interior.R
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateRecycleMultiSelectDialogBinding
import com.melleria.interior.mvvm.common.bean.CommonRecycleDialogBean

class DialogRecycleMultiSelectAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {

  init {
    // The delegate is added in init, so it is in place before any row is bound.
    delegatesManager.addDelegate(getCommonRecycleDialogDelegate())
  }
  private fun getCommonRecycleDialogDelegate(): AdapterDelegate<List<DisplayableItem>> {
    return ViewBindingListAdapterDelegate(
      { layoutInflater, parent ->
        DelegateRecycleMultiSelectDialogBinding.inflate(layoutInflater, parent, false)
      },
      { item, _, _ ->
        item is CommonRecycleDialogBean
      },
      { LayoutInflater.from(it.context) },
      false,
      {
        item: CommonRecycleDialogBean,
        _: Int,
        binding: DelegateRecycleMultiSelectDialogBinding ->
        //  方块名称
        binding.commonRecycleDialogName.text = item.title

        //  场地名称
        binding.commonRecycleDialogPlaceName.setVisible(item.content.isNotEmpty())
        binding.commonRecycleDialogPlaceName.text = item.content

        // Both branches set the icon, so a reused binding never keeps the check mark from a row it
        // showed before.
        if (item.isSelected) {
          binding.commonRecycleDialogSelect.setImageDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.icon_recycle_right))
        } else {
          binding.commonRecycleDialogSelect.setImageDrawable(null)
        }

        // The tap flips isSelected on the bean and redraws only this row's icon without asking the
        // adapter to refresh; for example, tapping a checked row sets isSelected to false and
        // clears its image.
        binding.root.setOnClickListener {
          item.isSelected = !item.isSelected
          if (item.isSelected) {
            binding.commonRecycleDialogSelect.setImageDrawable(ContextCompat.getDrawable(mActivity, R.mipmap.icon_recycle_right))
          } else {
            binding.commonRecycleDialogSelect.setImageDrawable(null)
          }
        }
      },
      true,
    )
  }
}
