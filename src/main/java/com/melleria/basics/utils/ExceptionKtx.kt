package com.melleria.basics.utils

import com.tencent.bugly.crashreport.CrashReport

/**
 * Reports an exception that was caught and handled, so it still reaches the crash report.
 */
fun postCatchException(e: Throwable) {
    CrashReport.postCatchedException(e)
}

@JvmName("postCatchExceptionOf")
fun Throwable.postCatchException() = postCatchException(this)
