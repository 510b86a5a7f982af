/*
 * Keeps an activity's content view sized to the visible part of the window, so that a shown soft
 * keyboard shrinks the layout instead of covering input fields. Construction reads the status and
 * navigation bar heights and takes the first child of the activity's content frame. It then
 * registers a global layout listener on that child. On each layout pass the listener measures the
 * visible display frame and, when its height has changed, rewrites the child's FrameLayout height
 * and requests a new layout. The content view must already be set when assistActivity is called,
 * because the first child is read at that moment.
 */
package com.melleria.basics.widget

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.zx.zxutils.views.ZXStatusBarCompat

/**
 * @Description: 解决键盘遮挡输入框的问题
 */
class AndroidBug5487Workaround private constructor(activity: Activity) {
    private val mChildOfContent: View
    /**
     * Starts at -1 so that the first layout pass always counts as a change and sets an explicit
     * height.
     */
    private var usableHeightPrevious = -1
    private val frameLayoutParams: FrameLayout.LayoutParams
    private var contentHeight = 0
    private var isFirst = true
    private var navigationBarHeight = 0
    private var statusBarHeight = 0

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow
            val rootViewHeight: Int = mChildOfContent.rootView.height
            val heightDifference: Int = rootViewHeight - usableHeightNow
            // A quarter of the root height decides whether the keyboard is up: with root 2000 and
            // visible 1200, the difference of 800 exceeds 500, so the height becomes 1200 plus the
            // status and navigation bar heights; a smaller difference restores the full root
            // height.
            val estimatedKeyboardHeight: Int = rootViewHeight / 4
            if (heightDifference > estimatedKeyboardHeight) {
                frameLayoutParams.height = rootViewHeight - heightDifference + statusBarHeight + navigationBarHeight
            } else {
                frameLayoutParams.height = rootViewHeight
            }
            // Remembering the handled height stops the next layout pass, caused by this request,
            // from resizing again.
            mChildOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        // The visible frame excludes the area covered by the keyboard, so this height drops while
        // the keyboard is shown.
        return r.bottom - r.top
    }

    companion object {
        /**
         * No reference is kept here; the listener registered on the view tree holds the instance
         * for as long as the view lives.
         */
        fun assistActivity(activity: Activity) {
            AndroidBug5487Workaround(activity)
        }
    }

    init {
        navigationBarHeight = if (NavigationBarUtil.isNavigationBarShow(activity.windowManager)) {
            NavigationBarUtil.getNavigationBarHeight()
        } else {
            0
        }
        statusBarHeight = ZXStatusBarCompat.getStatusbarHeight()
        val content = activity.findViewById<View>(android.R.id.content) as FrameLayout
        mChildOfContent = content.getChildAt(0)
        // The listener first runs on a later layout pass, after this block has finished, so
        // frameLayoutParams is already assigned when it is used.
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener {
            if (isFirst) {
                contentHeight = mChildOfContent.height
                isFirst = false
            }
            possiblyResizeChildOfContent()
        }
        frameLayoutParams = mChildOfContent.layoutParams as FrameLayout.LayoutParams
    }
}
