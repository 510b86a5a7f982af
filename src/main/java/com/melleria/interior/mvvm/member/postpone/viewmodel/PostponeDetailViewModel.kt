/*
 * Backs the postponement form screen, with every call going through the base class's single flow
 * collection. getDetail and addInit both produce a PostponeResponse, keyed by a request id or by
 * preId. save posts the form map together with the file list and expects a String reply.
 */
package com.melleria.interior.mvvm.member.postpone.viewmodel

import androidx.collection.ArrayMap

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.PostponeService
import com.melleria.interior.mvvm.member.mode.response.PostponeResponse

class PostponeDetailViewModel : BaseFlowViewModel() {

    fun getDetail(id : String){
        setFlowCollect(PostponeService.getDetail(id),PostponeResponse::class.java)
    }

    fun addInit(preId : String){
        setFlowCollect(PostponeService.addInit(preId),PostponeResponse::class.java)
    }

    fun save(arrayMap: ArrayMap<String,Any>,files : List<String>){
        setFlowCollect(PostponeService.save(arrayMap,files),String::class.java)
    }

}
