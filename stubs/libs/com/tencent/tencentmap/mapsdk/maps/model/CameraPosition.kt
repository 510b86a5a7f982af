// Stand-in for the Tencent map SDK's CameraPosition (com.tencent.tencentmap.mapsdk.maps.model): the SDK's map engine
// is native (libtxmapengine) and does not load on the JVM. Where the map's camera points.
package com.tencent.tencentmap.mapsdk.maps.model

class CameraPosition(val target: LatLng)
