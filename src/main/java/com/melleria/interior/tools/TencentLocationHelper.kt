/*
 * Bridges the Tencent location SDK to two consumers: a LocationCallBack given to startLocation and
 * the map's OnLocationChangedListener given through activate. Both share one update stream,
 * because this object is the single SDK listener. activate only stores the map listener, so fixes
 * reach anyone only after startLocation has run, and deactivate stops the stream for both.
 */
package com.melleria.interior.tools

import android.content.Context
import android.location.Location
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.tencent.tencentmap.mapsdk.maps.LocationSource
import com.tencent.tencentmap.mapsdk.maps.LocationSource.OnLocationChangedListener
import com.melleria.interior.mvvm.common.bean.LocationLatLngBean

class TencentLocationHelper(private val mContext: Context) : LocationSource,
    TencentLocationListener {
    private var mLocationCallBack: LocationCallBack? = null
    private var mLastLocation: LocationLatLngBean? = null
    private var mOnLocationChangedListener: OnLocationChangedListener? = null

    //开始定位
    fun startLocation(locationCallBack: LocationCallBack) {
        this.mLocationCallBack = locationCallBack
        val locationManager = TencentLocationManager.getInstance(mContext)
        locationManager.requestLocationUpdates(
            TencentLocationRequest.create().setRequestLevel(3),
            this)
    }

    // 地图开启定位监听
    override fun activate(onLocationChangedListener: OnLocationChangedListener?) {
        mOnLocationChangedListener = onLocationChangedListener
    }

    //地图停止定位监听
    override fun deactivate() {
        val locationManager = TencentLocationManager.getInstance(mContext)
        // Removes this object as the SDK listener, which ends updates for the LocationCallBack as
        // well, not just for the map.
        locationManager.removeUpdates(this)
    }

    override fun onLocationChanged(
        tencentLocation: TencentLocation?,
        code: Int,
        reason: String?
    ) {
        //定位成功
        if (code == 0) {
            // When code is 0 but tencentLocation is null, every field falls back to zero, so
            // consumers get latitude 0.0 and longitude 0.0 rather than no update.
            val location = Location(tencentLocation?.provider ?: "MelleRiaInteriorLocation").apply {
                accuracy = tencentLocation?.accuracy ?: 0f
                altitude = tencentLocation?.altitude ?: 0.0
                bearing = tencentLocation?.bearing ?: 0f
                latitude = tencentLocation?.latitude ?: 0.0
                longitude = tencentLocation?.longitude ?: 0.0
                speed = tencentLocation?.speed ?: 0f
                time = tencentLocation?.time ?: 0L
            }
            val locationLatLngBean = LocationLatLngBean(
                location.latitude,location.longitude,
                tencentLocation?.province,
                tencentLocation?.city,
                tencentLocation?.district,
                tencentLocation?.address
            )
            mLastLocation = locationLatLngBean
            // The callback gets the bean with province, city, district and address text; the map
            // listener gets the plain Location, after the callback.
            mLocationCallBack?.onLocation(locationLatLngBean) //将位置信息回调
            mOnLocationChangedListener?.onLocationChanged(location)
        }
    }

    override fun onStatusUpdate(provider: String?, status: Int, desc: String?) {
        // Reduces the SDK status to a Boolean that is true only when status equals 1, passed along
        // with the provider name.
        mLocationCallBack?.onStatus(status == 1, provider)
    }

}
