/*
 * Receives the tapped row's position from PopupListWindow, just before the window closes.
 */
package com.melleria.basics.widget.poplist

interface PopupWindowListener {

    fun onViewClick(position :Int) : Unit
}
