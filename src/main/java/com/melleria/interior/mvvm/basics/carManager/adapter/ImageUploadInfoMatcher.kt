/*
 * Picks the info delegate for an item only when it is an ImageUploadInfoBean; the list and
 * position are ignored.
 */
package com.melleria.interior.mvvm.basics.carManager.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.recycle.ImageUploadInfoBean

object ImageUploadInfoMatcher : Function3<DisplayableItem, List<DisplayableItem>, Int, Boolean> {
    override fun invoke(item: DisplayableItem, list: List<DisplayableItem>, position: Int): Boolean {
        return item is ImageUploadInfoBean
    }
}
