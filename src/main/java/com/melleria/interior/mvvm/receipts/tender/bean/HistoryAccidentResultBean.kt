package com.melleria.interior.mvvm.receipts.tender.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

/**
 * One chosen accident point in the result list; only its title is kept.
 */
class HistoryAccidentResultBean(val title: String) : DisplayableItem {
}
