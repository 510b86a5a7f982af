/*
 * Contract for popup list rows: any displayable item that supplies the text a row shows.
 */
package com.melleria.basics.widget.poplist.bean

import com.melleria.basics.delegate.adapter.DisplayableItem

interface IPopData : DisplayableItem {
    val text: String
}
