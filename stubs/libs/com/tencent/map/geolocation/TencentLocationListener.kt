// Stand-in for the Tencent location SDK's TencentLocationListener (com.tencent.map.geolocation): location is a device
// service (GPS and network location, with native parts) that does not run on the JVM. Gets the fixes (code 0: a fix)
// and the status of the location provider (status 1: it has a fix).
package com.tencent.map.geolocation

interface TencentLocationListener {
    fun onLocationChanged(tencentLocation: TencentLocation?, code: Int, reason: String?)

    fun onStatusUpdate(provider: String?, status: Int, desc: String?)
}
