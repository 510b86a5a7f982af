/*
 * Requests the one-key replay list: getList passes the service flow built from the caller's query
 * map to the inherited setFlowCollectList, which types each element as OneKeyReplayListBean.
 */
package com.melleria.interior.mvvm.member.replay.viewmodel

import androidx.collection.ArrayMap

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.OneKeyReplayService
import com.melleria.interior.mvvm.member.mode.recycle.OneKeyReplayListBean

class OneKeyReplayListViewModel : BaseFlowViewModel() {

    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(flowObject = OneKeyReplayService.getList(arrayMap), dataType = OneKeyReplayListBean::class.java)
    }

}
