// Stand-in for the Tencent map SDK's LocationSource (com.tencent.tencentmap.mapsdk.maps): the map is a renderer whose
// engine is native (libtxmapengine) and does not load on the JVM. What gives the map its my-location fixes: the map
// activates it with a listener while its my-location layer is on.
package com.tencent.tencentmap.mapsdk.maps

import android.location.Location

interface LocationSource {

    interface OnLocationChangedListener {
        fun onLocationChanged(location: Location?)
    }

    fun activate(onLocationChangedListener: OnLocationChangedListener?)

    fun deactivate()
}
