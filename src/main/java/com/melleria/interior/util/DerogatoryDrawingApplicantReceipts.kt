/*
 * Holds the string codes for the DETRACTION types and their source types, each paired with a
 * Chinese display label.
 */
package com.melleria.interior.util

object DerogatoryDrawingApplicantReceipts {

    // 类型
    const val DETRACTION_TYPE_LOWER_PLATFORM_COST = "1"//降平台费用
    const val DETRACTION_TYPE_LOWER_CAR_PRICE = "2"//降车款
    const val DETRACTION_TYPE_SECOND_READING = "3"//二询
    const val DETRACTION_TYPE_OUTDOORS_SHOOTING = "4"//外拓
    const val DETRACTION_TYPE_OTHER = "5"//其他

    /**
     * A linkedMapOf keeps insertion order, so iterating gives codes 1 to 5 in a stable order for
     * pick lists; looking up an unknown code returns null.
     */
    val DETRACTION_TYPE_TEXT = linkedMapOf<String, String>(
        DETRACTION_TYPE_LOWER_PLATFORM_COST to "降平台费用",
        DETRACTION_TYPE_LOWER_CAR_PRICE to "降车款",
        DETRACTION_TYPE_SECOND_READING to "二询",
        DETRACTION_TYPE_OUTDOORS_SHOOTING to "外拓",
        DETRACTION_TYPE_OTHER to "其他"
    )

    // 来源类型
    const val DETRACTION_FROM_TYPE_INSTITUTION = "1"//机构

    // 来源类型
    const val DETRACTION_FROM_TYPE_INSTITUTION_SHOPPING = "2"//机构营销

    /**
     * Same pattern for the two source types, with codes 1 and 2.
     */
    val DETRACTION_FROM_TYPE_TEXT = linkedMapOf<String, String>(
        DETRACTION_FROM_TYPE_INSTITUTION to "机构",
        DETRACTION_FROM_TYPE_INSTITUTION_SHOPPING to "机构营销"
    )
}
