/*
 * Wraps the receipt endpoints of the server as Kotlin Flows. Each function builds an RxHttp POST
 * to a fixed path and pairs it with a parser from BaseRxHttp.wrapResponseParse for the expected
 * result type. The add and update functions share a two-stage pipeline. A flow first emits the
 * compressed images as upload parts, then a map step builds the form from every request field,
 * attaches the files when there are any, and suspends until the response arrives. The object holds
 * no state between calls.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.recycle.CarCostCollectionBean
import com.melleria.interior.mode.bean.requst.CarCostCollectionRequest
import com.melleria.interior.mode.bean.response.CarCostCollectionListResponse
import com.melleria.interior.mode.bean.response.CarCostDetailResponse
import com.melleria.interior.mode.bean.response.TipResponse
import com.melleria.interior.mvvm.common.bean.CommonCarCostActivityBean
import com.melleria.interior.util.DocumentUtil
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser

/**
 * The opt-in is needed because typeOf<T>().javaType is experimental. It lets every parser below
 * keep full generic types, such as List<CommonCarCostActivityBean>, instead of an erased class.
 */
@OptIn(ExperimentalStdlibApi::class)
object CarCostCollectionService {

    /**
     * Sends the whole filter map as request parameters and emits the parsed rows as display items.
     */
    fun getCarCostCollectList(arrayMap: ArrayMap<String,Any>): Flow<List<DisplayableItem>> {
        val parser: Parser<CarCostCollectionListResponse> =
            BaseRxHttp.wrapResponseParse(typeOf<CarCostCollectionListResponse>().javaType)
        return RxHttp
            .postInteriorParam("/yzManageApp/receipts/getList")
            .addAll(arrayMap)
            .toAwait(parser).map {
                // Calls initUserRights on each row in place before the list is emitted, so callers
                // get items whose rights are already set. When rows is null, the safe call skips
                // this step.
                it.rows?.forEach(CarCostCollectionBean::initUserRights)
                it.rows
            }.asFlow()
    }

    /**
     * Sends carType and id as form fields and emits the parsed detail for the receipt being
     * started.
     */
    fun initCarCostCollection(carType: String?, id: String?): Flow<CarCostDetailResponse> {
        val parser: Parser<CarCostDetailResponse> =
            BaseRxHttp.wrapResponseParse(typeOf<CarCostDetailResponse>().javaType)
        return RxHttp
            .postForm("/yzManageApp/receipts/add")
            .add("carType", carType).add("id",id)
            .toFlow(parser)
    }

    /**
     * Fetches a single receipt by id and emits it parsed as the same detail type used when
     * starting one.
     */
    fun getCarCostCollectionDetail(id: String): Flow<CarCostDetailResponse> {
        val parser: Parser<CarCostDetailResponse> =
            BaseRxHttp.wrapResponseParse(typeOf<CarCostDetailResponse>().javaType)
        return RxHttp
            .postForm("/yzManageApp/receipts/getOne")
            .add("id",id)
            .toFlow(parser)
    }

    /**
     * The flow stage emits exactly once, so each collection sends exactly one save request. Every
     * compressed image becomes an UpFile under the same part name, "pitchArr". For example, two
     * selected images give two file parts, both named pitchArr.
     */
    fun addCarCostCollection(request: CarCostCollectionRequest): Flow<TipResponse> = flow<ArrayList<UpFile>> {
        // Compress the selected images and wrap them as upload parts
        val pitchArr = request.pitchArr
        DocumentUtil.compressImages(pitchArr).mapTo(ArrayList()){ UpFile("pitchArr",it) }.apply {
            emit(this)
        }
    }.map { list ->
        val param = RxHttp
            .postForm("/yzManageApp/receipts/save")
            .add("bankName", request.bankName)
            .add("brandNo", request.brandNo)
            .add("carMoney", request.carMoney)
            .add("carNo", request.carNo)
            .add("carType", request.carType)
            .add("comprehensivefee", request.comprehensivefee)
            .add("totalMagerMoney", request.totalMagerMoney)
            .add("downMoney", request.downMoney)
            .add("voucher", request.voucher)
            .add("isMWX", request.isMWX)
            .add("activeId", request.activeId)
            .add("id", request.id)
            .add("isXX", request.isXX)
            .add("managenmentCost", request.managenmentCost)
            .add("memberId", request.memberId)
            .add("memberName", request.memberName)
            .add("payDate", request.payDate)
            .add("payMoney", request.payMoney)
            .add("payType", request.payType)
            .add("preId", request.preId)
            .add("rellMoney", request.rellMoney)
            .add("submitMethod", request.submitMethod)
            .add("voucherNo", request.voucherNo)
            .add("wxMoney", request.wxMoney)
            .add("yj", request.yj)
            .add("carCount", request.carCount)
            .add("poundage", request.poundage)
            .add("data3", request.data3)
            .add("ymCar", request.ymCar)
            .add("qymCar", request.qymCar)
            .add("versionCode", request.versionCode)
            .add("versionControl", request.versionControl)
            .add("isMy", request.isMy)
            .add("ramark", request.ramark)
            .add("picPath", request.picPath)
            .add("sourceMoney",request.sourceMoney)
            .add("discount",request.discount)
        // Attaches the files only when there are some, so a request with no images goes out as a
        // plain form with no file parts.
        if (list.isNotEmpty()) param.addFiles(list)
        val parser: Parser<TipResponse> = BaseRxHttp.wrapResponseParse(typeOf<TipResponse>().javaType)
        // Awaiting inside map makes the flow emit the parsed TipResponse. A network or parse
        // failure is thrown from await and reaches the collector.
        param.toAwait(parser).await()
    }

