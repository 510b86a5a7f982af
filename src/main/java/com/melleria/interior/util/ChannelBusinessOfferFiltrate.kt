/*
 * Supplies the label maps for filtering channel business quotes: a handling status, four yes/no
 * flags and a won or not-won result, each led by the "-100" all option.
 */
package com.melleria.interior.util

/**
 * 渠道业务报价
 */
object ChannelBusinessOfferFiltrate {

    /**全部*/
    const val TOTAL = "-100"

    /**状态*/
    val STATUS_TEXT = linkedMapOf(
            Pair(TOTAL, "全部"),
            Pair("0", "未处理"),
            Pair("1", "已处理")
    )

    /**是/否筛选（0-否，1-是）*/
    val COMMERCIAL_VEHICLE_TEXT = linkedMapOf(
            Pair(TOTAL, "全部"),
            Pair("1", "是"),
            Pair("0", "否")
    )
    /**
     * Each yes/no map uses "1" for yes and "0" for no and lists yes first; each is its own mutable
     * map, so changing one leaves the others as they are.
     */
    val NEW_ENERGY_TEXT = linkedMapOf(
            Pair(TOTAL, "全部"),
            Pair("1", "是"),
            Pair("0", "否")
    )
    val SCRAP_TEXT = linkedMapOf(
            Pair(TOTAL, "全部"),
            Pair("1", "是"),
            Pair("0", "否")
    )
    val INDIVIDUAL_QUOTATION_TEXT = linkedMapOf(
            Pair(TOTAL, "全部"),
            Pair("1", "是"),
            Pair("0", "否")
    )


    /**是否中标（0-否，1-是）*/
    val STATUS_FINISH_TEXT = linkedMapOf(
            Pair(TOTAL, "全部"),
            Pair("1", "已中标"),
            Pair("0", "未中标")
    )

}
