/*
 * Displayable list row holding a title, a mutable selected flag and a list of child strings.
 */
package com.melleria.interior.mvvm.receipts.tender.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

class HistoryAccidentParentBean(val title: String, var isSelected: Boolean,val childList:List<String>) :
    DisplayableItem {
}
