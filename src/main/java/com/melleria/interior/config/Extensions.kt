/*
 * Turns any Throwable from a request into a user-facing message and a numeric code, and can show
 * that message directly. getErrorMsg first asks handleNetworkException for a connectivity message,
 * then lets the HTTP status, JSON, parse and InteriorException cases replace it, falling back to
 * the exception's own message. getErrorCode reads the code each exception type carries, or -1. The
 * wrappers named for the JVM expose both functions to Java callers.
 */
package com.melleria.interior.config

import android.content.Context
import android.net.ConnectivityManager
import com.google.gson.JsonSyntaxException
import com.melleria.basics.ktx.show
import com.melleria.interior.exception.InteriorException
import com.zx.zxutils.ZXApp
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

/**
 *
 * 描述：网络异常
 *
 */

fun Throwable.show() {
    this.getErrorMsg().show()
}

/**
 * Only these three types carry a code; anything else, network exceptions included, yields -1.
 */
fun Throwable.getErrorCode(): Int = when (this) {
        is HttpStatusCodeException -> {
            //处理http错误，如404等
            statusCode
        }
        is ParseException -> {
            //该异常为解析异常errorCode:一般为网络请求回来了，但是code不准确等
            try {
                // errorCode is a String here, so "401" parses to 401 and a non-numeric value falls
                // into the catch and gives -1.
                errorCode.toInt()
            } catch (e: Exception) {
                -1
            }
        }
        is InteriorException -> {
            code
        }
        else -> {
            -1
        }
    }

fun Throwable.getErrorMsg(): String {
        var errMsg = handleNetworkException(this)//处理网络异常，如链接超时等
        // The network message survives only into the else branch, because every listed type
        // overwrites it. A SocketTimeoutException reaches else with a non-empty errMsg and keeps
        // the timeout text.
        when (this) {
            is HttpStatusCodeException -> {
                errMsg = when (statusCode) {
                    307 -> "请求被重定向到其他页面"
                    404 -> "请求地址不存在"
                    416 -> "请求范围不符合要求"
                    500 -> "服务器发生错误"
                    else -> "无法连接服务器"
                }
            }
            is JsonSyntaxException -> {
                errMsg = "数据解析失败，请稍后再试"
            }
            is ParseException -> {
                errMsg = message ?: "未知错误"
            }
            is InteriorException -> {
                errMsg = msg
            }
            else -> {
                if (errMsg.isNullOrEmpty()) {
                    errMsg = message ?: "未知错误"
                }
            }
        }
        return errMsg ?: "未知错误"
    }

/**
 * Without its own JVM name this would clash with the extension, which also compiles to a static
 * getErrorCode(Throwable).
 */
@JvmName("errorCodeOf")
fun getErrorCode(e: Throwable) = e.getErrorCode()

@JvmName("errorMsgOf")
fun getErrorMsg(e: Throwable) = e.getErrorMsg()

private fun <T> handleNetworkException(throwable: T): String? {
    return when (throwable) {
        is UnknownHostException -> {
            // An unresolvable host is reported differently depending on whether the device has an
            // available active network.
            if (isNetworkConnected(ZXApp.getContext()))
                "网络连接不可用，请稍后重试！"
            else
                "当前无网络，请检查你的网络设置"
        }
        is SocketTimeoutException, is TimeoutException -> {
            "连接超时,请稍后再试"
        }
        is ConnectException -> {
            "网络不给力，请稍候重试！"
        }
        else -> {
            null
        }
    }
}

private fun isNetworkConnected(context: Context): Boolean {
    val mConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val mNetworkInfo = mConnectivityManager.activeNetworkInfo
    // No active network counts as disconnected.
    return mNetworkInfo?.isAvailable ?: false
}
