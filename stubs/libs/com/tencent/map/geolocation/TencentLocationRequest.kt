// Stand-in for the Tencent location SDK's TencentLocationRequest (com.tencent.map.geolocation): location is a device
// service (GPS and network location, with native parts) that does not run on the JVM. What the app asks of a fix.
package com.tencent.map.geolocation

class TencentLocationRequest private constructor() {

    /** The detail the app asks a fix to carry; the stand-in device gives what its fix has. */
    var requestLevel = 0
        private set

    fun setRequestLevel(requestLevel: Int): TencentLocationRequest {
        this.requestLevel = requestLevel
        return this
    }

    companion object {
        @JvmStatic
        fun create() = TencentLocationRequest()
    }
}
