/*
 * Returns a plaid list response's rows unchanged, without any per-row preparation.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mvvm.basics.mode.recycle.PlaidBean
import com.melleria.interior.mvvm.basics.mode.response.PlaidListResponse

fun PlaidListResponse.plaidListMap(): List<PlaidBean>? {
    // null rows return null.
    return rows
}
