@file:JvmName("DesignBaseBeanKt")

package com.melleria.interior.mvvm.common.bean

import android.text.Spanned
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.itxca.spannablex.spannable
import com.melleria.interior.R
import com.zx.zxutils.ZXApp

/**
 * Describe :  基本 bean  扩展方法
 */
/**
 * 审核意见 title，"驳回必填" 部分标色
 */
fun getAuditRemarkTitleSpan(): CharSequence = "审核意见(驳回必填)".spannable {
    // Only the "驳回必填" substring is tinted; the rest of the title keeps its default color.
    color(
        color = ContextCompat.getColor(ZXApp.getContext(), R.color.color_ff6600),
        replaceRule = "驳回必填"
    )
}

/**
 * The same title, read as a property.
 */
val auditRemarkTitleSpan: CharSequence
    @JvmName("auditRemarkTitleSpan") get() = getAuditRemarkTitleSpan()
/**
 * 不可修改的 title  显示
 */
fun CharSequence?.notModifyTitleSpan(@ColorRes textColor: Int = R.color.color_999999): Spanned? =
    if (this.isNullOrEmpty()) null
    else this.spannable {
        // Null or empty input returns null, not an empty span; otherwise the whole text is tinted.
        color(
            color = ContextCompat.getColor(ZXApp.getContext(), textColor),
        )
    }


/**
 * 不可修改的 content  显示   将文字颜色 修改成 textColor，默认灰色 999999
 */
fun CharSequence?.notModifyContentSpan(@ColorRes textColor: Int = R.color.color_999999): Spanned? =
    if (this.isNullOrEmpty()) null
    else this.spannable {
        // The color is resolved from the app context on each call, so ZXApp must be initialised.
        color(
            color = ContextCompat.getColor(ZXApp.getContext(), textColor),
        )
    }

/**
 * notModifyTitleSpan for callers that pass the text as the first argument.
 */
@JvmName("notModifyTitleSpanOf")
fun notModifyTitleSpan(text: CharSequence?, @ColorRes textColor: Int = R.color.color_999999): Spanned? =
    text.notModifyTitleSpan(textColor)

/**
 * notModifyContentSpan for callers that pass the text as the first argument.
 */
@JvmName("notModifyContentSpanOf")
fun notModifyContentSpan(text: CharSequence?, @ColorRes textColor: Int = R.color.color_999999): Spanned? =
    text.notModifyContentSpan(textColor)
