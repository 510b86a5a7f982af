/*
 * Opens a third-party map app at a given point, and formats the distance between two points as
 * text. toMapApp checks which map package is installed with isAvilible, trying PN_GAODE_MAP before
 * PN_BAIDU_MAP. It then builds that app's URI in startNaviGao or startNaviBaidu and starts it from
 * the caller's activity. A group of private coordinate conversions (BD-09 to GCJ-02, GCJ-02 to
 * WGS-84, and GCJ-02 to BD-09) share the constants below. calculateLineDistance parses string
 * coordinates and passes them to getDistance, which measures with the Tencent location SDK and
 * picks metres or kilometres.
 */
package com.melleria.interior.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.tencent.map.geolocation.TencentLocationUtils
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.melleria.basics.ktx.show
import com.zx.zxutils.ZXApp

import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * @desc: 导航工具
 */
object NavigationUtil {
    /**
     * Package names looked up through PackageManager; the order of the checks in toMapApp, not
     * this order, decides which app wins.
     */
    private const val PN_GAODE_MAP = "com.autonavi.minimap"
    private const val PN_BAIDU_MAP = "com.baidu.BaiduMap"

    // π * 3000 / 180
    private val x_pi = 52.35987755982988
    private val pi = Math.PI
    /**
     * Ellipsoid semi-major axis and eccentricity squared, used by transform to turn the offset
     * values into degrees.
     */
    private val EARTH_RADIUS = 6378245.0
    private val ECCENTRICITY_SQUARED = 0.00669342162296594323

