/*
 * Wraps the app's car-related HTTP endpoints as Kotlin Flows using RxHttp. Each method builds a
 * POST request, adds its parameters and parses the wrapped response into the type given by
 * typeOf<T>().javaType, which keeps generic element types such as
 * List<CommonTransferableOfficerBean> in the Type handed to the parser. Plain results go straight
 * through toFlow. Results that need post-processing go through toAwait, then map, then asFlow,
 * where the response is either changed in place or turned into a List<DisplayableItem> for list
 * adapters. The object holds no state, so calls do not depend on each other or on call order.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.recycle.PlaidCarBean
import com.melleria.interior.mode.bean.response.CheckContractResponse
import com.melleria.interior.mode.bean.response.PhaseSaleBiddingListResponse
import com.melleria.interior.mode.bean.response.ReceiptsPlaidCar
import com.melleria.interior.mode.bean.response.ReceiptsPlaidTenderCarListResponse
import com.melleria.interior.mvvm.basics.carManager.mode.AccidentCarScheduleResponse
import com.melleria.interior.mvvm.basics.mode.response.AccidentCarListResponse
import com.melleria.interior.mvvm.basics.mode.response.CarListPreserveDetailResponse
import com.melleria.interior.mvvm.basics.mode.response.CarShareResponse
import com.melleria.interior.mvvm.basics.mode.response.EntrustPickingUpListResponse
import com.melleria.interior.mvvm.basics.mode.response.NonDockingInsuranceResponse
import com.melleria.interior.mvvm.basics.mode.response.PlaidListResponse
import com.melleria.interior.mvvm.basics.mode.response.QuoteQueryDetailResponse
import com.melleria.interior.mvvm.basics.mode.response.SecondCarListResponse
import com.melleria.interior.mvvm.basics.mode.response.SecondCarPlaidDetailResponse
import com.melleria.interior.mvvm.common.bean.CommonTransferableOfficerBean

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.flow.Flow

import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * Has no fields, so every method builds a fresh request from its arguments alone.
 */
object CarService {
    //车险是否能对接上报详情
    fun getNonDockingInsuranceImage(
        preId: String,
    ): Flow<NonDockingInsuranceResponse> {
        // The preId argument is sent unchanged as the form field "preId", and the parsed
        // NonDockingInsuranceResponse is emitted as is.
        return RxHttp.postForm("/yzManageApp/getCarImageMsg")
            .add("preId", preId)
            .toFlow(BaseRxHttp.wrapResponseParse<NonDockingInsuranceResponse>(typeOf<NonDockingInsuranceResponse>().javaType))
    }

    //获取事故车保养详情
    fun getPreserveDetail(preId: String): Flow<CarListPreserveDetailResponse> {
        return RxHttp.postForm("/yzManageApp/getCarMsg")
            .add("preId", preId)
            .toFlow(BaseRxHttp.wrapResponseParse<CarListPreserveDetailResponse>(typeOf<CarListPreserveDetailResponse>().javaType))
    }

    //获取事故车报价详情
    fun getDetail(
        preId: String,
    ): Flow<QuoteQueryDetailResponse> {
        return RxHttp.postForm("/yzManageApp/getCarBJMsg")
            .add("preId", preId)
            .toFlow(BaseRxHttp.wrapResponseParse<QuoteQueryDetailResponse>(typeOf<QuoteQueryDetailResponse>().javaType))
    }

