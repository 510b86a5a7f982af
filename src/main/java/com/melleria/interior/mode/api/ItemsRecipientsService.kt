/*
 * Wraps the goods-applicant HTTP endpoints as Kotlin Flows, each starting from
 * RxHttp.postInteriorParam with a fixed path. The list call runs initData on every returned row
 * before emitting the rows. Cancel and detail send only the id. Save first compresses the
 * request's files, then posts every form field together with the compressed files. Each Flow is
 * cold, so no request is sent until it is collected.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.ItemsRecipientsBean
import com.melleria.interior.mvvm.oam.mode.request.ItemsRecipientsRequest
import com.melleria.interior.mvvm.oam.mode.response.ItemsRecipientsListResponse
import com.melleria.interior.mvvm.oam.mode.response.ItemsRecipientsResponse
import com.melleria.interior.util.DocumentUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.newAwait
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object ItemsRecipientsService {

//    获取物品列表
    fun getList(arrayMap: ArrayMap<String,Any>): Flow<List<ItemsRecipientsBean>>{
        return RxHttp.postInteriorParam("/yzManageApp/goodApplicant/getList")
            .setFilterNull(true)
            .addAll(arrayMap)
            .toAwait<ItemsRecipientsListResponse>()
            .newAwait{
                // When rows is null, the loop is skipped and the null is passed on unchanged as
                // the emitted list.
                it.rows?.forEach { bean ->
                    bean.initData()
                }
                it.rows
            }
            .asFlow()
    }

//    作废领用
    fun cancel(id:String): Flow<String> {
        return RxHttp.postInteriorParam("/yzManageApp/goodApplicant/toVoid")
            .add("id",id)
            .toFlow<String>()
    }

//    获取用品申领详情
    fun getDetail(id:String):Flow<ItemsRecipientsResponse>{
        return RxHttp.postInteriorParam("/yzManageApp/goodApplicant/get")
            .add("id",id)
            .toFlow<ItemsRecipientsResponse>()
    }

//    新增或修改用品申领
    fun save(request: ItemsRecipientsRequest):Flow<String>{
        return flow{
            // Compression runs inside the flow builder, so it happens only when the Flow is
            // collected, in the collector's context, and always before the save request is built.
            val images = DocumentUtil.compressImages(request.files)
            emit(images)
        }.map { data ->
            RxHttp.postInteriorParam("/yzManageApp/goodApplicant/save")
                .add("id",request.id)
                .add("deptId",request.deptId)
                .add("kind",request.kind)
                .add("goodName",request.goodName)
                .add("goodNum",request.goodNum)
                .add("picture",request.picture)
                .add("reason",request.reason)
                .add("remark",request.remark)
                .addFiles("files",data)
                .toAwait<String>()
                .await()
        }
    }
}
