package com.melleria.interior.mode.userrights

/**
 * 功能描述：车辆费用收款-权限
 */
object UserRightsButtonCarCostCollection {

    /** 车辆费用-审核 */
    const val COST_CHECK: String = "200010002001"

    /** 车辆费用-重审 */
    const val COST_EDIT: String = "200010002002"

    /** 车辆费用-审核详情 */
    const val COST_AUDIT_DETAIL: String = "200010002003"

    /** 车辆费用-撤销 */
    const val COST_CANCELLATION: String = "200010002004"

    /** 车辆费用-申请退款 */
    const val COST_REFUND: String = "200010002005"
}
