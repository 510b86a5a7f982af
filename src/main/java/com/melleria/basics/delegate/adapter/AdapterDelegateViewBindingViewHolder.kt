package com.melleria.basics.delegate.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewHolder kt
 */

class AdapterDelegateViewBindingViewHolder<out V : ViewBinding>(val binding: V, view: View = binding.root) :
    RecyclerView.ViewHolder(view)
