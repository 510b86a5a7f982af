package com.melleria.interior.mvvm.basics.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * 封装给适配器展示用的 Item bean
 * @param title 标题
 * @param content 内容
 * @param marginTop 行上边距（dp）
 */
class MaximumPriceQueryAdapterItem(
    val title: String,
    val content: String,
    val marginTop: Float = 1f
) : DisplayableItem
