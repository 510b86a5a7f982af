/*
 * Sends watchVideoOver for the given video id and collects the reply as a String through the base
 * setFlowCollect.
 */
package com.melleria.interior.mvvm.oracleHRMS.train.viewModel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffTrainService

class TrainCoursewareViewModel : BaseFlowViewModel() {

    fun watchVideoOver(videoId: String) {
        setFlowCollect(StaffTrainService.watchVideoOver(videoId), String::class.java)
    }
}
