/*
 * Loads one record's detail together with the logged-in account's info, saves a request, or
 * fetches the account info alone. Each method passes a flow and a class token to the inherited
 * setFlowCollect.
 */
package com.melleria.interior.mvvm.oam.personnelAdministration.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.BusinessTripService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.bean.response.LoginUserAccountInfoResponse
import com.melleria.interior.mvvm.oam.mode.request.BusinessTripRequest
import com.melleria.interior.mvvm.oam.mode.zip.BusinessTripAccountZip
import kotlinx.coroutines.flow.zip

class BusinessTripViewModel : BaseFlowViewModel() {
    fun getDetail(id: String) {
        // zip pairs the detail's first value with the account info's first value into one
        // BusinessTripAccountZip. If either flow ends without emitting, no combined value is
        // produced.
        setFlowCollect(BusinessTripService.getDetail(id).zip(CommonService.getLoginAccountInfo()){ detail, accountInfo -> BusinessTripAccountZip(detail, accountInfo)},
            BusinessTripAccountZip:: class.java)
    }

    fun save(request: BusinessTripRequest) {
        setFlowCollect(BusinessTripService.save(request),String :: class.java)
    }

    /**
     * Makes the same account request that getDetail zips in, but alone, for when there is no
     * record to load.
     */
    fun getAccountInfo() {
        setFlowCollect(CommonService.getLoginAccountInfo(), LoginUserAccountInfoResponse :: class.java)
    }
}
