/*
 * Loads chart data for a type and a start/end range, reading the reply as a single
 * PreserveDataZip.
 */
package com.melleria.interior.mvvm.account.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AccountService
import com.melleria.interior.mode.bean.zip.PreserveDataZip

class ChartViewModel : BaseFlowViewModel() {

    fun getData(type: Int, start: String, end: String) {
        // type, start and end go to the service unchanged; no parsing or range check happens here.
        setFlowCollect(
            AccountService.getChartData(type, start, end),
            PreserveDataZip::class.java
        )
    }
}
