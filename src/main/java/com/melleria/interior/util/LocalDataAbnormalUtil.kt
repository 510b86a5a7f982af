/*
 * Resolves codes to labels and labels back to codes over the string maps of these constant
 * objects. Every code-to-label lookup routes through dataAbnormalP.
 */
package com.melleria.interior.util

object LocalDataAbnormalUtil {

    fun dataAbnormalChoose(map: LinkedHashMap<String, String>, key: String?, defValue: String = ""): String {
        return dataAbnormalP(map, key, defValue)
    }

    fun dataAbnormal(map: LinkedHashMap<String, String>, key: String?, defValue: String = ""): String {
        return dataAbnormalP(map, key, defValue)
    }

    fun dataAbnormalStatus(map: LinkedHashMap<String, String>, key: String?): String {
        return dataAbnormalP(map, key, "")
    }

    /**
     * dataAbnormal and dataAbnormalStatus called on the map.
     */
    @JvmName("dataAbnormalOf")
    fun LinkedHashMap<String, String>.dataAbnormal(key: String?, defValue: String = ""): String = dataAbnormal(this, key, defValue)

    /**
     * JvmName keeps these extensions from clashing with the wrapped functions, whose JVM
     * signatures would otherwise be identical.
     */
    @JvmName("dataAbnormalStatusOf")
    fun LinkedHashMap<String, String>.dataAbnormalStatus(key: String?): String = dataAbnormalStatus(this, key)

    private fun dataAbnormalP(map: LinkedHashMap<String, String>, key: String?, defValue: String): String {
        // A null, empty or absent key gives defValue, e.g. "3" in LeaveApplicantReceipts.TYPE_TEXT
        // gives "病假" and "12" gives "".
        return if(key.isNullOrEmpty() || !map.containsKey(key)) {
            defValue
        } else {
            map[key]?: defValue
        }
    }

    /**
     * Scans every entry and keeps the last match, so duplicate labels resolve to the later key; no
     * match returns "".
     */
    fun dataValueToKey(map: LinkedHashMap<String, String>, value: String?): String {
        var key: String = ""
        map.forEach { (k, v) ->
            if (v == value) key = k
        }
        return key
    }
}