    /**
     * Builds the same field list and image parts as the add function but posts to the update path.
     * When a field is added to one list, it has to be added to the other as well.
     */
    fun saveCarCostCollection(request: CarCostCollectionRequest): Flow<TipResponse> = flow<ArrayList<UpFile>> {
        // Compress the selected images and wrap them as upload parts
        val pitchArr = request.pitchArr
        DocumentUtil.compressImages(pitchArr).mapTo(ArrayList()){ UpFile("pitchArr",it) }.apply {
            emit(this)
        }
    }.map { list ->
        val param = RxHttp
            .postForm("/yzManageApp/receipts/update")
            .add("bankName", request.bankName)
            .add("brandNo", request.brandNo)
            .add("carMoney", request.carMoney)
            .add("carNo", request.carNo)
            .add("carType", request.carType)
            .add("comprehensivefee", request.comprehensivefee)
            .add("totalMagerMoney", request.totalMagerMoney)
            .add("downMoney", request.downMoney)
            .add("voucher", request.voucher)
            .add("isMWX", request.isMWX)
            .add("activeId", request.activeId)
            .add("id", request.id)
            .add("isXX", request.isXX)
            .add("managenmentCost", request.managenmentCost)
            .add("memberId", request.memberId)
            .add("memberName", request.memberName)
            .add("payDate", request.payDate)
            .add("payMoney", request.payMoney)
            .add("payType", request.payType)
            .add("preId", request.preId)
            .add("rellMoney", request.rellMoney)
            .add("submitMethod", request.submitMethod)
            .add("voucherNo", request.voucherNo)
            .add("wxMoney", request.wxMoney)
            .add("yj", request.yj)
            .add("carCount", request.carCount)
            .add("poundage", request.poundage)
            .add("data3", request.data3)
            .add("ymCar", request.ymCar)
            .add("qymCar", request.qymCar)
            .add("versionCode", request.versionCode)
            .add("versionControl", request.versionControl)
            .add("isMy", request.isMy)
            .add("ramark", request.ramark)
            .add("picPath", request.picPath)
            .add("sourceMoney",request.sourceMoney)
            .add("discount",request.discount)
        // As in the add path, file parts are attached only when at least one image was compressed.
        if (list.isNotEmpty()) param.addFiles(list)
        val parser: Parser<TipResponse> = BaseRxHttp.wrapResponseParse(typeOf<TipResponse>().javaType)
        param.toAwait(parser).await()
    }

    /**
     * The parser targets String, so the collector gets the server's payload as a string rather
     * than a typed object.
     */
    fun cancelCarCostCollection(id: String?): Flow<String> {
        val parser: Parser<String> = BaseRxHttp.wrapResponseParse(typeOf<String>().javaType)
        return RxHttp
            .postForm("/yzManageApp/receipts/toVoidBill")
            .add("id",id)
            .toFlow(parser)
    }


    /**
     * Sends memberId and reId as form fields. The reified List type tells the parser the element
     * type, so the flow emits a typed list of activity beans.
     */
    fun getActivityList(memberId: String?, reId: String?): Flow<List<CommonCarCostActivityBean>> {
        val parser: Parser<List<CommonCarCostActivityBean>> =
            BaseRxHttp.wrapResponseParse(typeOf<List<CommonCarCostActivityBean>>().javaType)
        return RxHttp
            .postForm("/yzManageApp/receipts/getMemberActives")
            .add("memberId", memberId).add("reId",reId)
            .toFlow(parser)
    }

}
