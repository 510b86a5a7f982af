// Stand-in for the Tencent map SDK's HttpResponseListener (com.tencent.lbssearch.httpresponse): how a query to
// Tencent's remote search server answers (the SDK that carries it is native and does not load on the JVM).
package com.tencent.lbssearch.httpresponse

interface HttpResponseListener<T> {
    fun onSuccess(code: Int, result: T?)

    fun onFailure(code: Int, message: String?, error: Throwable?)
}
