// Stand-in for MultipleStatusView (com.classic.common): a layout whose children are the content, switched with a
// loading, empty, error or no-network view built here; a tap on the empty, error or no-network view calls the retry listener.
package com.classic.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

class MultipleStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val statusLayout = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        visibility = View.GONE
    }
    private val progressBar = ProgressBar(context)
    private val statusText = TextView(context).apply { gravity = Gravity.CENTER }
    private var retryListener: View.OnClickListener? = null
    private var loading = false

    // Content children hidden by a status view, with the visibility each had.
    private val hiddenContent = LinkedHashMap<View, Int>()

    init {
        statusLayout.addView(progressBar)
        statusLayout.addView(statusText)
        statusLayout.setOnClickListener { if (!loading) retryListener?.onClick(it) }
        addView(statusLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setOnRetryClickListener(listener: View.OnClickListener?) {
        retryListener = listener
    }

    fun showContent() {
        loading = false
        statusLayout.visibility = View.GONE
        for ((child, visibility) in hiddenContent) {
            // A child the app showed or hid meanwhile keeps what the app set.
            if (child.visibility == View.GONE) child.visibility = visibility
        }
        hiddenContent.clear()
    }

    fun showLoading() = showStatus(true, "加载中…")

    fun showEmpty(hint: String? = "") = showStatus(false, hint.orEmpty().ifEmpty { "暂无数据" })

    fun showError(message: String? = "") = showStatus(false, message.orEmpty().ifEmpty { "加载失败，点击重试" })

    fun showNoNetwork() = showStatus(false, "网络异常，点击重试")

    private fun showStatus(isLoading: Boolean, text: String) {
        loading = isLoading
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== statusLayout && child.visibility != View.GONE) {
                hiddenContent[child] = child.visibility
                child.visibility = View.GONE
            }
        }
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        statusText.text = text
        statusLayout.visibility = View.VISIBLE
        statusLayout.bringToFront()
    }
}
