/*
 * Holds two nullable amounts as strings, a total and a profit space.
 */
package com.melleria.interior.mvvm.channelBusiness.mode.response

class ProfitSpaceMaintenanceResponse(
    val totalMoney: String? = null,
    val profitSpace: String? = null
)
