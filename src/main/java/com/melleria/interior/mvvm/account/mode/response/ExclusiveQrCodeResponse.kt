package com.melleria.interior.mvvm.account.mode.response

import android.graphics.Bitmap

/**
 * All fields default to null; only bitmap can be reassigned after construction. The reply never
 * carries bitmap, and Gson reads no transient field.
 */
data class ExclusiveQrCodeResponse(
    val url: String? = null,
    val phone: String? = null,
    @Transient var bitmap: Bitmap? = null
)
