/*
 * Helpers on strings: they show text as a toast, turn numeric text into a Double or BigDecimal
 * with zero for empty or rejected input, convert HTML to plain text or Spanned, colour a range
 * with a colour resource, and match text against a plate-number pattern. transitionMoney screens
 * its input through isAllNum first. Most extensions also have a plain-function or property form,
 * and JvmName gives each of these a distinct static name on the JVM.
 */
package com.melleria.basics.ktx

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.zx.zxutils.ZXApp
import com.zx.zxutils.util.ZXLogUtil
import com.zx.zxutils.util.ZXToastUtil
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale

/* *
 * 用途：Toast显示
 * */
fun String.show() {
    ZXToastUtil.showToast(this)
}

/* *
 * 用途：Toast显示，文字作参数；null不显示
 * */
@JvmName("showText")
fun show(text: String?) {
    // The safe call shows nothing for null text; otherwise it delegates to String.show.
    text?.show()
}

/* *
 * 用途：解析两个数字字符串，始终返回true
 * */
fun String?.noLessThan(other: String?): Boolean {
    if (isAllNum() && this != null) {
        this.toIntOrNull()
    }

    if (other.isAllNum() && other != null) {
        other.toIntOrNull()
    }

    return true
}

/* *
 * 用途：转成BigDecimal小数点
 * */
fun String?.toBigDecimal(): BigDecimal {
    if (this.isNullOrEmpty()) return BigDecimal(0.toDouble())
    // Text starting with "+" or ending with "-" gives zero. Other text goes to BigDecimal(String),
    // which accepts forms like "-12.50" or "1E3" and throws NumberFormatException for text such as
    // "abc".
    return if (startsWith("+") || endsWith("-")) BigDecimal(0.toDouble()) else BigDecimal(this)
}

/* *
 * 用途：转成小数点
 * */
fun String?.transitionMoney(): Double {
    if (this.isNullOrEmpty()) return 0.0
    if (!isAllNum()) return 0.0
    return if (length <= 1) {
        if (startsWith("+") || startsWith("-")) 0.0 else toDouble()
    } else toDoubleOrNull() ?: 0.0
}

/* *
 * 用途：判断是否全是数字(像“0-1”也返回true)
 * */
fun String?.isAllNum(): Boolean {
    if (this.isNullOrEmpty()) return false
    return try {
        // NumberFormat.parse reads from the start and stops at the first character it cannot use,
        // throwing ParseException only when nothing at the start parses. So "12abc" and "0-1"
        // return true, while "abc" is logged and returns false.
        val format = NumberFormat.getInstance(Locale.US)
        val number: Number = format.parse(this)
        number.toDouble()
        true
    } catch (e: Exception) {
        ZXLogUtil.logException(e)
        false
    }
}

/**
 * 用途：获取HTML文本字符串中的文字内容
 */
fun String?.getHtmlToText(): String {
    if (this.isNullOrEmpty()) return ""
    // toString drops the markup and keeps only the text, e.g. "<b>Hi</b>" gives "Hi".
    return Html.fromHtml(this).toString()
}

/* *
 * 用途：将HTML文本字符串转换为Spanned
 * */
fun String?.getHtmlToSpanned(): Spanned {
    if (this.isNullOrEmpty()) return SpannableString("")
    // FROM_HTML_MODE_COMPACT exists only from API 24 (N), so older versions use the
    // single-argument form.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
        this, Html.FROM_HTML_MODE_COMPACT
    )
    else Html.fromHtml(this)
}

/**
 * The same conversions read as properties, and called with the text as argument (as are
 * isAllNum, transitionMoney and toBigDecimal).
 */
@JvmName("isAllNumOf")
fun isAllNum(text: String?): Boolean = text.isAllNum()

@JvmName("transitionMoneyOf")
fun transitionMoney(text: String?): Double = text.transitionMoney()

@JvmName("toBigDecimalOf")
fun toBigDecimal(text: String?): BigDecimal = text.toBigDecimal()

/**
 * A plain getter here would compile to getHtmlToText(String) and clash with the extension function
 * of the same name, hence the JvmName on the getter.
 */
val String?.htmlToText: String
    @JvmName("htmlToText") get() = getHtmlToText()

val String?.htmlToSpanned: Spanned
    @JvmName("htmlToSpanned") get() = getHtmlToSpanned()

@JvmName("htmlToTextOf")
fun getHtmlToText(html: String?): String = html.getHtmlToText()

@JvmName("htmlToSpannedOf")
fun getHtmlToSpanned(html: String?): Spanned = html.getHtmlToSpanned()

/**
 * desc:改变字体颜色
 * @param start 需要变色的首字符索引
 * @param end 需要变色的末尾字符索引
 * @param color 需要变成色值
 */
fun String.getSpanned(start: Int, end: Int, color: Int): SpannableStringBuilder {
    val spannableStringBuilder = SpannableStringBuilder(this)
    // color is a colour resource id, resolved against ZXApp's context. start is inclusive and end
    // exclusive: "Total 100" with 6 and 9 colours "100".
    val foregroundColorSpan = ForegroundColorSpan(ContextCompat.getColor(ZXApp.getContext(), color))
    // SPAN_EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge uncoloured. setSpan needs
    // 0 ≤ start ≤ end ≤ length.
    spannableStringBuilder.setSpan(foregroundColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannableStringBuilder
}

@JvmName("getSpannedOf")
fun getSpanned(text: String, start: Int, end: Int, color: Int) = text.getSpanned(start, end, color)

/**
 * 验证输入的车牌号是否合法
 */
fun String?.verifyLicensePlateNum(): Boolean {
    if (this.isNullOrEmpty()) return false
    // 匹配8位、7位车牌及6位字母数字组合
    val regex =
        Regex("^(([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z](([0-9]{5}[A-EF-HJ-K])|([A-EF-HJ-K]([A-HJ-NP-Z0-9])[0-9]{4})))|([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳使领])|([A-Z0-9]){6})$")
    // The whole text must match one of three forms. The first is a leading-set character, a letter
    // and six more characters (8 in all). The second is a leading-set character, a letter, four
    // from [A-HJ-NP-Z0-9] and one final character (7 in all, e.g. "京A12345"). The third is any six
    // uppercase letters or digits, e.g. "AB1234". Lowercase never matches.
    return regex.matches(this)
}
