package com.melleria.interior.mvvm.common.adapter

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.common.bean.DesignTitleEditMultiLineVerticalBean

/**
 * (Design)输入框(多行 纵向)判断
 */
val DesignTitleEditMultiLineVerticalPredicate = { item: DisplayableItem, _: List<DisplayableItem>, _: Int ->
    item is DesignTitleEditMultiLineVerticalBean
}
