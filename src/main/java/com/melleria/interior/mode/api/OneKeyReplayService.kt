/*
 * Wraps the special-car-record endpoints as RxHttp flows: one list call, one detail fetch and
 * three calls that change a record (confirm, cancel, void). Each detail and change call posts a
 * single id form field. The list call sends every map entry, awaits the whole list response,
 * prepares each row and then turns the result into a Flow.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.member.mode.recycle.OneKeyReplayListBean
import com.melleria.interior.mvvm.member.mode.response.OneKeyReplayListResponse
import com.melleria.interior.mvvm.member.mode.response.OneKeyReplayResponse
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object OneKeyReplayService {

     fun getList(arrayMap: ArrayMap<String, Any>): Flow<List<OneKeyReplayListBean>> {
        return RxHttp.postInteriorParam("/yzManageApp/specialCarRecord/getList")
            .addAll(arrayMap)
            .toAwait<OneKeyReplayListResponse>()
            .map {
                // Each row runs initData before the list is emitted, so collectors get prepared
                // beans; when rows is null this step is skipped.
                it.rows?.forEach {
                    it.initData()
                }
                it.rows
            }.asFlow()
    }

    /**
     * 获取一键返回详情
     * */
     fun getDetail(id: String): Flow<OneKeyReplayResponse> {
        // The detail call is a plain form post with id as its only field, unlike getList, which
        // uses postInteriorParam.
        return RxHttp.postForm("/yzManageApp/specialCarRecord/get")
            .add("id",id)
            .toFlow<OneKeyReplayResponse>()
    }

    /**
     * 确认一键返回
     * */
     fun sureReplay(id: String): Flow<String> {
        // Confirm, cancel and void share this shape and differ only in path; the reply is read as
        // a raw String.
        return RxHttp.postForm("/yzManageApp/specialCarRecord/addSave")
            .add("id",id)
            .toFlow<String>()
    }

    /**
     * 取消一键返回
     * */
     fun cancelReplay(id: String): Flow<String> {
        return RxHttp.postForm("/yzManageApp/specialCarRecord/cancel")
            .add("id",id)
            .toFlow<String>()
    }

    /**
     * 作废一键返回
     * */
     fun voidReplay(id: String): Flow<String> {
        return RxHttp.postForm("/yzManageApp/specialCarRecord/toVoid")
            .add("id",id)
            .toFlow<String>()
    }
}
