// Stand-in for the Tencent map SDK's TencentMapInitializer (com.tencent.tencentmap.mapsdk.maps): the served
// tencent-map-vector-sdk 4.3.9.9 lacks this class, and the SDK's map engine is native (libtxmapengine), which does not
// load on the JVM. Keeps the user's privacy consent that InteriorApplication gives before any map is made.
package com.tencent.tencentmap.mapsdk.maps

object TencentMapInitializer {

    var privacyAgreed = false
        private set

    @JvmStatic
    fun setAgreePrivacy(agree: Boolean) {
        privacyAgreed = agree
    }
}
