/*
 * Shows POI search results as rows with a name, an address and a distance that can be hidden, and
 * passes each row tap to an optional callback as the adapter position. The init block adds one
 * delegate to the inherited delegatesManager, and that delegate accepts only
 * MapPoiSearchResultBean items. Each bind first sets whether the distance is visible from the
 * constructor flag, then fills in the text and attaches a delayed click listener.
 */
package com.melleria.interior.mvvm.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.basics.ktx.setVisible
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegatePoiSearchResultBinding
import com.melleria.interior.mvvm.common.bean.MapPoiSearchResultBean

/**
 * 地图 search result adapter
 *
 * @constructor
 *
 * @param isShowDistance 是否显示 distance
 * @param onClick 点击事件
 */
class MapPoiSearchResultAdapter(
    mActivity: FragmentActivity,
    private val isShowDistance: Boolean,
    onClick: ((Int) -> Unit)? = null,
) : BaseAdapter(mActivity) {

    init {
        // The delegate is added during construction, so it is in place before the adapter binds
        // any item.
        delegatesManager.addDelegate(getDelegate(onClick))
    }

    private fun getDelegate(
        onClick: ((Int) -> Unit)?,
    ): AdapterDelegate<List<DisplayableItem>> {
        // The binding is inflated with attachToParent set to false, so the list, not the inflater,
        // adds the row to its parent.
        return ViewBindingListAdapterDelegate(
            binding = { layoutInflater: LayoutInflater, parent: ViewGroup ->
                DelegatePoiSearchResultBinding.inflate(layoutInflater, parent, false)
            },
            on = { item, _, _ ->
                item is MapPoiSearchResultBean
            },
            layoutInflater = { parent ->
                LayoutInflater.from(parent.context)
            },
            onBindingViewHolder = { item: MapPoiSearchResultBean, position, binding ->
                //是否显示距离
                binding.resultDistance.setVisible(isShowDistance)
                //名称
                binding.resultName.text = item.title
                //地址
                binding.resultAddress.text = item.addressText
                //距离
                binding.resultDistance.text = item.distance
                //点击事件
                binding.root.clickDelay {
                    // When onClick is null the row still gets the delayed listener, but a tap does
                    // nothing.
                    onClick?.invoke(position)
                }
            },
        )
    }
}
