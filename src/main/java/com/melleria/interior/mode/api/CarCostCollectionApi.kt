package com.melleria.interior.mode.api

/**
 * @描 述 : 车款收款接口
 */
object CarCostCollectionApi {

    /** 车费收款单列表 */
    const val CAR_COST_COLLECTION_LIST                   = "/yzManageApp/receipts/getList"

    /** 会员单位参与活动列表 */
    const val CAR_COST_COLLECTION_ACTIVITY_LIST          = "/yzManageApp/receipts/getMemberActives"

    /** 车费收款单新增页 */
    const val INIT_CAR_COST_COLLECTION                   = "/yzManageApp/receipts/add"

    /** 收款单数据新增 - 保存 */
    const val ADD_CAR_COST_COLLECTION                    = "/yzManageApp/receipts/save"

    /** 车款收款详情 */
    const val GET_CAR_COST_COLLECTION_DETAIL             = "/yzManageApp/receipts/getOne"

    /** 车款收款修改 - 保存 */
    const val SAVE_CAR_COST_COLLECTION                   = "/yzManageApp/receipts/update"

    /** 单据作废 */
    const val CANCEL_CAR_COST_COLLECTION                 = "/yzManageApp/receipts/toVoidBill"

}
