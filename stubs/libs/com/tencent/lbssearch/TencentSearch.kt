// Stand-in for the Tencent map SDK's TencentSearch (com.tencent.lbssearch): reverse geocoding and place suggestions are
// answered by Tencent's remote search server, which is not reached from here (and the SDK that carries this class is
// native and does not load on the JVM). Each query is answered on the main thread through the listener's onFailure,
// with no result: no addresses are made up.
package com.tencent.lbssearch

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.param.SuggestionParam
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject
import com.tencent.lbssearch.`object`.result.SuggestionResultObject

class TencentSearch(context: Context) {

    fun geo2address(param: Geo2AddressParam, listener: HttpResponseListener<Geo2AddressResultObject>) {
        fail(listener)
    }

    fun suggestion(param: SuggestionParam, listener: HttpResponseListener<SuggestionResultObject>) {
        fail(listener)
    }

    private fun fail(listener: HttpResponseListener<*>) {
        Handler(Looper.getMainLooper()).post {
            listener.onFailure(NO_SERVICE, "the search service is not reachable", null)
        }
    }

    private companion object {
        const val NO_SERVICE = -1
    }
}
