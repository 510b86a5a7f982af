// Stand-in for the Tencent map SDK's UiSettings (com.tencent.tencentmap.mapsdk.maps): the map is a renderer whose
// engine is native (libtxmapengine) and does not load on the JVM. Keeps the switches the app sets; the blank map area
// has no controls or gestures for them to change.
package com.tencent.tencentmap.mapsdk.maps

class UiSettings internal constructor() {

    var isCompassEnabled = true
    var isMyLocationButtonEnabled = true
    var isZoomGesturesEnabled = true
    var isRotateGesturesEnabled = true
    var isScaleViewEnabled = true

    private var logoScale = 1f

    fun setLogoScale(scale: Float) {
        logoScale = scale
    }
}
