/*
 * Loads the applicant's postponement list as PostponeBean rows and cancels a request by id. The
 * host must turn the adapter's row position into an id before calling cancel.
 */
package com.melleria.interior.mvvm.member.postpone.viewmodel

import androidx.collection.ArrayMap

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PostponeService
import com.melleria.interior.mvvm.member.mode.recycle.PostponeBean

class PostponeListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String,Any>){
        setFlowCollectList(PostponeService.getList(arrayMap),PostponeBean::class.java)
    }

    fun cancel(id: String) {
        setFlowCollect(PostponeService.cancel(id), String::class.java)
    }

}