    /**
     * 打开地图App导航，优先高德地图，其次百度地图
     * lat  纬度
     * lng  经度
     */
    fun toMapApp(lat: Double, lng: Double, poiName: String,activity: FragmentActivity) {
        // 判断高德地图是否存在
        val isGdMapInstalled = isAvilible(PN_GAODE_MAP)
        // Each branch returns right after launching, so at most one app is started.
        if (isGdMapInstalled) {
            startNaviGao(lat, lng, poiName,activity)
            return
        }
        val isBaiduMapInstalled = isAvilible(PN_BAIDU_MAP)
        if (isBaiduMapInstalled) {
            startNaviBaidu(lat, lng, poiName,activity)
            return
        }
        // Reached only when neither package is installed.
        show("请下载高德地图或者百度地图")
    }
    /**
     * getPackageInfo throws NameNotFoundException for a missing package; the empty catch turns
     * that into false.
     */
    private fun isAvilible(packageName: String): Boolean {
        val packageManager = ZXApp.getContext().packageManager
        try {
            val packageInfo = packageManager.getPackageInfo(packageName,0)
            if (packageInfo != null) {
                return true
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return false
    }

    /**
     * 启动高德App进行导航
     * lat  纬度
     * lng  经度
     */
    private fun startNaviGao(lat: Double, lng: Double, poiName: String,activity: FragmentActivity) {
        // The try covers both building the URI and startActivity, so a launch failure ends in the
        // show message instead of a crash.
        try {
            // The coordinates are appended as Double.toString text. For example, lat 39.9 and lng
            // 116.4 give "...&lat=39.9&lon=116.4&dev=0".
            val uri =
                java.lang.StringBuilder("androidamap://viewMap?sourceApplication=星辰数据&poiname=")
                    .append(poiName) // 地址
                    .append("&lat=").append(lat)
                    .append("&lon=").append(lng)
                    .append("&dev=0")
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.data = Uri.parse(uri.toString())
            activity.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            show("跳转失败，请手动开启地图导航")
        }
    }

    /**
     * 启动百度地图App进行导航
     * lat  纬度
     * lng  经度
     */
    private fun startNaviBaidu(lat: Double, lng: Double, poiName: String,activity: FragmentActivity) {
        // Unlike startNaviGao, a failure here is only printed to the stack trace and no message is
        // shown.
        try {
            // location is "lat,lng", for example "39.9,116.4". coord_type=gcj02 lets the same
            // coordinates used for the other app go in without conversion.
            val sb = StringBuilder("baidumap://map/marker?location=")
                .append(lat).append(",").append(lng)
                .append("&title=").append(poiName)
                .append("&coord_type=").append("gcj02")
                .append("&src=android.xingchen.interior")
            // The action string is the same value as Intent.ACTION_VIEW.
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(sb.toString())
            activity.startActivity(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 高德坐标转百度
     * gd_lat  纬度
     * gd_lon  经度
     * @return [经度, 纬度]
     */
    private fun gaoDeToBaiDu(gd_lat: Double, gd_lon: Double): DoubleArray {
        // The result is ordered [lon, lat], which is the reverse of bd09_To_Gcj02's [lat, lon].
        val baiduLatLon = DoubleArray(2)
        val z =
            Math.sqrt(gd_lon * gd_lon + gd_lat * gd_lat) + 0.00002 * Math.sin(gd_lat * x_pi)
        val theta = Math.atan2(gd_lat, gd_lon) + 0.000003 * Math.cos(gd_lon * x_pi)
        val bd_lon = z * Math.cos(theta) + 0.0065
        val bd_lat = z * Math.sin(theta) + 0.006
        baiduLatLon[0] = bd_lon
        baiduLatLon[1] = bd_lat
        return baiduLatLon
    }

    /**
     * 百度转高德
     * bd_lat  纬度
     * bd_lon  经度
     *
     */
    private fun bd09_To_Gcj02(bd_lat: Double, bd_lon: Double): DoubleArray {
        // This is the inverse of gaoDeToBaiDu. It removes the 0.0065/0.006 shift first, then
        // undoes the small radius and angle corrections in polar form.
        val gd_lat: Double
        val gd_lon: Double
        val gg_latlng = DoubleArray(2)
        val x = bd_lon - 0.0065
        val y = bd_lat - 0.006
        val z =
            Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi)
        val theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi)
        gd_lon = z * Math.cos(theta)
        gd_lat = z * Math.sin(theta)
        gg_latlng[0] = gd_lat
        gg_latlng[1] = gd_lon
        return gg_latlng
    }

    /**
     * bd09(百度坐标系)-->gps84(gps真实坐标系)
     * @param lat
     * @param lon
     * @return
     */
    private fun bd09_To_gps84(lat: Double, lon: Double): DoubleArray? {
        // bd09_To_Gcj02 returns [lat, lon], so index 0 feeds the lat parameter of gcj02_To_Gps84.
        val gcj02 = bd09_To_Gcj02(lat, lon)
        val map84 = gcj02_To_Gps84(gcj02[0], gcj02[1])
        map84[0] = retain6(map84[0])
        map84[1] = retain6(map84[1])
        return map84
    }

    //保留小数点后六位
    private fun retain6(num: Double): Double {
        // %.6f rounds to six decimals, for example 116.40391234 becomes "116.403912", which is
        // then parsed back to a Double.
        val result = String.format("%.6f", num)
        return result.toDouble()
    }

    /**
     * gcj02(高德坐标系)-->gps84(gps真实坐标系)
     * @param lat
     * @param lon
     * @return
     */
    private fun gcj02_To_Gps84(lat: Double, lon: Double): DoubleArray {
        // This approximates the inverse in one step. It treats the GCJ-02 point as if it were
        // WGS-84, computes its offset point, and reflects: result = 2 * input - transform(input).
        // For example, if transform moves lat 30.0 to 30.001, the result is 29.999. Outside the
        // box, transform returns the input, so the point comes back unchanged.
        val gps = transform(lat, lon)
        val lontitude = lon * 2 - gps[1]
        val latitude = lat * 2 - gps[0]
        return doubleArrayOf(latitude, lontitude)
    }

    /**
     * 根据传入坐标计算偏移误差，返回加上误差后的坐标。
     * 逆运算时用偏移后的坐标减去误差值，近似得出未偏移的坐标
     * @param lat
     * @param lon
     * @return
     */
    private fun transform(lat: Double, lon: Double): DoubleArray {
        // Points outside the box get no offset.
        if (outOfChina(lat, lon)) {
            return doubleArrayOf(lat, lon)
        }
        // The first argument is lon - 105 and the second is lat - 35. This matches the parameter
        // docs of transformLat/transformLon, whatever their parameter names say.
        var dLat = transformLat(lon - 105.0, lat - 35.0)
        var dLon = transformLon(lon - 105.0, lat - 35.0)
        val radLat = lat / 180.0 * pi
        var magic = Math.sin(radLat)
        magic = 1 - ECCENTRICITY_SQUARED * magic * magic
        val sqrtMagic = Math.sqrt(magic)
        // magic * sqrtMagic is (1 - e² sin²φ)^1.5. So the divisor is the meridian radius of
        // curvature times π/180, which converts the latitude offset into degrees.
        dLat =
            dLat * 180.0 / (EARTH_RADIUS * (1 - ECCENTRICITY_SQUARED) / (magic * sqrtMagic) * pi)
        // The longitude offset is divided by the prime-vertical radius times cos(lat) times π/180,
        // which is the degree length along the parallel at this latitude.
        dLon =
            dLon * 180.0 / (EARTH_RADIUS / sqrtMagic * Math.cos(radLat) * pi)
        val mgLat = lat + dLat
        val mgLon = lon + dLon
        return doubleArrayOf(mgLat, mgLon)
    }

    /**
     * transformLat与transformLon
     * 按偏移算法计算偏移值
     * @param lat 经度减去105后的值
     * @param lon 纬度减去35后的值
     * @return 计算出的偏移值
     */
    private fun transformLat(lat: Double, lon: Double): Double {
        // Math.abs keeps sqrt defined for the negative inputs produced by the -105/-35 shift.
        var ret = -100.0 + 2.0 * lat + 3.0 * lon + 0.2 * lon * lon + 0.1 * lat * lon +
                0.2 * Math.sqrt(Math.abs(lat))
        ret += ((20.0 * Math.sin(6.0 * lat * pi) + 20.0 *
                Math.sin(2.0 * lat * pi)) * 2.0 / 3.0)
        ret += ((20.0 * Math.sin(lon * pi) + 40.0 * Math.sin(lon / 3.0 * pi)) * 2.0
                / 3.0)
        ret += ((160.0 * Math.sin(lon / 12.0 * pi) + 320 * Math.sin(lon * pi / 30.0))
                * 2.0 / 3.0)
        return ret
    }

    /**
     * This has the same structure as transformLat but different coefficients; both results are raw
     * offsets that transform scales into degrees.
     */
    private fun transformLon(lat: Double, lon: Double): Double {
        var ret = 300.0 + lat + 2.0 * lon + 0.1 * lat * lat + 0.1 * lat * lon +
                0.1 * Math.sqrt(Math.abs(lat))
        ret += ((20.0 * Math.sin(6.0 * lat * pi) + 20.0 *
                Math.sin(2.0 * lat * pi)) * 2.0 / 3.0)
        ret += ((20.0 * Math.sin(lat * pi) + 40.0 * Math.sin(lat / 3.0 * pi)) * 2.0 /
                3.0)
        ret += ((150.0 * Math.sin(lat / 12.0 * pi) + 300.0 *
                Math.sin(lat / 30.0 * pi)) * 2.0 / 3.0)
        return ret
    }

    /**
     * 判断是否在国内，不在国内则不做偏移
     * @param lat
     * @param lon
     * @return
     */
    private fun outOfChina(lat: Double, lon: Double): Boolean {
        // The test is a plain rectangular box in degrees, not a border outline.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271
    }

    /**
     * 计算线路距离
     *
     * @param varLat1 起始纬度
     * @param varLng1 起始经度
     * @param varLat2 结束纬度
     * @param varLng2 结束经度
     * @return 距离文本，任一参数为空时返回空字符串
     */
    fun calculateLineDistance(
        varLat1: String?,
        varLng1: String?,
        varLat2: String?,
        varLng2: String?
    ): String? {
        // Null or empty input returns "" before any parsing. Non-empty text must be numeric,
        // because parseDouble throws NumberFormatException and nothing here catches it.
        if (varLat1.isNullOrEmpty() || varLng1.isNullOrEmpty() || varLat2.isNullOrEmpty() || varLng2.isNullOrEmpty()) {
            return ""
        }
        // The check above means none of the four values is null here.
        val startLng = java.lang.Double.parseDouble(varLng1!!)
        val startLat = java.lang.Double.parseDouble(varLat1!!)
        val endLng = java.lang.Double.parseDouble(varLng2!!)
        val endLat = java.lang.Double.parseDouble(varLat2!!)
        val start = LatLng(startLat, startLng)
        val end = LatLng(endLat, endLng)
        var distance = getDistance(start, end)
        return distance
    }


    /**
     * 计算两个坐标之间的距离
     *
     * @param latlng1 坐标1
     * @param latlng2 坐标2
     * @return 距离文本，不小于1000米时以km表示
     */
    fun getDistance(latlng1: LatLng?, latlng2: LatLng?): String? {
        // A null LatLng falls back to (0.0, 0.0), so a distance is still measured, to that point.
        val distance = TencentLocationUtils.distanceBetween(
            latlng1?.latitude ?: 0.0,
            latlng1?.longitude ?: 0.0,
            latlng2?.latitude ?: 0.0,
            latlng2?.longitude ?: 0.0
        )
        // At 1000 or more the value is shown in km with two decimals. For example, 1234.9 becomes
        // 1.2349, which prints as "1.23km". Below 1000 the raw Double text is used, for example
        // "523.4567m".
        return if (distance >= 1000) {
            val df = DecimalFormat("0.00")
            // FLOOR cuts off the extra digits instead of rounding, so 1999.99 shows as "1.99km",
            // never "2.00km".
            df.roundingMode = RoundingMode.FLOOR
            df.format(distance / 1000.0) + "km"
        } else {
            "${distance}m"
        }
    }
}
