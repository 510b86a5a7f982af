// Stand-in for DrawableDsl (com.github.forjrking.drawable): the outline of a built shape.
package com.github.forjrking.drawable

import android.graphics.drawable.GradientDrawable

enum class Shape(internal val value: Int) {
    RECTANGLE(GradientDrawable.RECTANGLE)
}
