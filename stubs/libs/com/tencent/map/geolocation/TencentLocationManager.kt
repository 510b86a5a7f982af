// Stand-in for the Tencent location SDK's TencentLocationManager (com.tencent.map.geolocation): location is a device
// service (GPS and network location, with native parts) that does not run on the JVM. A device stand-in: it has a fix
// only when one is given through the plain hook `deviceFix`. A listener asking for updates gets, on the main thread,
// the provider's status (1 with a fix, then the fix with code 0; else 0, "no location") and the same again whenever
// the hook changes, until it is removed.
package com.tencent.map.geolocation

import android.content.Context
import android.os.Handler
import android.os.Looper

class TencentLocationManager private constructor() {

    private val listeners = LinkedHashSet<TencentLocationListener>()

    fun requestLocationUpdates(request: TencentLocationRequest, listener: TencentLocationListener): Int {
        listeners.add(listener)
        report(listener)
        return 0
    }

    fun removeUpdates(listener: TencentLocationListener?) {
        listeners.remove(listener)
    }

    private fun report(listener: TencentLocationListener) {
        Handler(Looper.getMainLooper()).post {
            if (listener !in listeners) return@post
            val fix = deviceFix
            if (fix != null) {
                listener.onStatusUpdate(PROVIDER, 1, "location available")
                listener.onLocationChanged(fix, 0, "OK")
            } else {
                listener.onStatusUpdate(PROVIDER, 0, "no location")
            }
        }
    }

    companion object {
        private const val PROVIDER = "gps"
        private var instance: TencentLocationManager? = null

        @JvmStatic
        fun getInstance(context: Context): TencentLocationManager =
            instance ?: TencentLocationManager().also { instance = it }

        /** The fix the device has; null: none. Setting it reports it to the listeners asking for updates. */
        @JvmStatic
        var deviceFix: TencentLocation? = null
            set(fix) {
                field = fix
                instance?.let { manager -> manager.listeners.toList().forEach { manager.report(it) } }
            }
    }
}
