package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.mvvm.basics.mode.recycle.AccreditPhoneInfoBean

/**
 * Wraps a nullable list of AccreditPhoneInfoBean entries, null when absent.
 */
class AccreditPhoneInfoResponse(val list: List<AccreditPhoneInfoBean>? = null)
