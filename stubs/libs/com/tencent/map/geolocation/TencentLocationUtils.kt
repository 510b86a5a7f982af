// Stand-in for the Tencent location SDK's TencentLocationUtils (com.tencent.map.geolocation): the served SDK is a
// device service (GPS and network location, with native parts) that does not run on the JVM. The distance between
// two points, computed with the haversine formula on a sphere of the earth's mean radius.
package com.tencent.map.geolocation

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

object TencentLocationUtils {

    private const val EARTH_MEAN_RADIUS_METRES = 6371008.8

    /** Metres between (lat1, lng1) and (lat2, lng2), in degrees. */
    @JvmStatic
    fun distanceBetween(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val phi1 = Math.toRadians(lat1)
        val phi2 = Math.toRadians(lat2)
        val halfDLat = sin((phi2 - phi1) / 2)
        val halfDLng = sin(Math.toRadians(lng2 - lng1) / 2)
        val h = halfDLat * halfDLat + cos(phi1) * cos(phi2) * halfDLng * halfDLng
        return 2 * EARTH_MEAN_RADIUS_METRES * asin(sqrt(min(1.0, h)))
    }
}
