/*
 * Wraps each complaint endpoint of the server in a Kotlin Flow, so a caller collects one parsed
 * reply per request. Plain calls build an RxHttp form or JSON post, attach their parameters and
 * parse the reply with wrapResponseParse. The parser gets the full reified type from typeOf, so
 * list replies keep their element type. List and audit-record calls use toAwait, pass the parsed
 * body through a mapping function such as getListMap, and then become a Flow through asFlow. Save
 * calls first build a cold flow that emits the prepared files, then hand it with the request to a
 * dedicated flow type that uploads them; the object itself has no fields.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.bean.recycle.ComplaintAuditBean
import com.melleria.interior.mode.bean.recycle.ComplaintBean
import com.melleria.interior.mode.bean.recycle.ComplaintV2FollowUpRecordBean
import com.melleria.interior.mode.bean.recycle.ComplaintV3FixDutyBean
import com.melleria.interior.mode.bean.requst.ComplaintRequest
import com.melleria.interior.mode.bean.requst.ComplaintV2ProcessingResultRequest
import com.melleria.interior.mode.bean.requst.ComplaintV2Request
import com.melleria.interior.mode.bean.requst.ComplaintV3Request
import com.melleria.interior.mode.bean.response.ComplainResponse
import com.melleria.interior.mode.bean.response.ComplainTypeResponse
import com.melleria.interior.mode.bean.response.ComplaintAuditListResponse
import com.melleria.interior.mode.bean.response.ComplaintCarDetailResponse
import com.melleria.interior.mode.bean.response.ComplaintListResponse
import com.melleria.interior.mode.bean.response.ComplaintV2EvaluateResponse
import com.melleria.interior.mode.bean.response.ComplaintV2InitResponse
import com.melleria.interior.mode.bean.response.ComplaintV2Response
import com.melleria.interior.mode.bean.response.ComplaintV3FixDutyInitResponse
import com.melleria.interior.mode.bean.response.ComplaintV3FixDutyListResponse
import com.melleria.interior.mode.bean.response.ComplaintV3FixDutyMySelfResponse
import com.melleria.interior.mode.bean.response.ComplaintV3Response
import com.melleria.interior.mvvm.common.bean.CommonComplaintCarBean
import com.melleria.interior.mvvm.common.bean.CommonComplaintPersonBean
import com.melleria.interior.mvvm.common.bean.CommonComplaintReasonBean
import com.melleria.interior.mvvm.common.bean.DesignReviewProcessBean
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

object ComplaintService {

    //获取投诉对应的信息页面初始化信息
    fun getInitCarDetail(preId: String, carId: String): Flow<ComplainResponse?> {
        // The type argument is nullable, so collectors of this flow must allow a null
        // ComplainResponse, unlike getDetail, which parses the same type as non-null.
        return RxHttp.postForm("/yzManageApp/complaint/addCarComplaint")
            .add("preId", preId).add("carId", carId)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplainResponse?>(typeOf<ComplainResponse?>().javaType))
    }

    fun getCarDetailByCarNo(carNo: String, memberId: String): Flow<ComplaintCarDetailResponse> {
        // The plate number and member id both go as form fields; toFlow builds a cold flow, so the
        // request is sent only when the flow is collected.
        return RxHttp.postForm("/yzManageApp/complaint/getByCarNoAndMemberId")
            .add("carNo", carNo).add("memberId", memberId)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplaintCarDetailResponse>(typeOf<ComplaintCarDetailResponse>().javaType))
    }

    /**
     * Compresses request.files, then posts the complaint with them (ComplaintSaveCollector) and
     * emits the server's reply. The flow is cold: nothing is sent until it is collected.
     */
    fun save(request: ComplaintRequest): Flow<String> =
        saveFlow(flow<List<File>> { emitCompressed(request) }, request)

    fun getList(arrayMap: ArrayMap<String, Any?>): Flow<List<ComplaintBean>> {
        // The map values may be null, and setFilterNull(true) is set before addAll copies the
        // entries in. toAwait defers the request, the parsed ComplaintListResponse goes through
        // getListMap, and asFlow emits the resulting list once on collection.
        return RxHttp.postInteriorParam("/yzManageApp/complaint/getList").setFilterNull(true).addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<ComplaintListResponse>(typeOf<ComplaintListResponse>().javaType))
            .map<ComplaintListResponse, List<ComplaintBean>> {
                getListMap(it)
            }.asFlow()

    }

    /**
     * The return type is inferred from toFlow: a Flow of the server's String reply for the voided
     * id.
     */
    fun cancelComplain(id: String) =
        RxHttp.postForm("/yzManageApp/complaint/toVoid").add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * Sends one id as a form field and parses the reply as a non-null ComplainResponse.
     */
    fun getDetail(id: String): Flow<ComplainResponse> =
        RxHttp.postForm("/yzManageApp/complaint/get").add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplainResponse>(typeOf<ComplainResponse>().javaType))

    /**
     * Takes no parameters; the nullable List type means a collector may receive null instead of a
     * list.
     */
    fun getComplainTypes(): Flow<List<ComplainTypeResponse>?> =
        RxHttp.postForm("/yzManageApp/complaint/getComplaintType")
            .toFlow(BaseRxHttp.wrapResponseParse<List<ComplainTypeResponse>?>(typeOf<List<ComplainTypeResponse>?>().javaType))

    fun getAuditComplainList(arrayMap: ArrayMap<String, Any>): Flow<List<ComplaintAuditBean>> {
        // Uses the same toAwait, map and asFlow chain as getList, but the map values are non-null
        // and the reply goes through getAuditComplainListMap.
        return RxHttp.postInteriorParam("/yzManageApp/complaint/checkList").setFilterNull(true)
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<ComplaintAuditListResponse>(typeOf<ComplaintAuditListResponse>().javaType))
            .map<ComplaintAuditListResponse, List<ComplaintAuditBean>> {
                getAuditComplainListMap(it)
            }.asFlow()
    }

    fun auditComplain(arrayMap: ArrayMap<String, Any?>): Flow<String> {
        // postJson sends the map entries as a JSON body rather than form fields; no null filter is
        // set here, so null values reach addAll as they are.
        return RxHttp.postJson("/yzManageApp/complaint/check").addAll(arrayMap)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * The parsed records go through recordService (first, last, anonymous names).
     */
    fun getAuditRecord(id: String): Flow<List<DesignReviewProcessBean>> {
        return RxHttp.postForm("/yzManageApp/complaint/getCheckMsg").add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParse<List<DesignReviewProcessBean>>(typeOf<List<DesignReviewProcessBean>>().javaType))
            .map {
                getAuditRecordMap(it)
            }.asFlow()
    }

    /**
     * Same as getAuditRecord, on the v1 checkRecode endpoint.
     */
    fun getAuditCheckRecord(id: String): Flow<List<DesignReviewProcessBean>> {
        // This call differs from getAuditRecord in its path and in mapping with
        // getAuditCheckRecordMap; map infers both types from the lambda.
        return RxHttp.postForm("/yzManageApp/complaint/v1/checkRecode").add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParse<List<DesignReviewProcessBean>>(typeOf<List<DesignReviewProcessBean>>().javaType))
            .map {
                getAuditCheckRecordMap(it)
            }.asFlow()
    }

    //获取投诉原因
    fun getComplaintV2ReasonList(kind: String): Flow<List<CommonComplaintReasonBean>> {
        // kind is the only form field sent.
        return RxHttp.postForm("/yzManageApp/complaint/v1/getReasons").add("kind", kind)
            .toFlow(BaseRxHttp.wrapResponseParse<List<CommonComplaintReasonBean>>(typeOf<List<CommonComplaintReasonBean>>().javaType))
    }

    //根据memberType和姓名获取用户
    fun getComplaintV2PersonList(
        memberType: String,
        name: String,
    ): Flow<List<CommonComplaintPersonBean>> {
        // memberType and name are both sent as form fields, even when name is empty.
        return RxHttp.postForm("/yzManageApp/complaint/v1/searchPersonnel")
            .add("memberType", memberType).add("name", name)
            .toFlow(BaseRxHttp.wrapResponseParse<List<CommonComplaintPersonBean>>(typeOf<List<CommonComplaintPersonBean>>().javaType))
    }

    //根据车牌号查询车辆
    fun getComplaintV2CarList(carNo: String): Flow<List<CommonComplaintCarBean>> {
        // The plate number is the only form field sent; the reply is parsed as a list of car
        // beans.
        return RxHttp.postForm("/yzManageApp/complaint/v1/searchCar")
            .add("carNo", carNo)
            .toFlow(BaseRxHttp.wrapResponseParse<List<CommonComplaintCarBean>>(typeOf<List<CommonComplaintCarBean>>().javaType))
    }

    //投诉初始化信息
    fun getComplaintV2Init(preId: String, memberId: String): Flow<ComplaintV2InitResponse> {
        // Unlike getInitCarDetail, this v1 call sends memberId instead of carId and parses the
        // reply as non-null.
        return RxHttp.postForm("/yzManageApp/complaint/v1/addCarComplaint")
            .add("preId", preId)
            .add("memberId", memberId)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplaintV2InitResponse>(typeOf<ComplaintV2InitResponse>().javaType))
    }

    /**
     * Compresses request.files, then posts the complaint with them and the video at videoPath
     * (ComplaintV2MapCollector), and emits the server's reply.
     */
    fun saveComplaintV2(request: ComplaintV2Request, videoPath: String): Flow<String> =
        ComplaintV2MappedFlow(flow<List<File>> { emitCompressed(request) }, request, videoPath)

    //投诉管理-审批列表
    fun getAuditComplaintV2List(arrayMap: ArrayMap<String, Any>): Flow<List<ComplaintAuditBean>> {
        // Unlike getAuditComplainList, no setFilterNull call comes before addAll. The v1 reply
        // uses the same ComplaintAuditListResponse type but is converted by
        // getAuditComplaintV2ListMap.
        return RxHttp.postInteriorParam("/yzManageApp/complaint/v1/getCheckList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<ComplaintAuditListResponse>(typeOf<ComplaintAuditListResponse>().javaType))
            .map<ComplaintAuditListResponse, List<ComplaintAuditBean>> {
                getAuditComplaintV2ListMap(it)
            }.asFlow()
    }

    //投诉管理-审批详情
    fun getComplaintV2Detail(id: String): Flow<ComplaintV2Response> {
        // The v1 detail is parsed into ComplaintV2Response, while the v3 call below uses its own
        // response type on the same kind of id.
        return RxHttp.postForm("/yzManageApp/complaint/v1/get")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplaintV2Response>(typeOf<ComplaintV2Response>().javaType))
    }

    fun getComplaintV3Detail(id: String): Flow<ComplaintV3Response> {
        // Same form post as getComplaintV2Detail, on the v3 path, parsed into ComplaintV3Response.
        return RxHttp.postForm("/yzManageApp/complaint/v3/get")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplaintV3Response>(typeOf<ComplaintV3Response>().javaType))
    }

    //投诉管理-跟进记录-列表
    fun getFollowUpRecordList(
        rellId: String,
        handleId: String,
        sysUserId: String
    ): Flow<List<ComplaintV2FollowUpRecordBean>?> {
        // All three ids go as form fields; the nullable list type means a collector may receive
        // null.
        return RxHttp.postForm("/yzManageApp/complaint/v1/getTrackList")
            .add("rellId", rellId)
            .add("handleId", handleId)
            .add("sysUserId", sysUserId)
            .toFlow(BaseRxHttp.wrapResponseParse<List<ComplaintV2FollowUpRecordBean>?>(typeOf<List<ComplaintV2FollowUpRecordBean>?>().javaType))
    }

    //添加跟进记录
    fun saveFollowUpRecord(rellId: String, remark: String): Flow<String> {
        // Built with postJson, so rellId and remark are sent as JSON fields, unlike the form posts
        // around it.
        return RxHttp.postJson("/yzManageApp/complaint/v1/addTrackRecord")
            .add("rellId", rellId)
            .add("remark", remark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    //保存处理结果
    fun saveComplaintV2ProcessingResult(request: ComplaintV2ProcessingResultRequest): Flow<String> =
        ComplaintV2ProcessingResultFlow(flow<List<File>> { emitCompressedFiles(request) }, request)

    //审批投诉
    fun auditComplaintV2(id: String, status: Int, checkRemark: String): Flow<String> {
        // status is added as an Int form field next to the id and checkRemark.
        return RxHttp.postForm("/yzManageApp/complaint/v1/check")
            .add("id", id)
            .add("status", status)
            .add("checkRemark", checkRemark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * Compresses request.files and request.pics, then posts the check with them
     * (ComplaintV3Collector) and emits the server's reply.
     */
    fun saveComplaintV3(request: ComplaintV3Request): Flow<String> =
        ComplaintV3Flow(flow<ArrayList<UpFile>> { emitUpFiles(request) }, request)

    //审批投诉V3
    fun auditComplaintV3(arrayMap: ArrayMap<String, Any>): Flow<String> {
        // Every entry of the map is sent as a form field; auditComplain, by contrast, sends its
        // map through postJson.
        return RxHttp.postForm("/yzManageApp/complaint/v3/check")
            .addAll(arrayMap)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    //客户评价-根据rellid获取评价
    fun getEvaluateComplaintV2(rellId: String): Flow<ComplaintV2EvaluateResponse> {
        // rellId is sent as a JSON field, and the reply is parsed as a non-null
        // ComplaintV2EvaluateResponse.
        return RxHttp.postJson("/yzManageApp/complaint/v1/getEvaluateByRellId")
            .add("rellId", rellId)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplaintV2EvaluateResponse>(typeOf<ComplaintV2EvaluateResponse>().javaType))
    }

    //获取归责申述列表
    fun getComplaintV3FixDutyList(arrayMap: ArrayMap<String, Any>): Flow<List<ComplaintV3FixDutyBean>> {
        // The filter map is sent as form fields, and the parsed ComplaintV3FixDutyListResponse
        // goes through getComplaintV3FixDutyListMap before asFlow emits the list.
        return RxHttp.postForm("/yzManageApp/complaint/v3/getAppealList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<ComplaintV3FixDutyListResponse>(typeOf<ComplaintV3FixDutyListResponse>().javaType))
            .map<ComplaintV3FixDutyListResponse, List<ComplaintV3FixDutyBean>> {
                getComplaintV3FixDutyListMap(it)
            }
            .asFlow()
    }

    //申诉初始化信息
    fun getComplaintV3FixDutyInit(id: String): Flow<ComplaintV3FixDutyInitResponse> {
        // Sends the complaint id to addDuty and parses the reply as
        // ComplaintV3FixDutyInitResponse.
        return RxHttp.postForm("/yzManageApp/complaint/v3/addDuty")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplaintV3FixDutyInitResponse>(typeOf<ComplaintV3FixDutyInitResponse>().javaType))
    }

    //提交申诉
    fun saveComplaintV3FixDuty(
        arrayMap: ArrayMap<String, String?>,
        paths: List<String>,
    ): Flow<String> {
        // The image flow is cold, so the paths are not compressed and nothing is sent until the
        // returned flow is collected. The map values may be null and are handed with the files to
        // SaveComplaintV3FixDutyFlow.
        return SaveComplaintV3FixDutyFlow(flow<List<File>> { emitCompressedImages(paths) }, arrayMap)
    }

    //申诉详情
    fun getComplaintV3FixDutyDetail(id: String): Flow<ComplaintV3FixDutyMySelfResponse> {
        // Sends the appeal id as a form field and parses the reply as
        // ComplaintV3FixDutyMySelfResponse.
        return RxHttp.postForm("/yzManageApp/complaint/v3/getAppeal")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplaintV3FixDutyMySelfResponse>(typeOf<ComplaintV3FixDutyMySelfResponse>().javaType))
    }

    //撤销申诉
    fun cancelComplaintV3FixDuty(id: String): Flow<String> {
        // Sends the appeal id to toVoidDuty and emits the server's String reply.
        return RxHttp.postForm("/yzManageApp/complaint/v3/toVoidDuty")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

}
