package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignTitleRatingBean

/**
 * (Design)评分判断
 */
val DesignTitleRatingPredicate = { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
    item is DesignTitleRatingBean
}
