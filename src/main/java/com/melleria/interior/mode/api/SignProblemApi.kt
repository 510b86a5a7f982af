/*
 * Holds endpoint paths for reading and setting problem vehicle flags.
 */
package com.melleria.interior.mode.api

object SignProblemApi {
    /**
     * 获取标识问题车辆详情
     */
    const val GET_DETAIL = "/yzManageApp/problemCar/getFlag"

    /**
     * 新增标识
     */
    const val ADD = "/yzManageApp/problemCar/setFlag"
}
