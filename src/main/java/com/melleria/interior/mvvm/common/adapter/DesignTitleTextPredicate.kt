package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignTitleTextBean

/**
 * (Design)文本(横向)判断
 */
val DesignTitleTextPredicate = { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
    item is DesignTitleTextBean
}
