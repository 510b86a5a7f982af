package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignTitleTextVerticalBean

/**
 * (Design)文本(纵向)判断
 */
val DesignTitleTextVerticalPredicate = { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
    item is DesignTitleTextVerticalBean
}
