/*
 * Holds code-to-label maps for selection options, with constants for the codes that callers
 * compare against. Each linkedMapOf keeps insertion order, so iterating a map gives the options in
 * the order declared. The keys are strings, except in SUBORDINATE_COMPANIES_TEXT, whose Int keys
 * need an Int for lookup.
 */
package com.melleria.interior.util

/**
 *desc:新增保留单还是飞单使用明细项
 */
object NewlyIncreasedPreserveInformReceipts {
    /**
     * textMap*/
    val MODEINO_TEXT = linkedMapOf(
        "1" to "碰撞", "2" to "水淹", "3" to "火烧",
        "4" to "盗抢", "5" to "水淹碰撞", "6" to "其他")
    /**
     * 所属公司选项
     * */
    val SUBORDINATE_COMPANIES_TEXT = linkedMapOf(
        1 to "本公司", 2 to "项目A")

    /**
     * 是否二手挂靠车
     * */
    const val TWO_PATROL_CAR_YES = "2"
    val TWO_PATROL_CAR_TEXT = linkedMapOf(
        "1" to "不是",  TWO_PATROL_CAR_YES to "是"
    )

    /**
     * 标识
     * */
    const val BID_FLAG_MELLERIA = "1"
    val BID_FLAG_TEXT = linkedMapOf(
        BID_FLAG_MELLERIA to "星辰", "2" to "会员")
    /**
     * 使用性质
     * */
    const val USE_CHARACTER_HOUSEHOLD = "1"
    const val USE_CHARACTER_COMMERCIAL = "2"
    val USE_CHARACTER_TEXT = linkedMapOf(
        USE_CHARACTER_HOUSEHOLD to "家用", USE_CHARACTER_COMMERCIAL to "商用",
    )
}
