package com.melleria.interior.mode.api

/**
 * 车款支付
 */
object CarMoneyPaymentApi {


    /**
     * Relative paths, joined to the base URL set for RxHttp. CarMoneyPaymentService reads these,
     * so keep them in step with server routes.
     */
    const val RECEIPTS_CAR_MONEY_INIT = "/yzManageApp/carMoney/add"  //新增 车款支付 初始化
    const val RECEIPTS_CAR_MONEY_LIST = "/yzManageApp/carMoney/getList"  //查询  车款支付 列表
    const val RECEIPTS_CAR_MONEY_SAVE = "/yzManageApp/carMoney/save"  //新增 车款支付 保存
    const val RECEIPTS_CAR_MONEY_DETAIL = "/yzManageApp/carMoney/getOneById" //车款支付 详情
    const val RECEIPTS_CAR_MONEY_UPDATE = "/yzManageApp/carMoney/update" //修改  车款支付
    const val RECEIPTS_CAR_MONEY_CANCELLATION = "/yzManageApp/carMoney/toVoidBill" //车款支付  作废


    /***  二级车款  ****/
    const val SECOND_PLAID_CAR_PAY_INIT = "/yzManageApp/secondCarBill/addCarMoney" //二级车款 新增初始化
    /**
     * Second-level car money defines no list or cancel path here.
     */
    const val SECOND_PLAID_CAR_PAY_SAVE = "/yzManageApp/secondCarBill/save"  //二级车款 新增保存
    const val SECOND_PLAID_CAR_PAY_DETAIL = "/yzManageApp/secondCarBill/getCarMoneyById" //二级车款 详情
    const val SECOND_PLAID_CAR_PAY_UPDATE = "/yzManageApp/secondCarBill/update" //二级车款 修改

}
