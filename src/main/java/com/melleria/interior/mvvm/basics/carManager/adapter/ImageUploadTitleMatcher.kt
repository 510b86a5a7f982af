/*
 * Picks the title delegate for an item only when it is an ImageUploadTitleBean; the list and
 * position are ignored.
 */
package com.melleria.interior.mvvm.basics.carManager.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.recycle.ImageUploadTitleBean

object ImageUploadTitleMatcher : Function3<DisplayableItem, List<DisplayableItem>, Int, Boolean> {
    override fun invoke(item: DisplayableItem, list: List<DisplayableItem>, position: Int): Boolean {
        return item is ImageUploadTitleBean
    }
}
