// Stand-in for DrawableDsl (com.github.forjrking.drawable): builds a StateListDrawable of a pressed and a normal state.
package com.github.forjrking.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

class SelectorBuilder {
    private var normal: Drawable? = null
    private var pressed: Drawable? = null

    fun setNormal(drawable: Drawable) = apply { normal = drawable }

    fun setPressed(drawable: Drawable) = apply { pressed = drawable }

    fun build(): Drawable = StateListDrawable().apply {
        pressed?.let { addState(intArrayOf(android.R.attr.state_pressed), it) }
        normal?.let { addState(intArrayOf(), it) }
    }
}
