package com.melleria.interior.mode.api

/**
 *desc   : 车辆阶段销售完成申请
 */
object PhaseSaleFinishApi {

    //列表
    const val PHASE_SALE_FINISH_LIST = "/yzManageApp/yCarApply/getList"

    //初始化
    const val PHASE_SALE_FINISH_INIT = "/yzManageApp/yCarApply/add"

    //详情
    const val PHASE_SALE_FINISH_DETAIL = "/yzManageApp/yCarApply/get"

    //保存
    const val PHASE_SALE_FINISH = "/yzManageApp/yCarApply/save"

    //撤回
    const val PHASE_SALE_FINISH_WITHDRAW = "/yzManageApp/yCarApply/retract"

    //确定作废
    const val PHASE_SALE_FINISH_CANCEL = "/yzManageApp/yCarApply/toVoid"

    //审核列表
    const val PHASE_SALE_FINISH_AUDIT_LIST = "/yzManageApp/yCarApply/getCheckList"

    //审核
    const val PHASE_SALE_FINISH_AUDIT = "/yzManageApp/yCarApply/check"
}
