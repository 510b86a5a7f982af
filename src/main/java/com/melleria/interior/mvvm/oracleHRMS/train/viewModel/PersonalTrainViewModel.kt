/*
 * Fetches training detail with the caller's query map, parsed as PersonalTrainResponse; unlike the
 * evaluation view model's getDetail, it forwards the caller's flag unchanged to setFlowCollect.
 */
package com.melleria.interior.mvvm.oracleHRMS.train.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffTrainService
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalTrainResponse

class PersonalTrainViewModel : BaseFlowViewModel() {

    fun getDetail(arrayMap: ArrayMap<String, Any>, flag: Int) {
        setFlowCollect(StaffTrainService.getTrainDetail(arrayMap), PersonalTrainResponse::class.java, flag)
    }
}
