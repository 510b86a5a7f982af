/*
 * Fetches the list of postponements awaiting audit and collects the rows as PostponeBean. The
 * caller's map is passed on unchanged as the query parameters.
 */
package com.melleria.interior.mvvm.member.postpone.viewmodel

import androidx.collection.ArrayMap

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PostponeService
import com.melleria.interior.mvvm.member.mode.recycle.PostponeBean

class AuditPostponeListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String,Any>){
        setFlowCollectList(PostponeService.getAuditList(arrayMap),PostponeBean::class.java)
    }

}
