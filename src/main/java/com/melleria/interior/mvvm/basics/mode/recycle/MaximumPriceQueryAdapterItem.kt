package com.melleria.interior.mvvm.basics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 封装给适配器展示用的 Item bean
 * @param ranks 标题
 * @param content 内容
 * @param pattern 行上边距（dp）
 */
class MaximumPriceQueryAdapterItem(
    ranks: String,
    val content: String,
    pattern: Float = 1f
) : DisplayableItem {
    // the adapter reads them under these names
    val title: String = ranks
    val marginTop: Float = pattern
}
