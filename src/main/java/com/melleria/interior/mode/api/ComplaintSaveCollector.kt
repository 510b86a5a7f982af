/*
 * Turns each upstream value into one complaint-save POST. Every ComplaintRequest field is added as
 * a form parameter, and setFilterNull drops null ones. The value itself, cast to a list, supplies
 * optional photo files. The response body is awaited as a String and emitted to the downstream
 * collector, so one upstream emission yields one downstream emission.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.requst.ComplaintRequest
import kotlinx.coroutines.flow.FlowCollector
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class ComplaintSaveCollector<T>(private val
                                        collector: FlowCollector<String>, private val request: ComplaintRequest) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val param = RxHttp.postInteriorParam("/yzManageApp/complaint/save")
            .setFilterNull(true)
            .add("id", request.id)
            .add("carId", request.carId)
            .add("carNo", request.carNo)
            .add("brandNo", request.brandNo)
            .add("areaId", request.areaId)
            .add("areaUserId", request.areaUserId)
            .add("cbj", request.cbj)
            .add("hsj", request.hsj)
            .add("bankName", request.bankName)
            .add("bankNo", request.bankNo)
            .add("payee", request.payee)
            .add("memberCarName", request.memberCarName)
            .add("comId", request.comId)
            .add("comNT", request.comNT)
            .add("clientId", request.clientId)
            .add("data1", request.data1)
            .add("data2", request.data2)
            .add("jgId", request.jgId)
            .add("jguserId", request.jguserId)
            .add("kind", request.kind)
            .add("limitTime", request.limitTime)
            .add("memberId", request.memberId)
            .add("mobile", request.mobile)
            .add("path", request.path)
            .add("preId", request.preId)
            .add("smoney", request.smoney)
            .add("pointMoney", request.pointMoney)
            .add("downMoney", request.downMoney)
            .add("cash", request.cash)
            .add("tsKind", request.tsKind)
            .add("tsType", request.tsType)
            .add("isValid", request.isValid)
            .add("isFault", request.isFault)
            .add("versionCode", request.versionCode)
            .apply {
                // The cast throws ClassCastException if upstream emits anything other than a List.
                // An empty list sends the form without files.
                val files = (value as List<*>)

                //有照片上传
                if (files.isNotEmpty()) {
                    addFiles("files", files)
                }
            }
            .toAwait<String>()
            .await()
        // This runs only after await returns. Any exception from the request propagates out of
        // emit, so downstream gets no value for that item.
        collector.emit(param)
    }

}
