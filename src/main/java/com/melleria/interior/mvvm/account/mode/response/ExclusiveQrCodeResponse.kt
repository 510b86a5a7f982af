package com.melleria.interior.mvvm.account.mode.response

import android.graphics.Bitmap

/**
 * All fields default to null; only bitmap can be reassigned after construction.
 */
data class ExclusiveQrCodeResponse(
    val url: String? = null,
    val phone: String? = null,
    var bitmap: Bitmap? = null
)
