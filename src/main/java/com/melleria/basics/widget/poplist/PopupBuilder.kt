/*
 * Holds the anchor view, click listener, items and window options for a popup list. The window is
 * closable from outside, focusable and transparent unless told otherwise. build() hands the whole
 * builder to PopupListWindow, which copies these values.
 */
package com.melleria.basics.widget.poplist

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import com.melleria.basics.widget.poplist.bean.IPopData

class PopupBuilder (val context: Context,val parentView: View,val listener: PopupWindowListener,val datas: List<IPopData> ,val isOutsideTouch: Boolean = true,val isFocus : Boolean = true,val backgroundDrawable: Drawable = ColorDrawable(Color.TRANSPARENT)){



    fun build(): PopupListWindow {
        return PopupListWindow(this,context)
    }
}
