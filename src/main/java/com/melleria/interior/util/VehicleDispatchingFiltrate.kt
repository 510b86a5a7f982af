/*
 * Builds the tow dispatch status filter options: an "all" entry followed by five of the dispatch
 * status codes, in display order.
 */
package com.melleria.interior.util

object VehicleDispatchingFiltrate {
    /**
     * "-100" cannot clash with any VehicleDispatchingReceipts status, which runs from "0" to "6".
     * STATUS_TEXT leaves out CANCEL and NEVER_PRESERVE.
     */
    const val TOTAL = "-100"
    //1：待拖车，2：已拖车，3：暂不拖，4：永不拖，5：就地保全，-100全部
    val STATUS_TEXT = linkedMapOf(
            TOTAL        to "全部",
            VehicleDispatchingReceipts.DELAY_PULL_CAR        to "待拖车",
            VehicleDispatchingReceipts.ALREADY_PULL_CAR          to "已拖车",
            VehicleDispatchingReceipts.TEMPORARILY_NOT_TOW         to "暂不拖",
            VehicleDispatchingReceipts.NEVER_DRAG    to "永不拖",
            VehicleDispatchingReceipts.SITU_PRESERVATION  to "就地保全"
    )
}
