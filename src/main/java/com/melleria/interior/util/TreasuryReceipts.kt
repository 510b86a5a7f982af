/*
 * Collects codes and Chinese label maps for treasury receipt fields: photo state, stock status,
 * outbound type, inbound method and key count. Each map keeps insertion order.
 */
package com.melleria.interior.util

object TreasuryReceipts {

    //0 未拍照, 1 已拍照
    const val DID_NOT_PHOTOGRAPHED = 0
    const val HAS_BEEN_PHOTOGRAPHED = 1
    /**
     * Keys are Int, with 1 listed before 0, so iteration gives 已拍照 first.
     */
    val PHOTOGRAPHED_TEXT = linkedMapOf(
        HAS_BEEN_PHOTOGRAPHED to "已拍照",
        DID_NOT_PHOTOGRAPHED to "未拍照"
    )

    //入库状态
    const val STATUS_INTO = "1"

    //正常出库
    const val STATUS_OUT = "2"

    //删除
    const val STATUS_DELETE = "3"

    val STATUS_TEXT = linkedMapOf(
        STATUS_INTO to "已入库",
        STATUS_OUT to "已出库",
        STATUS_DELETE to "删除"
    )

    //出库类型
    //正常出库
    const val TYPE_NORMAL_OUT = "2"

    //调拨出库
    const val TYPE_ALLOT_OUT = "3"

    /**
     * This map shares the key "2" with STATUS_OUT in STATUS_TEXT. The maps are separate, so "2"
     * reads as 已出库 there and 正常出库 here.
     */
    val TYPE_TEXT = linkedMapOf(
        TYPE_NORMAL_OUT to "正常出库",
        TYPE_ALLOT_OUT to "调拨出库"
    )

    //入库方式
    val INTO_TYPE_TEXT = linkedMapOf(
        "1" to "保全入库",
        "2" to "前置保全",
        "3" to "会员弃标",
        "4" to "返拍",
        "5" to "暗标委托"
    )

    //水没发车与暗标相关定义
    const val TREASURY_FLOODED = 1
    const val TREASURY_ACCIDENT = 0

    //出库方式(水没发车和暗标)
    val FLOODED_OUT_TYPE_TEXT = linkedMapOf(
        "2" to "正常出库",
        "3" to "同行出库",
        "4" to "车主自提",
        "5" to "二询退车"
    )

    //钥匙个数
    val KEY_NUM_TEXT = linkedMapOf(
        "0" to "无",
        "1" to "1",
        "2" to "2"
    )

}
