// Stand-in for the Tencent map SDK's LatLng (com.tencent.tencentmap.mapsdk.maps.model): the SDK's map engine is
// native (libtxmapengine) and does not load on the JVM. A point: latitude and longitude in degrees.
package com.tencent.tencentmap.mapsdk.maps.model

class LatLng(val latitude: Double, val longitude: Double) {

    override fun toString() = "LatLng($latitude, $longitude)"
}
