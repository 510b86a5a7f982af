// Stand-in for SpannableX (com.itxca.spannablex.utils.getDrawableSize): the served 1.0.4 lacks the API the app
// calls. The size an image in a spannable { } is drawn at.
package com.itxca.spannablex.utils

import android.util.Size

/**
 * A square [size] px wide and high.
 */
fun getDrawableSize(size: Int): Size = Size(size, size)
