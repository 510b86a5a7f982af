/*
 * Adapts one kind of item in a DisplayableItem list to RecyclerView through a view binding. The on
 * predicate claims positions, onCreateViewHolder inflates the binding with the inflater taken from
 * the parent, and onBindViewHolder casts the holder and the item and hands them to the caller's
 * lambda. Payloads are dropped, so every bind redraws the whole item.
 */
package com.melleria.basics.delegate.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindingListAdapterDelegate<L : DisplayableItem, V : ViewBinding>(
    private val binding: ( uL: LayoutInflater, uV: ViewGroup) -> V,
    private val on: ( item: DisplayableItem, items: List<DisplayableItem>, position: Int) -> Boolean,
    private val layoutInflater: ( uV: ViewGroup) -> LayoutInflater,
    private val spanSizeOne: Boolean = false,
    private val onBindingViewHolder:  (l: L, position: Int, l_binding: V) -> Unit,
    private val isRecyclable : Boolean = true
) : AdapterDelegate<List<DisplayableItem>>() {

    override fun isForViewType( items: List<DisplayableItem>, position: Int): Boolean {
        // The whole list and position are passed too, so a predicate can decide by neighbouring
        // items, not just by type.
        return on(items[position], items, position)
    }

    override fun onBindViewHolder( items: List<DisplayableItem>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any?>) {
        // Only holders built by onCreateViewHolder here pass this cast; any other holder type
        // throws ClassCastException.
        holder as AdapterDelegateViewBindingViewHolder<V>
        holder.setIsRecyclable(isRecyclable)
        onBindingViewHolder.invoke(items[position] as L, position, holder.binding)
    }

    override fun onCreateViewHolder(parent: ViewGroup): AdapterDelegateViewBindingViewHolder<V> {
        val binding1 = binding.invoke(layoutInflater.invoke(parent), parent)
        return AdapterDelegateViewBindingViewHolder(binding1)
    }

    /**
     * true makes the item fill a whole row of a grid; false gives it one cell.
     */
    override fun getSpanOne(): Boolean {
        return  spanSizeOne
    }
}

