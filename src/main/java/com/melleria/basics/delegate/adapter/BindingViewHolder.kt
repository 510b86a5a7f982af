package com.melleria.basics.delegate.adapter

/**
 * The view holder that carries an item's view binding; the delegates make it as
 * AdapterDelegateViewBindingViewHolder.
 */
typealias BindingViewHolder<V> = AdapterDelegateViewBindingViewHolder<V>
