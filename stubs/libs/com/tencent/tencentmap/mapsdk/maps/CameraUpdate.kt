// Stand-in for the Tencent map SDK's CameraUpdate (com.tencent.tencentmap.mapsdk.maps): the map is a renderer whose
// engine is native (libtxmapengine) and does not load on the JVM. A camera move: the point the camera goes to.
package com.tencent.tencentmap.mapsdk.maps

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class CameraUpdate internal constructor(internal val target: LatLng)
