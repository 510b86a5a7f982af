/*
 * Turns bill-manager responses into displayable rows and wraps several bill-related endpoints as
 * RxHttp Flows. Voiding a deposit picks its endpoint and its form fields by a type code. The
 * hot-car video and image recheck calls post plain form fields. The object holds no state.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.exception.InteriorException
import com.melleria.interior.mode.bean.response.HotCarVideoResponse
import com.melleria.interior.mode.bean.response.ReceiptsManagerResponse
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

object ReceiptsService {
    //解析单据管理返回值
    fun handleReceiptsManger(
        response: ReceiptsManagerResponse,
        payMoneyKind: String
    ): ArrayList<DisplayableItem> {
        // A null rows list yields an empty list rather than null.
        val itemList = arrayListOf<DisplayableItem>()
        response.rows?.forEach { item ->
            item.payMoneyKind = payMoneyKind
            // Each row gets payMoneyKind before initData runs, then the same object is added, so
            // the response's rows are changed in place.
            item.initData()
            itemList.add(item)
        }
        return itemList
    }

    //作废保证金
    fun cancellationCarMoney(type: String, id: String?, billNo: String?): Flow<String> {
        // The form fields are built before the type is checked, so for an unknown type the map is
        // built but never sent.
        val map: ArrayMap<String, String> = ArrayMap()
        // Type "6" sends rellId and billNo; every other type sends only id. For example, type "3"
        // with a null id posts {id=""}.
        if (type == "6") {
            map["rellId"] = if (id.isNullOrEmpty()) "" else id
            map["billNo"] = if (billNo.isNullOrEmpty()) "" else billNo
        } else {
            map["id"] = if (id.isNullOrEmpty()) "" else id
        }

        // Each known code posts the same field map to its own void endpoint and emits the String
        // reply.
        return when (type) {
            //过户保证金
            "3" -> {
                RxHttp.postForm("/yzManageApp/refundTransferDeposit/toVoidBill")
                    .addAll(map)
                    .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            }
            //维修保证金
            "5" -> {
                RxHttp.postForm("/yzManageApp/refundMaintenanceDeposit/toVoidBill")
                    .addAll(map)
                    .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            }
            //保全费用作废
            "6" -> {
                RxHttp.postForm("/yzManageApp/preservationDetail/toVoidBill")
                    .addAll(map)
                    .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            }
            "7" -> {
                RxHttp.postForm("/yzManageApp/conversionDeposit/toVoidBill")
                    .addAll(map)
                    .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
            }
            else -> {
                // An unknown type such as "4" throws from the call itself, before any Flow exists,
                // so callers must catch it around the call and not in the Flow's error handling.
                throw InteriorException(260, "作废失败")
            }
        }
    }

    //获取热门车辆视频
    fun getHotCarVideo(
        id: String
    ): Flow<HotCarVideoResponse> {
        return RxHttp.postForm("/yzManageApp/bidDoc/getHot")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<HotCarVideoResponse>(typeOf<HotCarVideoResponse>().javaType))
    }

    //添加热门车辆视频
    fun addHotCarVideo(
        id: String,
        videoId: String,
        kind: Int
    ): Flow<String> {
        // kind is sent as an Int form field next to the two ids.
        return RxHttp.postForm("/yzManageApp/bidDoc/setVideo")
            .add("id", id)
            .add("videoId", videoId)
            .add("kind", kind)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    //图片复检上传
    fun uploadImage(
        preId: String?,
        carId: String?,
    ): Flow<String> {
        // preId and carId are nullable and are passed to add without a default.
        return RxHttp.postForm("/yzManageApp/bidDocCheck/doUpload")
            .add("preId", preId)
            .add("carId", carId)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }
}
