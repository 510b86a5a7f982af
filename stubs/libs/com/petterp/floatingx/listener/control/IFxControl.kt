// Stand-in for FloatingX (com.petterp.floatingx): shows and hides a floating view.
package com.petterp.floatingx.listener.control

interface IFxControl {
    fun isShow(): Boolean

    fun show()

    fun hide()
}
