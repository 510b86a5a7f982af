/*
 * Base for delegate-driven adapters over DisplayableItem lists that keeps the host
 * FragmentActivity available to subclasses.
 */
package com.melleria.interior.base

import androidx.fragment.app.FragmentActivity

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ListDelegationAdapter

open class BaseAdapter(val mActivity: FragmentActivity) : ListDelegationAdapter<List<DisplayableItem>>() {
}
