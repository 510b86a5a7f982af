// Stand-in for SpannableX (com.itxca.spannablex.SpanDsl): the served 1.0.4 lacks the API the app calls (text,
// newline, "x".color, color(...), textAppearance(...), span(x) { }, relativeSize, style, image, margin). Builds a
// SpannableStringBuilder: calls that name a text add it at the end with its spans; calls that name none style the
// text the block started from (spannable(text) { } or span(text) { }).
package com.itxca.spannablex

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.InsetDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.util.Size
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

class SpanDsl internal constructor(text: CharSequence?) {

    private val builder = SpannableStringBuilder(text ?: "")

    internal fun build(): Spanned = builder

    /** Adds [text] as it is. */
    fun text(text: CharSequence?) {
        add(text)
    }

    fun newline() {
        add("\n")
    }

    /** Adds this text in [color]. */
    fun CharSequence.color(@ColorInt color: Int) {
        add(this, ForegroundColorSpan(color))
    }

    /** Adds [text] in [color]; with [replaceRule], only its occurrences in [text] take the color. */
    fun color(text: CharSequence?, @ColorInt color: Int, replaceRule: String? = null) {
        val start = builder.length
        add(text)
        paint(start, builder.length, color, replaceRule)
    }

    /** Colors the block's own text, or only the occurrences of [replaceRule] in it. */
    fun color(span: SpanDsl, @ColorInt color: Int, replaceRule: String? = null) {
        span.paint(0, span.builder.length, color, replaceRule)
    }

    /** Colors the block's own text, or only the occurrences of [replaceRule] in it. */
    fun color(@ColorInt color: Int, replaceRule: String? = null) {
        paint(0, builder.length, color, replaceRule)
    }

    /** Colors the block's own text in [color], a "#rrggbb" string. */
    fun color(color: String) {
        paint(0, builder.length, Color.parseColor(color), null)
    }

    /** Adds this text with [style] (Typeface.BOLD …), [size] in px (0: as it is) and [color]. */
    fun CharSequence.textAppearance(style: Int = Typeface.NORMAL, size: Int = 0, @ColorInt color: Int? = null) {
        val start = builder.length
        add(this)
        appearance(start, builder.length, style, size, color)
    }

    /** Gives the block's own text [style], [size] in px (0: as it is) and [color]. */
    fun textAppearance(style: Int = Typeface.NORMAL, size: Int = 0, @ColorInt color: Int? = null) {
        appearance(0, builder.length, style, size, color)
    }

    /**
     * Adds [text] with [style] (or [textStyle]), [textSize] in px (0: as it is) and [colorInt] (or [textColor]);
     * without [text], styles the block's own text.
     */
    fun textAppearance(
        text: CharSequence? = null,
        style: Int = Typeface.NORMAL,
        textStyle: Int = style,
        textSize: Int = 0,
        @ColorInt colorInt: Int? = null,
        @ColorInt textColor: Int? = colorInt
    ) {
        val start = if (text == null) 0 else builder.length
        add(text)
        appearance(start, builder.length, textStyle, textSize, textColor)
    }

    /** Adds [text] styled by [builder], whose calls that name no text style [text]. */
    fun span(text: CharSequence?, builder: SpanDsl.() -> Unit) {
        add(SpanDsl(text).apply(builder).build())
    }

    /** Adds [text] at [proportion] of the surrounding size. */
    fun relativeSize(text: CharSequence?, proportion: Float) {
        add(text, RelativeSizeSpan(proportion))
    }

    /** Gives the block's own text [style] (Typeface.BOLD …). */
    fun style(style: Int) {
        mark(0, builder.length, StyleSpan(style))
    }

    /**
     * Adds the drawable [res], drawn at [drawableSize] (its own size if null), with [padding] px on its left and
     * right.
     */
    fun image(context: Context, @DrawableRes res: Int, drawableSize: Size? = null, padding: Int = 0) {
        val drawable = ContextCompat.getDrawable(context, res) ?: return
        val width = drawableSize?.width ?: drawable.intrinsicWidth
        val height = drawableSize?.height ?: drawable.intrinsicHeight
        val padded = InsetDrawable(drawable, padding, 0, padding, 0)
        padded.setBounds(0, 0, width + 2 * padding, height)
        add("\uFFFC", ImageSpan(padded))
    }

    /** Adds an empty space [width] px wide. */
    fun margin(width: Int) {
        add(" ", MarginSpan(width))
    }

    private fun add(text: CharSequence?, vararg spans: Any) {
        val start = builder.length
        builder.append(text ?: "")
        spans.forEach { mark(start, builder.length, it) }
    }

    private fun paint(start: Int, end: Int, @ColorInt color: Int, subString: String?) {
        if (subString.isNullOrEmpty()) {
            mark(start, end, ForegroundColorSpan(color))
            return
        }
        val text = builder.substring(start, end)
        var index = text.indexOf(subString)
        while (index >= 0) {
            mark(start + index, start + index + subString.length, ForegroundColorSpan(color))
            index = text.indexOf(subString, index + subString.length)
        }
    }

    private fun appearance(start: Int, end: Int, style: Int, size: Int, @ColorInt color: Int?) {
        if (style != Typeface.NORMAL) mark(start, end, StyleSpan(style))
        if (size > 0) mark(start, end, AbsoluteSizeSpan(size))
        if (color != null) mark(start, end, ForegroundColorSpan(color))
    }

    private fun mark(start: Int, end: Int, span: Any) {
        // A span over no text is dropped (an exclusive span may not be empty).
        if (end > start) builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** A blank of a fixed width in place of its text. */
    private class MarginSpan(private val width: Int) : ReplacementSpan() {
        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
            width

        override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
        }
    }
}
