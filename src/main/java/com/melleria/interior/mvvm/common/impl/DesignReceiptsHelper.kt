/*
 * Contract a host fulfils so shared receipt logic can edit its list of DisplayableItem entries:
 * append or insert one or many, remove by index, item or key, clear, look up an index by key and
 * tell the adapter what changed.
 */
package com.melleria.interior.mvvm.common.impl

import com.melleria.basics.delegate.adapter.DisplayableItem

interface DesignReceiptsHelper {

    fun addContent(item: DisplayableItem)

    fun addContent(vararg item: DisplayableItem)

    fun clearContentList()

    fun getContentList(): MutableList<DisplayableItem>

    /**
     * The same list as getContentList(), for callers that read it as a property.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    val contentList: MutableList<DisplayableItem> @JvmName("contentList") get() = getContentList()

    fun addContent(index: Int, item: DisplayableItem)

    fun addContent(items: List<DisplayableItem>)

    fun addContent(index : Int, items: List<DisplayableItem>)

    fun removeContentAt(index : Int)

    fun getItemIndex(mKey: String): Int

    fun removeItem(item: DisplayableItem)

    fun removeItemsByKeys(vararg keys: String)

    /**
     * position defaults to -1 when omitted; what -1 means is left to the implementing class.
     */
    fun updateDataChanged(position: Int = -1)

    fun getDesignImageUploadEmpty(size : Int): List<DisplayableItem>

    fun notifyItemRemove(position: Int)

    fun notifyItemRangeChanged(positionStart: Int, itemCount: Int)

    fun removeAllContent(items: List<DisplayableItem>)


}
