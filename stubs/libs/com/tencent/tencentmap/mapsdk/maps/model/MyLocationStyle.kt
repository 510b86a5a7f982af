// Stand-in for the Tencent map SDK's MyLocationStyle (com.tencent.tencentmap.mapsdk.maps.model): the SDK's map engine
// is native (libtxmapengine) and does not load on the JVM. How the my-location dot and its accuracy circle would look;
// the map keeps it.
package com.tencent.tencentmap.mapsdk.maps.model

class MyLocationStyle {

    var type = 0
        private set
    var strokeWidth = 0
        private set
    var strokeColor = 0
        private set
    var fillColor = 0
        private set

    fun myLocationType(type: Int): MyLocationStyle {
        this.type = type
        return this
    }

    fun strokeWidth(width: Int): MyLocationStyle {
        strokeWidth = width
        return this
    }

    fun strokeColor(color: Int): MyLocationStyle {
        strokeColor = color
        return this
    }

    fun fillColor(color: Int): MyLocationStyle {
        fillColor = color
        return this
    }
}
