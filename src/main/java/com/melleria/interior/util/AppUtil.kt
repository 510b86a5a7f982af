/*
 * Holds app-wide constants. They cover a platform tag, server codes for success and login
 * failures, and local error codes for network and parsing failures.
 */
package com.melleria.interior.util

object AppUtil {
    const val APP_TYPE = "Android"
    const val SUCCESS_RESPONSE = 200
    const val LOGIN_EXCEPTION = -1
    const val LOGIN_EXCEED_TIME_EXCEPTION = 401
    
    /**
     * The local error codes run from 256 to 264, with 262 unused.
     */
    const val UNKNOWN_HOST_EXCEPTION = 256
    const val SOCKET_TIME_OUT_EXCEPTION = 257
    const val JSON_EXCEPTION = 258
    const val HTTP_EXCEPTION = 259
    const val UNKNOWN_EXCEPTION = 260
    const val OTHER_EXCEPTION = 261
    const val CONNECT_EXCEPTION = 263
    const val EMPTY_EXCEPTION = 264
    /**
     * This is a mutable global that starts empty, and any caller can overwrite it.
     */
    var COCKPIT_CAR_COLLECTION = ""
    //Fixed dateTime for application bidding
    const val BIDDING_CAR_LIST_START = "2020-11-24 00:00:00"
    //MarketingDepartments
    const val MARKETING_DEPARTMENT_ID = "66"
}
