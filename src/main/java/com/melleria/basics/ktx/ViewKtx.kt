/*
 * Extension helpers for views: they set TextView colour and size from resources, switch and query
 * visibility, and wrap click listeners so that repeated taps within an interval are ignored. Both
 * click wrappers read and write the single global record in ViewClickDelay, which holds the last
 * clicked view's hashCode and the last run time. As a result, a click on any view using either
 * wrapper changes how the next click on another view is handled.
 */
package com.melleria.basics.ktx

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * 用途：更改TextView颜色
 * */
fun TextView.settingTextColor(resId: Int) {
    this.setTextColor(ContextCompat.getColor(this.context, resId))
}

/**
 * 用途：更改TextView字体大小
 * */
fun TextView.settingTextSize(resId: Int) {
    // getDimensionPixelSize already converts the dimension to whole pixels, so COMPLEX_UNIT_PX
    // sets it as is, without scaling it a second time.
    setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(resId).toFloat())
}

/**
 * 用途：切换view的visibility
 */
fun View.setVisible(flag: Boolean) {
    if (flag) {
        // false hides with GONE, which also frees the layout space. invisible() keeps that space.
        visible()
    } else {
        gone()
    }
}

/**
 * 用途：View状态
 */
fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}

fun View.isInvisible(): Boolean {
    return this.visibility == View.INVISIBLE
}

fun View.isGone(): Boolean {
    return this.visibility == View.GONE
}

/**
 * desc:获取View的id，未设置时返回新生成的id
 */
fun View.getViewId(): Int {
    // -1 is View.NO_ID. The generated id is only returned, not set on the view, so each call on a
    // view without an id returns a new value.
    return if (id == -1) View.generateViewId() else id
}

/**
 * 用途：延时间隔点击所用
 * */
fun View.clickDelay(clickAction: () -> Unit) {
    this.setOnClickListener {

        // A click on a view whose hashCode differs from the stored one always runs and takes over
        // the record. Repeat clicks on the same view run only after more than SPACE_TIME (2000 ms)
        // since the last run: clicks at 0, 1500 and 2100 ms run at 0 and 2100.
        if (this.hashCode() != ViewClickDelay.hash) {
            //不是同一个控件时直接更新时间
            ViewClickDelay.hash = this.hashCode()
            ViewClickDelay.lastClickTime = System.currentTimeMillis()

            clickAction.invoke()

        } else {
            // 获取系统时间
            val currentTime = System.currentTimeMillis()
            // 比较上次点击的时间如果大于自己设定的间隔
            if (currentTime - ViewClickDelay.lastClickTime > ViewClickDelay.SPACE_TIME) {
                ViewClickDelay.lastClickTime = System.currentTimeMillis()
                clickAction.invoke()
            }
        }
    }
}

/**
 * 用途：延时间隔点击所用
 * */
fun View.clickDelayWithSpaceTime(spaceTime: Long = 500, clickAction: (v: View) -> Unit) {
    this.setOnClickListener {

        // Same logic, but with the caller's interval (500 ms by default), and the clicked view is
        // passed to the action. Since the record is shared, clicking another throttled view in
        // between lets the next click here run at once.
        if (this.hashCode() != ViewClickDelay.hash) {
            //不是同一个控件时直接更新时间
            ViewClickDelay.hash = this.hashCode()
            ViewClickDelay.lastClickTime = System.currentTimeMillis()

            clickAction.invoke(it)
        } else {
            // 获取系统时间
            val currentTime = System.currentTimeMillis()
            // 比较上次点击的时间如果大于自己设定的间隔
            if (currentTime - ViewClickDelay.lastClickTime > spaceTime) {
                // 更新上次点击的时间
                ViewClickDelay.lastClickTime = System.currentTimeMillis()
                clickAction.invoke(it)
            }
        }
    }
}
