/*
 * Requests discount coupons for a receipt, car type, member and preId, all nullable and passed
 * through unchanged, then hands the call to setFlowCollectList with CommonBaseDialogBean.
 */
package com.melleria.interior.mvvm.common.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mvvm.common.bean.CommonBaseDialogBean

class CommonAvailableCouponViewModel : BaseFlowViewModel() {

    fun getDiscountCouponList(receiptId: String?, carType: String?, memberId: String?, preId: String?) {
        setFlowCollectList(
            CommonService.getDiscountCouponList(receiptId, carType, memberId, preId),
            CommonBaseDialogBean::class.java
        )
    }
}
