/*
 * Holds the relative endpoint paths for vehicle in/out records: the lists and tab counts, inbound,
 * outbound, and a flooded-vehicle group. The flooded paths use the same endpoint names as the
 * normal inbound and outbound ones, but under inoutCarTemp instead of inoutCar.
 */
package com.melleria.interior.mode.api

/**
 * These are const val values, so the compiler copies them into each place that uses them. After
 * changing a path, every module that reads it must be recompiled.
 */
object TreasuryApi {


    /**
     * 入库发车列表
     */
    const val INVENTORY_CAR = "/yzManageApp/inoutCar/getList"


    /**
     * 进出记录列表
     */
    const val IN_OUT_RECORD = "/yzManageApp/inoutCarRecord/list"

    /**
     * 进出记录统计
     */
    const val GET_TREASURY_TAB_COUNT = "/yzManageApp/inoutCarRecord/getCount"

    /**
     * 获取 pdf url
     */
    const val GET_QRCODE_URL = "/yzManageApp/inoutCar/qrCode"

    /**
     * 根据车架号获取上次入库信息
     */
    const val BY_CAR_NO_GET_SEND = "/yzManageApp/sendCar/getByCarNo"

    /*=======入库===========*/
    /**
     * 入库详情
     */
    const val INTO_DETAIL = "/yzManageApp/inoutCar/getSendCarMsg"

    /**
     * 新增入库单
     */
    const val INTO_SAVE = "/yzManageApp/inoutCar/save"

    /*=======出库===========*/

    /**
     * 出库详情
     */
    const val OUT_DETAIL = "/yzManageApp/inoutCar/getOutMsg"
    /**
     * 新增出库单
     */
    const val OUT_SAVE = "/yzManageApp/inoutCar/saveOutMsg"

    /*=======水浸===========*/
    /**
     * 水浸单获取列表
     */
    const val GET_FLOODED_LIST = "/yzManageApp/inoutCarTemp/getList"

    /**
     * 水浸单入库信息详情
     */
    const val GET_FLOODED_INTO_DETAIL = "/yzManageApp/inoutCarTemp/getSendCarMsg"

    /**
     * 水浸单出库信息详情
     */
    const val GET_FLOODED_OUT_DETAIL = "/yzManageApp/inoutCarTemp/getOutMsg"

    /**
     * 新增或编辑水浸信息
     */
    const val SAVE_FLOODED_INTO = "/yzManageApp/inoutCarTemp/save"

    /**
     * 更新编辑进出水浸单
     */
    const val SAVE_FLOODED_OUT = "/yzManageApp/inoutCarTemp/saveOutMsg"

}
