/*
 * Holds the relative server paths for problem-vehicle applications: publishing, voiding, the paged
 * list, and single-record detail.
 */
package com.melleria.interior.mode.api

object ProblemVehicleApi {

    /**
     * 发布问题车源接口
     */
    const val SAVE = "/yzManageApp/questionCar/save"

    /**
     * 作废问题车源
     */
    const val CANCEL = "/yzManageApp/questionCar/toVoid"

    /**
     * 问题车申请单列表(分页)
     */
    const val LIST = "/yzManageApp/questionCar/getList"

    /**
     * 问题车申请单详情
     */
    const val DETAIL = "/yzManageApp/questionCar/get"
}
