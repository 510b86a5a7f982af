package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignTitleFoldBean

/**
 * (Design)Title(标题)判断
 */
val DesignTitleFoldPredicate = { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
    item is DesignTitleFoldBean
}
