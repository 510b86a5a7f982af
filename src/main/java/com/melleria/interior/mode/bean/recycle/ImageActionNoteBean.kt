/*
 * A list item holding only the resource id of a note string.
 */
package com.melleria.interior.mode.bean.recycle

import com.melleria.basics.delegate.adapter.DisplayableItem

data class ImageActionNoteBean(val noteStringId: Int) : DisplayableItem
