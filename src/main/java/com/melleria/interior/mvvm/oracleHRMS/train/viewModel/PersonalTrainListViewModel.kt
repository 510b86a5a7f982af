/*
 * Requests the training list with the caller's query map and hands the flow to the base
 * setFlowCollectList, with PersonalTrainBean as the item class rather than a single result class.
 */
package com.melleria.interior.mvvm.oracleHRMS.train.viewModel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.StaffTrainService
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.PersonalTrainBean

class PersonalTrainListViewModel : BaseFlowViewModel() {

    fun getTrainList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(StaffTrainService.getTrainList(arrayMap), PersonalTrainBean::class.java)
    }
}
