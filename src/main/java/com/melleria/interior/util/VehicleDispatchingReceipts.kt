/*
 * Tow dispatch receipt codes: a set of status codes with an ordered label map, plus several yes/no
 * flags, each stored as the strings "1" and "0" with its own ordered label map.
 */
package com.melleria.interior.util

/**
 * Description 拖车派遣单据
 */
object VehicleDispatchingReceipts {
    const val DELAY_PULL_CAR = "1"
    const val ALREADY_PULL_CAR = "2"
    const val TEMPORARILY_NOT_TOW = "3"
    const val NEVER_DRAG = "4"
    const val SITU_PRESERVATION = "5"
    /**
     * CANCEL is "0" but sits near the end of STATUS_TEXT, so iteration follows the map's insertion
     * order, not the numeric order of the codes.
     */
    const val CANCEL = "0"
    const val NEVER_PRESERVE = "6"//永不保全
    //1：待拖车，2：已拖车，3：暂不拖，4：永不拖，0作废,5:就地保全 6:永不保全
    val STATUS_TEXT = linkedMapOf(
                DELAY_PULL_CAR        to "待拖车",
                ALREADY_PULL_CAR        to "已拖车",
                TEMPORARILY_NOT_TOW         to "暂不拖",
                NEVER_DRAG          to "永不拖",
                SITU_PRESERVATION      to "就地保全",
                CANCEL           to "已作废",
                NEVER_PRESERVE         to     "永不保全")

    const val IS_PRESERVE_NO = "0"
    const val IS_PRESERVE_YES = "1"
    /**
     * This map labels "0" as "永不保全", the same label STATUS_TEXT gives to NEVER_PRESERVE ("6"), so
     * the same text can come from either field.
     */
    val IS_PRESERVE_TEXT = linkedMapOf(
            IS_PRESERVE_YES to "保全",
            IS_PRESERVE_NO   to "永不保全")

    /**
     * This and each following flag pair use "1" for yes and "0" for no, and each map lists yes
     * first, giving "是" then "否".
     */
    const val IS_GROUND_NO = "0"
    const val IS_GROUND_YES = "1"
    val IS_GROUND_TEXT = linkedMapOf(
            IS_GROUND_YES to "是",
            IS_GROUND_NO   to "否")

    const val IS_TRAILER_FLAG_NO = "0"
    const val IS_TRAILER_FLAG_YES = "1"
    val IS_TRAILER_FLAG_TEXT = linkedMapOf(
            IS_TRAILER_FLAG_YES to "是",
            IS_TRAILER_FLAG_NO   to "否")

    const val IS_OUT_NO = "0"
    const val IS_OUT_YES = "1"
    val IS_OUT_TEXT = linkedMapOf(
            IS_OUT_YES to "是",
            IS_OUT_NO   to "否")

    const val IS_LOCAL_NO = "0"
    const val IS_LOCAL_YES = "1"
    val IS_LOCAL_TEXT = linkedMapOf(
            IS_LOCAL_YES to "是",
            IS_LOCAL_NO   to "否")

    const val IS_INTO_TREASURY_NO = "0"
    const val IS_INTO_TREASURY_YES = "1"
    val IS_INTO_TREASURY_TEXT = linkedMapOf(
            IS_INTO_TREASURY_YES to "是",
            IS_INTO_TREASURY_NO   to "否")
}
