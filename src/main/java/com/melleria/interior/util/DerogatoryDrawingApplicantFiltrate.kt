package com.melleria.interior.util

/**
 * 减价申请筛选
 */
object DerogatoryDrawingApplicantFiltrate {
    /** 降平台费用 */
    const val DETRACTION_TYPE_LOWER_PLATFORM_COST = "1"

    /** 降车款 */
    const val DETRACTION_TYPE_LOWER_CAR_PRICE = "2"

    /** 二询 */
    const val DETRACTION_TYPE_SECOND_READING = "3"

    /** 外拓 */
    const val DETRACTION_TYPE_OUTDOORS_SHOOTING = "4"

    /** 其他 */
    const val DETRACTION_TYPE_OTHER = "5"

    /** 全部 */
    const val TOTAL = "-100"

    /** 减价类型 map Key - Value*/
    val DETRACTION_TYPE_TEXT = linkedMapOf(TOTAL to "全部", DETRACTION_TYPE_LOWER_PLATFORM_COST to "降平台费用",
      DETRACTION_TYPE_LOWER_CAR_PRICE to "降车款", DETRACTION_TYPE_SECOND_READING to "二询",
      DETRACTION_TYPE_OUTDOORS_SHOOTING to "外拓", DETRACTION_TYPE_OTHER to "其他")
}
