package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignTitleEditVerticalBean

/**
 * (Design)输入框(纵向)判断
 */
val DesignTitleEditVerticalPredicate = { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
    item is DesignTitleEditVerticalBean
}
