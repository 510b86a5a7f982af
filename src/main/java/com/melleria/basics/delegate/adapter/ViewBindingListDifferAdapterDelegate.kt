/*
 * Works like the list delegate, but forwards RecyclerView's payloads to the bind lambda. The
 * caller can then update only the changed parts of a row when payloads are present, and rebind
 * fully when the list is empty.
 */
package com.melleria.basics.delegate.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class ViewBindingListDifferAdapterDelegate<L : DisplayableItem,V:ViewBinding>(
    private val binding: ( uL: LayoutInflater, uV: ViewGroup) -> V,
    private val on: ( item: DisplayableItem, items: List<DisplayableItem>, position: Int) -> Boolean,
    private val layoutInflater: ( uV: ViewGroup) -> LayoutInflater,
    private val spanSizeOne: Boolean,
    private val onBindingViewHolder: (l: L, position: Int, l_binding: V, padding: List<Any?>) -> Unit,
    private val isRecyclable : Boolean = true

) : AdapterDelegate<List<DisplayableItem>>() {

    override fun isForViewType( items: List<DisplayableItem>, position: Int): Boolean {
        return on(items[position], items, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup):RecyclerView.ViewHolder{
        val binding1 = binding.invoke(layoutInflater.invoke(parent), parent)
        return AdapterDelegateViewBindingViewHolder(binding1)
    }

    override fun onBindViewHolder(
        items: List<DisplayableItem>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any?>
    ) {
        holder as AdapterDelegateViewBindingViewHolder<V>
        holder.setIsRecyclable(isRecyclable)
        // Payloads are empty for a full bind and hold entries only when a change was posted with a
        // payload, such as notifyItemChanged with a payload argument.
        onBindingViewHolder.invoke(items[position] as L, position, holder.binding, payloads)
    }

    /**
     * Returns spanSizeOne, which has no default in this class, unlike the list delegate.
     */
    override fun getSpanOne(): Boolean {
        return spanSizeOne
    }
}
