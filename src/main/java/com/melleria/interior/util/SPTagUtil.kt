package com.melleria.interior.util

/**
 * SharedPreferences的TAG
 *
 */
object SPTagUtil {

    /**
     * 暂存单时是否排序(true 正序；false 倒序)
     */
    const val TRANSFER_STAY_SORT = "transferStaySort"

    /**
     * 车型更新时间
     */
    const val VEHICLE_MODEL_UPDATE_TIME = "vehicleModelUpdateTime"
}
