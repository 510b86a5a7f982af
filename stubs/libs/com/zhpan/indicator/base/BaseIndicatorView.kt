// Stand-in for BannerViewPager's indicator (com.zhpan.indicator): a view told the page count and the current page
// by the banner; subclasses draw them.
package com.zhpan.indicator.base

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class BaseIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var pageSize: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var currentPosition: Int = 0
        set(value) {
            field = value
            invalidate()
        }
}
