// Stand-in for the Tencent location SDK's TencentLocation (com.tencent.map.geolocation): location is a device service
// (GPS and network location, with native parts) that does not run on the JVM. One fix; what the device does not give
// is null or zero.
package com.tencent.map.geolocation

interface TencentLocation {
    val latitude: Double
    val longitude: Double
    val provider: String? get() = null
    val accuracy: Float get() = 0f
    val altitude: Double get() = 0.0
    val bearing: Float get() = 0f
    val speed: Float get() = 0f
    val time: Long get() = 0L
    val province: String? get() = null
    val city: String? get() = null
    val district: String? get() = null
    val address: String? get() = null
}