    /**
     * The id parameter goes out under the form key "uId", not "id". The server's data is parsed as
     * a String and emitted.
     */
    fun careOfCar(
        preId: String,
        id: String
    ): Flow<String> {
        return RxHttp.postForm("/yzManageApp/setBQUser")
            .add("preId", preId)
            .add("uId", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * Sends no parameters. The full List<CommonTransferableOfficerBean> type is passed to the
     * parser, so the element type is not lost to erasure.
     */
    fun getBQUsers(): Flow<List<CommonTransferableOfficerBean>> {
        return RxHttp.postForm("/yzManageApp/getBQUser")
            .toFlow(BaseRxHttp.wrapResponseParse<List<CommonTransferableOfficerBean>>(typeOf<List<CommonTransferableOfficerBean>>().javaType))

    }

    //获取事故车交车人员
    fun getHandOverCarBQUsers(
        carType: String?,
        reId: String?,
    ): Flow<List<CommonTransferableOfficerBean>> {
        // Both arguments are nullable and are forwarded to add exactly as received.
        return RxHttp.postForm("/yzManageApp/handOverCar/getOrgUser")
            .add("carType", carType)
            .add("reId", reId)
            .toFlow(BaseRxHttp.wrapResponseParse<List<CommonTransferableOfficerBean>>(typeOf<List<CommonTransferableOfficerBean>>().javaType))

    }

    //事故车交车提交
    fun setHandOverCar(
        carType: String?,
        reId: String?,
        memberPostId: String?
    ): Flow<String> {
        // The same carType and reId keys as getHandOverCarBQUsers are sent, plus memberPostId. The
        // server's reply is parsed as a String.
        return RxHttp.postForm("/yzManageApp/handOverCar/setMemberPost")
            .add("carType", carType)
            .add("reId", reId)
            .add("memberPostId", memberPostId)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    //获取事故车列表
    fun getCarList(
        arrayMap: ArrayMap<String, Any>
    ): Flow<AccidentCarListResponse> {
        // Every entry of the caller's map is added as a request parameter. After parsing, each row
        // is initialised before the response reaches the flow.
        return RxHttp.postInteriorParam("/yzManageApp/getCarList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<AccidentCarListResponse>(typeOf<AccidentCarListResponse>().javaType))
            .map { data ->
                data.rows?.forEach {
                    // initData runs on each row in place, and the safe call skips this step when
                    // rows is null. The same response object is then emitted, with no copy made.
                    it.initData()
                }
                // Returns the parsed response itself, so collectors get the initialised rows.
                data
            }.asFlow()

    }

    //交车返回数据新的事故车list
    fun getCarListV2(
        arrayMap: ArrayMap<String, Any>
    ): Flow<AccidentCarListResponse> {
        // Processes the response exactly like getCarList and differs only in the path. A change to
        // the row handling in one method must be mirrored in the other.
        return RxHttp.postInteriorParam("/yzManageApp/getCarList-v2")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<AccidentCarListResponse>(typeOf<AccidentCarListResponse>().javaType))
            .map { data ->
                data.rows?.forEach {
                    it.initData()
                }
                data
            }.asFlow()

    }

    //获取事故车车源详情
    fun getCarScheduleDetail(
        preId: String,
    ): Flow<List<DisplayableItem>> {
        // The response is parsed as AccidentCarScheduleResponse, but the flow emits the adapter
        // list built by carScheduleDetailMap, not the response.
        return RxHttp.postForm("/yzManageApp/getCarMsg-v2")
            .add("preId", preId)
            .toAwait(BaseRxHttp.wrapResponseParse<AccidentCarScheduleResponse>(typeOf<AccidentCarScheduleResponse>().javaType))
            .map {
                it.carScheduleDetailMap()
            }.asFlow()
    }

    //获取事故车合同签订查询
    fun checkContract(
        kind: String,
        preId: String,
    ): Flow<CheckContractResponse> {
        // Sends kind and preId unchanged and emits the parsed CheckContractResponse.
        return RxHttp.postForm("/yzManageApp/checkBill")
            .add("kind", kind)
            .add("preId", preId)
            .toFlow(BaseRxHttp.wrapResponseParse<CheckContractResponse>(typeOf<CheckContractResponse>().javaType))
    }

    //终结审核/取消终结审核
    fun carFinishWithCancelFinish(
        kind: String, preId: String
    ): Flow<String> {
        // Both operations named in the comment above use this one path. The kind value is
        // forwarded as given, and the server's reply is emitted as a String.
        return RxHttp.postForm("/yzManageApp/carTerminate/submit")
            .add("kind", kind)
            .add("preId", preId)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    //获取二手车车源列表
    fun getSecondCarList(
        arrayMap: ArrayMap<String, Any>,
    ): Flow<List<DisplayableItem>> {
        // Sends the whole caller map. The parsed SecondCarListResponse is turned into display
        // items by secondCarListMap before it is emitted.
        return RxHttp.postForm("/yzManageApp/secondCar/getCarList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<SecondCarListResponse>(typeOf<SecondCarListResponse>().javaType))
            .map { it.secondCarListMap() }
            .asFlow()
    }

    //获取二手车批量车源详情
    fun getSecondCarPlaidDetail(
        carId: String,
    ): Flow<SecondCarPlaidDetailResponse> {
        // Keyed by carId rather than preId. Emits the parsed detail without changing it.
        return RxHttp.postForm("/yzManageApp/secondCar/getDesc")
            .add("carId", carId)
            .toFlow(BaseRxHttp.wrapResponseParse<SecondCarPlaidDetailResponse>(typeOf<SecondCarPlaidDetailResponse>().javaType))
    }

    //获取批发车辆车源列表
    fun getPlaidList(
        arrayMap: ArrayMap<String, Any>,
    ): Flow<List<DisplayableItem>> {
        // Same pattern as getSecondCarList, with PlaidListResponse mapped through plaidListMap.
        return RxHttp.postForm("/yzManageApp/wholesale/getCarList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<PlaidListResponse>(typeOf<PlaidListResponse>().javaType))
            .map { it.plaidListMap() }
            .asFlow()
    }

    //获取批发车辆批量车源子车
    fun getPlaidCarList(
        carId: String,
    ): Flow<List<PlaidCarBean>> {
        // Emits the sub-cars of the given carId as a typed list, with no mapping step.
        return RxHttp.postForm("/yzManageApp/wholesale/getSubCarList")
            .add("carId", carId)
            .toFlow(BaseRxHttp.wrapResponseParse<List<PlaidCarBean>>(typeOf<List<PlaidCarBean>>().javaType))
    }

    //批发车辆批量车源交车投标列表
    fun getPlaidTenderCarList(
        carType: String,
        carNo: String,
        status: String,
        limit: Int,
        offset: Int,
        array: ArrayList<ReceiptsPlaidCar>,
    ): Flow<List<DisplayableItem>> {
        // Builds the parameters here, unlike the other list methods, which take a ready-made map
        // from the caller.
        val params: ArrayMap<String, Any> = ArrayMap()
        params["carType"] = carType
        params["carNo"] = carNo
        // The status "-100" is sent as an empty string and any other value is sent unchanged. For
        // example, "-100" becomes "" and "2" stays "2".
        params["status"] = if (status == "-100") "" else status
        // limit and offset are added as Int values, not strings.
        params["limit"] = limit
        params["offset"] = offset
        // The array argument is never sent to the server. It is only handed to
        // plaidTenderCarListMap while the response is turned into display items.
        return RxHttp.postForm("/yzManageApp/wholesale/getCarListByCarType")
            .addAll(params)
            .toAwait(BaseRxHttp.wrapResponseParse<ReceiptsPlaidTenderCarListResponse>(typeOf<ReceiptsPlaidTenderCarListResponse>().javaType))
            .map { it.plaidTenderCarListMap(array) }
            .asFlow()
    }

    //获取委托提车列表
    fun getEntrustPickingUpList(
        arrayMap: ArrayMap<String, Any>
    ): Flow<List<DisplayableItem>> {
        // Sends the caller's map through postInteriorParam and emits the list built by
        // entrustPickingUpListMap.
        return RxHttp.postInteriorParam("/yzManageApp/wtInfo/getList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<EntrustPickingUpListResponse>(typeOf<EntrustPickingUpListResponse>().javaType))
            .map { it.entrustPickingUpListMap() }
            .asFlow()
    }

    //获取过渡车竞价车列表
    fun getPhaseSaleBiddingList(
        arrayMap: ArrayMap<String, Any>
    ): Flow<List<DisplayableItem>> {
        // Same flow as getEntrustPickingUpList, with PhaseSaleBiddingListResponse mapped through
        // phaseSaleBiddingListMap.
        return RxHttp.postInteriorParam("/yzManageApp/ycar/getBidList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<PhaseSaleBiddingListResponse>(typeOf<PhaseSaleBiddingListResponse>().javaType))
            .map { it.phaseSaleBiddingListMap() }
            .asFlow()
    }

    //获取分享车列表分享链接
    fun getCarShare(
        preId: String?
    ): Flow<CarShareResponse> {
        // preId is nullable here, unlike the other preId methods, and is passed to add as
        // received. The parsed CarShareResponse is emitted unchanged.
        return RxHttp.postForm("/yzManageApp/getCarShareUrl")
            .add("preId", preId)
            .toFlow(BaseRxHttp.wrapResponseParse<CarShareResponse>(typeOf<CarShareResponse>().javaType))
    }
}
