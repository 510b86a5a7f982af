/*
 * Carries a paged list of cash coupons with its total, and derives isShowPlus from a button list
 * kept private.
 */
package com.melleria.interior.mode.bean.response

import com.melleria.interior.mode.bean.recycle.CashCouponBean
import com.melleria.interior.mode.userrights.UserRightsButtonList

class CashCouponListResponse(var total: Int = 0,
                             private val buttonList: List<UserRightsButtonList>?,
                             var rows: List<CashCouponBean>? = ArrayList()) {

    val isShowPlus: Boolean
        get() {
            var showBill = false
            // A null or empty list gives false; any entry whose buttonNo matches the fixed code
            // gives true.
            buttonList?.let { lis ->
                lis.forEach {
                    if (it.buttonNo.equals("300000007004")) {
                        showBill = true
                    }
                }
            }
            return showBill
        }
}
