/*
 * Holds one break-rules record as seven nullable strings, all null by default, and copies them
 * into a BreakRulesBean.
 */
package com.melleria.interior.mvvm.basics.mode.response

import com.melleria.interior.mvvm.basics.mode.recycle.BreakRulesBean

data class BreakRulesResponse(
    var addTime: String? = null,
    var address: String? = null,
    var legalNum: String? = null,
    var score: String? = null,
    var price: String? = null,
    var stateName: String? = null,
    var content: String? = null
){
    /**
     * Builds a new bean on each read, passing the fields in declaration order.
     */
    val bean: BreakRulesBean get() {
        return BreakRulesBean(addTime, address, legalNum, score, price, stateName, content)
    }
}
