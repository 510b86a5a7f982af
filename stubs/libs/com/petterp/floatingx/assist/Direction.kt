// Stand-in for FloatingX (com.petterp.floatingx): where a floating view starts in its container.
package com.petterp.floatingx.assist

import android.view.Gravity

enum class Direction(internal val gravity: Int) {
    RIGHT_OR_CENTER(Gravity.END or Gravity.CENTER_VERTICAL)
}
