/*
 * Shows each IMGPreviewBean in a preview list by loading its path into the row's photoView through
 * ZXImageLoaderUtil. A single delegate, added when the adapter is built, does all the binding. The
 * adapter sets no click or selection handling.
 */
package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateImagePreviewBinding
import com.melleria.interior.mvvm.common.bean.IMGPreviewBean
import com.zx.zxutils.util.ZXImageLoaderUtil

class IMGPreviewAdapter(mActivity: FragmentActivity) : BaseAdapter(mActivity) {
  init {
    delegatesManager.addDelegate(getIMGPreviewDelegate())
  }
  private fun getIMGPreviewDelegate(): AdapterDelegate<List<DisplayableItem>> {
    return ViewBindingListAdapterDelegate(
      { layoutInflater, parent ->
        DelegateImagePreviewBinding.inflate(layoutInflater, parent, false)
      },
      { item, _, _ ->
        item is IMGPreviewBean
      },
      { LayoutInflater.from(it.context) },
      false,
      {
        // Binding only loads the image from the bean's path, and the item position is not used.
        item: IMGPreviewBean,
        _: Int,
        binding: DelegateImagePreviewBinding ->
        ZXImageLoaderUtil.display(binding.photoView, item.path)
      },
      true,
    )
  }
}
