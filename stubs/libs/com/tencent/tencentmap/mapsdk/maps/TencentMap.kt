// Stand-in for the Tencent map SDK's TencentMap (com.tencent.tencentmap.mapsdk.maps): the map is a renderer whose
// engine is native (libtxmapengine) and does not load on the JVM. Keeps what the app sets: the camera (a move lands at
// once and is reported to the camera listener as changed and finished), the location source (activated with the map's
// own listener while the my-location layer is on; the last fix it gives is kept), the my-location style and the UI
// settings.
package com.tencent.tencentmap.mapsdk.maps

import android.location.Location
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle

class TencentMap internal constructor() {

    interface OnCameraChangeListener {
        fun onCameraChange(cameraPosition: CameraPosition?)

        fun onCameraChangeFinished(cameraPosition: CameraPosition?)
    }

    val uiSettings = UiSettings()

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0))
        private set

    /** The last fix the location source gave while the my-location layer was on. */
    var myLocation: Location? = null
        private set

    private var cameraChangeListener: OnCameraChangeListener? = null
    private var locationSource: LocationSource? = null
    private var locationStyle: MyLocationStyle? = null
    private val locationListener = object : LocationSource.OnLocationChangedListener {
        override fun onLocationChanged(location: Location?) {
            myLocation = location
        }
    }

    val myLocationStyle: MyLocationStyle?
        get() = locationStyle

    var isMyLocationEnabled = false
        set(enabled) {
            if (enabled == field) return
            field = enabled
            if (enabled) locationSource?.activate(locationListener) else locationSource?.deactivate()
        }

    fun setLocationSource(source: LocationSource?) {
        if (source === locationSource) return
        if (isMyLocationEnabled) {
            locationSource?.deactivate()
            source?.activate(locationListener)
        }
        locationSource = source
    }

    fun setOnCameraChangeListener(listener: OnCameraChangeListener?) {
        cameraChangeListener = listener
    }

    fun setMyLocationStyle(style: MyLocationStyle) {
        locationStyle = style
    }

    fun animateCamera(update: CameraUpdate) {
        val position = CameraPosition(update.target)
        cameraPosition = position
        cameraChangeListener?.onCameraChange(position)
        cameraChangeListener?.onCameraChangeFinished(position)
    }
}
