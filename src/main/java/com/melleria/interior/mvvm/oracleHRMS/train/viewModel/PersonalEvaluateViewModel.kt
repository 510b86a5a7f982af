/*
 * Two StaffTrainService calls, each handed to the base setFlowCollect with the class its result is
 * parsed into: getDetail reads training detail as PersonalTrainResponse, and submitEvaluate sends
 * the evaluation list and takes a String reply.
 */
package com.melleria.interior.mvvm.oracleHRMS.train.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffTrainService
import com.melleria.interior.mvvm.oracleHRMS.mode.request.PersonalEvaluateRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PersonalTrainResponse

class PersonalEvaluateViewModel : BaseFlowViewModel() {

    fun getDetail(arrayMap: ArrayMap<String, Any>) {
        setFlowCollect(StaffTrainService.getTrainDetail(arrayMap), PersonalTrainResponse::class.java)
    }

    fun submitEvaluate(requestList: List<PersonalEvaluateRequest>) {
        setFlowCollect(StaffTrainService.submitEvaluate(requestList), String::class.java)
    }
}
