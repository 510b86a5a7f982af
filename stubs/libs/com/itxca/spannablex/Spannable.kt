// Stand-in for SpannableX (com.itxca.spannablex.spannable): the served 1.0.4 lacks the API the app calls
// (spannable(text) { }, "x".spannable { }, receiver.spannable { } ...). Each form runs the block on a SpanDsl and
// gives back its text.
package com.itxca.spannablex

import android.content.Context
import android.text.Spanned

/**
 * Text built by [builder], starting from [text] (if given): calls that name no text style [text] itself.
 */
fun spannable(text: CharSequence? = null, builder: SpanDsl.() -> Unit): Spanned =
    SpanDsl(text).apply(builder).build()

/**
 * Text built by [builder] from nothing; [context] only says where it is built.
 */
fun spannable(context: Context, builder: SpanDsl.() -> Unit): Spanned =
    SpanDsl(null).apply(builder).build()

/**
 * Text built by [builder], starting from this text.
 */
@JvmName("spannableOf")
fun CharSequence.spannable(builder: SpanDsl.() -> Unit): Spanned =
    SpanDsl(this).apply(builder).build()

/**
 * Text built by [builder] from nothing, whatever the receiver.
 */
fun Any.spannable(builder: SpanDsl.() -> Unit): Spanned =
    SpanDsl(null).apply(builder).build()
