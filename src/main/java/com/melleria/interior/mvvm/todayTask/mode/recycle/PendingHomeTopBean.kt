/*
 * Marker list item with no data, told apart only by its type.
 */
package com.melleria.interior.mvvm.todayTask.mode.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

class PendingHomeTopBean:DisplayableItem
