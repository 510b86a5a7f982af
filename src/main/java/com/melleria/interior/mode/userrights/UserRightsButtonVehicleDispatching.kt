/*
 * Ten action codes whose values rise by one in declaration order, from RECEIPTS_CHECK to
 * RECEIPTS_CANCEL.
 */
package com.melleria.interior.mode.userrights

//车辆调度单
object UserRightsButtonVehicleDispatching {

    const val RECEIPTS_CHECK = "200013001" // 查看

    const val RECEIPTS_EDIT = "200013002" // 编辑

    const val REASSIGNMENT_RECORD = "200013003" // 改派记录

    const val REASSIGNMENT = "200013004" // 改派

    /**
     * This has the same name as a constant in the today-task pending codes, but it holds a
     * different value.
     */
    const val TRAILER_FEEDBACK = "200013005" // 查看拖车反馈

    const val VEHICLE_DISPATCHING_ADD = "200013006" // 新增调度

    const val STORAGE_IN = "200013007" // 入库

    const val CAR_DETAIL = "200013008" // 车辆信息

    const val TRAILER_CONFIRM = "200013009" // 运送-拖车信息确认

    const val RECEIPTS_CANCEL = "200013010" // 作废

}
