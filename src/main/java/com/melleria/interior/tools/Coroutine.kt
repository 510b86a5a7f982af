/*
 * Builds a coroutine exception handler that passes each uncaught exception to ZXLogUtil for
 * logging.
 */
package com.melleria.interior.tools

import com.zx.zxutils.util.ZXLogUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Function:自定义协程异常处理方法
 */
fun coroutineLogExceptionHandler(tag: String): CoroutineExceptionHandler {
    // Extending AbstractCoroutineContextElement with the CoroutineExceptionHandler key lets this
    // object be added to a coroutine context and found there as its handler.
    return object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ZXLogUtil.logException(exception)
        }
    }
}
