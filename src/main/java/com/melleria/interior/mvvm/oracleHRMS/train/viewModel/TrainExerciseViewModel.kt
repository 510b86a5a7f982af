/*
 * Submits exercise answers with their accessory entries in a single
 * StaffTrainService.submitQuestion call, so both lists go into the same request, and collects the
 * reply as a String through the base setFlowCollect.
 */
package com.melleria.interior.mvvm.oracleHRMS.train.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffTrainService
import com.melleria.interior.mvvm.oracleHRMS.mode.request.PersonalQuestionAnswerAccessoryRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.request.PersonalQuestionAnswerRequest

class TrainExerciseViewModel : BaseFlowViewModel() {

    fun submit(
        answerList: List<PersonalQuestionAnswerRequest>,
        accessoryList: List<PersonalQuestionAnswerAccessoryRequest>
    ) {
        setFlowCollect(StaffTrainService.submitQuestion(answerList, accessoryList), String::class.java)
    }
}
