/*
 * Mutable data class pairing a nullable total with an ArrayList of displayable items.
 */
package com.melleria.interior.mode.bean.zip

import com.melleria.basics.delegate.adapter.DisplayableItem

data class PreserveDataZip(var total: Int?, var items: ArrayList<DisplayableItem>)
