/*
 * Holds the relative request paths for the car management screens as compile-time constants,
 * grouped under feature headings. The groups cover car details and lists, entrusted pickup, used
 * cars, quotes, lenders, handover, final payment, wholesale and installment bidding. Being const,
 * they can be passed wherever a constant string is required.
 */
package com.melleria.interior.mode.api

object CarApi {
    const val GET_NON_DOCKING_INSURANCE_IMAGE = "/yzManageApp/getCarImageMsg"//获取非EDI接入保险公司的保险图片
    const val CAR_FINISH_CANCEL = "/yzManageApp/carTerminate/submit"//车辆完结作废案件接口

    /*
     * 车辆详情
     * */
    const val GET_CAR_SCHEDULE_DETAIL = "/yzManageApp/getCarMsg-v2"//车辆详情

    /*
     * 车辆列表
     * */
    const val GET_CAR_LIST_V2 = "/yzManageApp/getCarList-v2"//车辆列表（根据权限）
    /**
     * This path is distinct from GET_CAR_LIST_V2 above, and both are distinct from the detail
     * paths, which reuse the getCarMsg stem. Check the suffix before swapping one for another.
     */
    const val GET_CAR_LIST = "/yzManageApp/getCarList"//车辆列表（根据权限）不要轨迹板块和车辆轨迹

    /*
     * 委托取车
     * */
    const val GET_ENTRUST_PICKING_UP_LIST = "/yzManageApp/wtInfo/getList"//委托取车信息列表

    /*
     * 二手车列表
     * */
    const val SECOND_CAR_LIST = "/yzManageApp/secondCar/getCarList"//二手车列表
    /*
     *  读取副本接口
     * */
    const val CAR_LIST_PRESERVE_DETAIL = "/yzManageApp/getCarMsg"

    /*
     * 查询车辆报价
     * */
    const val CAR_LIST_OFFER_DETAIL = "/yzManageApp/getCarBJMsg"

    /*
     * 出借人
     * */
    const val CAR_LIST_BQUSERS = "/yzManageApp/getBQUser"//出借人列表
    /**
     * Write side of CAR_LIST_BQUSERS: the two paths form a get/set pair on the same resource.
     */
    const val CAR_LIST_SETUSER = "/yzManageApp/setBQUser"

    /*
     * 交车
     * */
    const val HAND_OVER_CAR_BQUSERS = "/yzManageApp/handOverCar/getOrgUser"//出借人列表
    const val HAND_OVER_CAR = "/yzManageApp/handOverCar/setMemberPost"

    /*
     * 尾款
     * */
    const val CHECK_CONTRACT = "/yzManageApp/checkBill"//尾款项修改为不启用合同

    /*
     * 批发
     * */
    const val PLAID_LIST = "/yzManageApp/wholesale/getCarList"//批发车辆列表
    /**
     * Wholesale paths go from the car list to sub car lists to lists by car type.
     */
    const val PLAID_CAR_LIST = "/yzManageApp/wholesale/getSubCarList"//批发车辆车型列表
    const val PLAID_TENDER_CAR_LIST = "/yzManageApp/wholesale/getCarListByCarType"//批发车辆列表明细
    const val SECOND_CAR_PLAID_DETAIL = "/yzManageApp/secondCar/getDesc"//二手车列表明细
    //分期销售竞拍列表
    const val PHASE_SALE_BIDDING_LIST = "/yzManageApp/ycar/getBidList"
    const val CAR_SHARE="/yzManageApp/getCarShareUrl"
}
