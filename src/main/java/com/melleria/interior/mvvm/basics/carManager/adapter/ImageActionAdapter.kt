/*
 * Shows a list that mixes three kinds of item: titles, clickable action items and notes. Each kind
 * is bound by its own view-binding delegate, chosen by the item's runtime type. The constructor
 * registers the three delegates and hands the caller's onClick only to the action-item delegate,
 * so taps on titles and notes are never reported. Action items pass the tapped position back to
 * the caller, which maps it onto its own data.
 */
package com.melleria.interior.mvvm.basics.carManager.adapter

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import com.melleria.basics.delegate.adapter.AdapterDelegate
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.basics.delegate.adapter.ViewBindingListAdapterDelegate
import com.melleria.basics.ktx.clickDelay
import com.melleria.interior.base.BaseAdapter
import com.melleria.interior.databinding.DelegateImageActionItemBinding
import com.melleria.interior.databinding.DelegateImageActionNoteBinding
import com.melleria.interior.databinding.DelegateImageActionTitleBinding
import com.melleria.interior.mode.bean.recycle.ImageActionItemBean
import com.melleria.interior.mode.bean.recycle.ImageActionNoteBean
import com.melleria.interior.mode.bean.recycle.ImageActionTitleBean

/**
 * onClick receives the position given to the action-item bind lambda, and the click listener on
 * that row captures it.
 */
class ImageActionAdapter(mActivity: FragmentActivity,onClick:(Int)->Unit) : BaseAdapter(mActivity) {
    init {
        delegatesManager.addDelegate(getImageActionTitleDelegate())
        delegatesManager.addDelegate(getImageActionItemDelegate(onClick))
        delegatesManager.addDelegate(getImageActionNoteDelegate())
    }
    private fun getImageActionTitleDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // Title rows have an empty bind lambda, so they show only what the inflated layout already
        // holds.
        return ViewBindingListAdapterDelegate<ImageActionTitleBean, DelegateImageActionTitleBinding>(
            {inflater,parent->
                DelegateImageActionTitleBinding.inflate(inflater, parent, false )
            },
            {item,_,_-> item is ImageActionTitleBean },
            {parent-> LayoutInflater.from(parent.context)},
            true,
            {_,_,_-> },
            true
        )
    }

    private fun getImageActionItemDelegate(onClick:(Int)->Unit): AdapterDelegate<List<DisplayableItem>> {
        return ViewBindingListAdapterDelegate<ImageActionItemBean, DelegateImageActionItemBinding>(
            {inflater, parent->
                DelegateImageActionItemBinding.inflate(inflater, parent, false)
            },
            {item,_,_-> item is ImageActionItemBean },
            {parent-> LayoutInflater.from(parent.context)},
            false,
            {item, position, bindings->
                if(item.type == 2){
                    // Only items with type 2 show their title and icon.
                    bindings.actionText.setText(item.title)
                    bindings.actionImage.setImageResource(item.iconRes)
                }else{
                    // Every other type gets empty text and image resource 0. This also clears a
                    // title and icon that a reused view may still show from an earlier type-2
                    // item.
                    bindings.actionText.text = ""
                    bindings.actionImage.setImageResource(0)
                }
                // The click listener is set for every action item, whatever its type, so the blank
                // ones still report their position.
                bindings.root.clickDelay {
                    onClick(position)
                }
            },
            true
        )
    }

    private fun getImageActionNoteDelegate(): AdapterDelegate<List<DisplayableItem>> {
        // A note row binds a single text, set from the item's noteStringId.
        return ViewBindingListAdapterDelegate<ImageActionNoteBean, DelegateImageActionNoteBinding>(
            {inflater, parent->
                DelegateImageActionNoteBinding.inflate(inflater, parent, false)
            },
            {item,_,_-> item is ImageActionNoteBean },
            {parent-> LayoutInflater.from(parent.context)},
            true,
            {item, _,  bindings->
                bindings.imageActionNote.setText(item.noteStringId)
            },
            true
        )
    }
}
