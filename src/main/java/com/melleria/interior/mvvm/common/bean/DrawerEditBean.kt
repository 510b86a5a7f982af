/*
 * Holds a drawer text-input row with its content, hint, history list and an action code.
 */
package com.melleria.interior.mvvm.common.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

data class DrawerEditBean(
    var type: Int,
    var content: String = "",
    var hint: String = "",
    var histories: ArrayList<String>? = null, // 历史记录
    var action: Int = ACTION_NULL, // 操作类型
) : DisplayableItem {

    companion object {
        const val ACTION_NULL = 0
        const val ACTION_DELETE_ONE = 1
        const val ACTION_DELETE_ALL = 2
    }

    /**
     * Replaces the history with items; a null or empty items leaves the existing history untouched
     * rather than clearing it.
     */
    fun addHistories(items: List<String>?) {
        if (!items.isNullOrEmpty()) {
            if (histories == null) {
                histories = ArrayList()
            }
            histories?.clear()
            histories?.addAll(items)
        }
    }
}
