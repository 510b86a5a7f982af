/*
 * Detects whether a navigation bar takes screen space and reads its height. The check compares the
 * display's real size with the usable size reported for apps.
 */
package com.melleria.basics.widget

import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager
import com.zx.zxutils.ZXApp
import com.zx.zxutils.views.ZXStatusBarCompat

object NavigationBarUtil {
     fun isNavigationBarShow(windowManager: WindowManager): Boolean {
        val display = windowManager.defaultDisplay
        val size1 = DisplayMetrics()
        display.getRealMetrics(size1)
        val realWidth = size1.widthPixels
        val realHeight = size1.heightPixels
        val size2 = DisplayMetrics()
        display.getMetrics(size2)
        val mUsableHeight = size2.heightPixels
        val mUsableWidth = size2.widthPixels
        val statusBarHeight = ZXStatusBarCompat.getStatusbarHeight()
        var hasNavigationBar = false
        // A gap equal to the status bar height is treated as the status bar alone; any other
        // positive gap counts as a bar. For example, real 2340, usable 2214 and status 63 give a
        // gap of 126, so the result is true.
        if (realHeight - mUsableHeight != statusBarHeight && realWidth - mUsableWidth != statusBarHeight) {
            hasNavigationBar = realHeight - mUsableHeight > 0 || realWidth - mUsableWidth > 0
        }
        return hasNavigationBar
    }
    fun getNavigationBarHeight(): Int {
            val resources: Resources = ZXApp.getContext().resources
            // The height comes from the system's own navigation_bar_height dimension, resolved
            // through the application context.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return ZXApp.getContext().resources.getDimensionPixelSize(resourceId)
    }
}
