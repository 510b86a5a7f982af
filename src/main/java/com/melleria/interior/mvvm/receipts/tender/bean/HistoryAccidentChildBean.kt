/*
 * Displayable list row holding a title and a mutable selected flag.
 */
package com.melleria.interior.mvvm.receipts.tender.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

class HistoryAccidentChildBean(val title:String,var isSelected:Boolean):DisplayableItem {
}
