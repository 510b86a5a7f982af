/*
 * Turns each MemberConvertApi path into an RxHttp POST whose wrapped response is parsed into a
 * typed model and delivered as a Kotlin Flow. The list call awaits the parsed response, prepares
 * its rows and only then converts to a Flow, while the other calls go straight to toFlow.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mvvm.member.mode.request.MemberConvertRequest
import com.melleria.interior.mvvm.member.mode.response.MemberConvertDetailResponse
import com.melleria.interior.mvvm.member.mode.response.MemberConvertListResponse
import com.melleria.interior.util.toJson
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * typeOf and javaType are experimental stdlib API, so the opt-in is needed to build the full
 * generic Type passed to wrapResponseParse.
 */
@OptIn(ExperimentalStdlibApi::class)
object MemberConvertService {
    fun getMemberConvertList(arrayMap: ArrayMap<String, Any>): Flow<List<DisplayableItem>> {
        // Every entry of arrayMap becomes a form field, so paging and filter keys are whatever the
        // caller supplies.
        return RxHttp.postForm(MemberConvertApi.GET_MEMBER_CONVERT_LIST).addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<MemberConvertListResponse>(typeOf<MemberConvertListResponse>().javaType))
            .map {
                // initData runs on each row before emission so collectors get prepared items; a
                // null rows skips the loop.
                it.rows?.forEach { item ->
                    item.initData()
                }
                it.rows
            }.asFlow()
    }

    fun cancelMemberConvert(id: String): Flow<String> {
        return RxHttp.postForm(MemberConvertApi.CANCEL_MEMBER_CONVERT)
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    fun initMemberConvert(memberId: String?): Flow<MemberConvertDetailResponse> {
        return RxHttp.postForm(MemberConvertApi.INIT_MEMBER_CONVERT)
            .add("memberId", memberId)
            .toFlow(BaseRxHttp.wrapResponseParse<MemberConvertDetailResponse>(typeOf<MemberConvertDetailResponse>().javaType))
    }

    fun saveMemberConvert(request: MemberConvertRequest): Flow<String> {
        // Only save posts JSON: the request is serialized with toJson and its fields added to the
        // body.
        return RxHttp.postJson(MemberConvertApi.SAVE_MEMBER_CONVERT)
            .addAll(request.toJson())
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    fun getMemberConvertDetail(id:String?):Flow<MemberConvertDetailResponse>{
        return RxHttp.postForm(MemberConvertApi.GET_MEMBER_CONVERT_DETAIL)
            .add("id",id)
            .toFlow(BaseRxHttp.wrapResponseParse<MemberConvertDetailResponse>(typeOf<MemberConvertDetailResponse>().javaType))
    }
}
