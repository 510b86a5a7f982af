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
import kotlinx.coroutines.flow.map
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

object ComplaintService {

    //获取投诉对应的信息页面初始化信息
    fun getInitCarDetail(preId: String, carId: String): Flow<ComplainResponse?> {
        // typeOf(...).javaType keeps generic and nullable type arguments, such as List<X>, for the
        // parser at runtime. A plain class token would lose them to erasure.
        return RxHttp.postForm("/yzManageApp/complaint/addCarComplaint")
            .add("preId", preId).add("carId", carId)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplainResponse?>(typeOf<ComplainResponse?>().javaType))
    }

    fun getCarDetailByCarNo(carNo: String, memberId: String): Flow<ComplaintCarDetailResponse> {
        return RxHttp.postForm("/yzManageApp/complaint/getByCarNoAndMemberId")
            .add("carNo", carNo).add("memberId", memberId)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplaintCarDetailResponse>(typeOf<ComplaintCarDetailResponse>().javaType))
    }

    /**
     * Sends the complaint to the save endpoint, then the same request to saveComplaintHistory, and
     * emits an empty string once both succeed. The flow is cold, so nothing is sent until it is
     * collected, and collecting it again sends both requests again.
     */
    fun save(request: ComplaintRequest): Flow<String> {
        return flow {
            // await() throws on failure, so a failed save ends the flow before emit and the
            // history request is never sent.
            RxHttp.postEncryptForm("/yzManageApp/complaint/save")
                .add(request)
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType)).await()
            // Only the emission matters here, to trigger the map step below. The map step reads
            // the captured request, not the emitted value.
            emit(request)
        }.map {
            // This step starts only after the save has succeeded. If it fails, the collector gets
            // the error even though the save already went through.
            RxHttp.postEncryptForm("/yzManageApp/complaint/saveComplaintHistory")
                .add(request)
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType)).await()
            ""
        }
    }

    /**
     * Uses toAwait, map and asFlow so the response is parsed and reshaped inside the same single
     * request.
     */
    fun getList(arrayMap: ArrayMap<String, Any?>): Flow<List<ComplaintBean>> {
        // With setFilterNull(true), entries in arrayMap whose value is null are left out of the
        // request.
        return RxHttp.postInteriorParam("/yzManageApp/complaint/getList").setFilterNull(true).addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<ComplaintListResponse>(typeOf<ComplaintListResponse>().javaType))
            .map<ComplaintListResponse, List<ComplaintBean>> {
                // complaintInfoList wins whenever it has items. If it is null or empty,
                // alreadyComplaintTypeList is used instead, and if both are null the result is an
                // empty list, never null.
                if (it.complaintInfoList.isNullOrEmpty()) {
                    it.alreadyComplaintTypeList.orEmpty()
                } else {
                    it.complaintInfoList.orEmpty()
                }
            }.asFlow()

    }

    fun cancelComplain(id: String) =
        RxHttp.postForm("/yzManageApp/complaint/toVoid").add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    fun getDetail(id: String): Flow<ComplainResponse> =
        RxHttp.postForm("/yzManageApp/complaint/get").add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplainResponse>(typeOf<ComplainResponse>().javaType))

    /**
     * Both the flow element and the parsed list are nullable, so callers must handle a null list.
     */
    fun getComplainTypes(): Flow<List<ComplainTypeResponse>?> =
        RxHttp.postForm("/yzManageApp/complaint/getComplaintType")
            .toFlow(BaseRxHttp.wrapResponseParse<List<ComplainTypeResponse>?>(typeOf<List<ComplainTypeResponse>?>().javaType))

    fun getAuditComplainList(arrayMap: ArrayMap<String, Any>): Flow<List<ComplaintAuditBean>> {
        return RxHttp.postInteriorParam("/yzManageApp/complaint/checkList").setFilterNull(true)
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<ComplaintAuditListResponse>(typeOf<ComplaintAuditListResponse>().javaType))
            .map<ComplaintAuditListResponse, List<ComplaintAuditBean>> {
                // The merged list keeps this order: checking, failed, passed, then voided. The
                // first three groups are the same ones the audit screen asks for.
                it.checkingComplaintList + it.checkedFailedComplaintList + it.checkedPassComplaintList + it.toVoidComplaintList
            }.asFlow()
    }

    fun auditComplain(arrayMap: ArrayMap<String, Any?>): Flow<String> {
        // Unlike the form-based calls, the arrayMap entries here are sent as a JSON body.
        return RxHttp.postJson("/yzManageApp/complaint/check").addAll(arrayMap)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * The parsed items already carry the server's check* fields. Those are copied into the display
     * fields time, account, name, job, status and info.
     */
    fun getAuditRecord(id: String): Flow<List<DesignReviewProcessBean>> {
        return RxHttp.postForm("/yzManageApp/complaint/getCheckMsg").add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParse<List<DesignReviewProcessBean>>(typeOf<List<DesignReviewProcessBean>>().javaType))
            .map {
                it.map {
                    DesignReviewProcessBean(
                        time = it.checkTime,
                        account = it.checkAccount,
                        name = it.checkName,
                        job = it.checkPosition,
                        status = it.checkStatus,
                        info = it.checkMsg
                    )
                }
            }.asFlow()
    }

    /**
     * This uses the same field mapping as getAuditRecord and differs only in the v1 checkRecode
     * endpoint.
     */
    fun getAuditCheckRecord(id: String): Flow<List<DesignReviewProcessBean>> {
        return RxHttp.postForm("/yzManageApp/complaint/v1/checkRecode").add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParse<List<DesignReviewProcessBean>>(typeOf<List<DesignReviewProcessBean>>().javaType))
            .map {
                it.map {
                    DesignReviewProcessBean(
                        time = it.checkTime,
                        account = it.checkAccount,
                        name = it.checkName,
                        job = it.checkPosition,
                        status = it.checkStatus,
                        info = it.checkMsg
                    )
                }
            }.asFlow()
    }

    //获取投诉原因
    fun getComplaintV2ReasonList(kind: String): Flow<List<CommonComplaintReasonBean>> {
        return RxHttp.postForm("/yzManageApp/complaint/v1/getReasons").add("kind", kind)
            .toFlow(BaseRxHttp.wrapResponseParse<List<CommonComplaintReasonBean>>(typeOf<List<CommonComplaintReasonBean>>().javaType))
    }

    //根据memberType和姓名获取用户
    fun getComplaintV2PersonList(
        memberType: String,
        name: String,
    ): Flow<List<CommonComplaintPersonBean>> {
        return RxHttp.postForm("/yzManageApp/complaint/v1/searchPersonnel")
            .add("memberType", memberType).add("name", name)
            .toFlow(BaseRxHttp.wrapResponseParse<List<CommonComplaintPersonBean>>(typeOf<List<CommonComplaintPersonBean>>().javaType))
    }

    //根据车牌号查询车辆
    fun getComplaintV2CarList(carNo: String): Flow<List<CommonComplaintCarBean>> {
        return RxHttp.postForm("/yzManageApp/complaint/v1/searchCar")
            .add("carNo", carNo)
            .toFlow(BaseRxHttp.wrapResponseParse<List<CommonComplaintCarBean>>(typeOf<List<CommonComplaintCarBean>>().javaType))
    }

    //投诉初始化信息
    fun getComplaintV2Init(preId: String, memberId: String): Flow<ComplaintV2InitResponse> {
        return RxHttp.postForm("/yzManageApp/complaint/v1/addCarComplaint")
            .add("preId", preId)
            .add("memberId", memberId)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplaintV2InitResponse>(typeOf<ComplaintV2InitResponse>().javaType))
    }

    /**
     * Same two-step order as save(). videoPath goes only with the history request, never with the
     * v1 save request.
     */
    fun saveComplaintV2(request: ComplaintV2Request, videoPath: String): Flow<String> {
        return flow {
            RxHttp.postEncryptForm("/yzManageApp/complaint/v1/save")
                .add(request)
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType)).await()
            emit(request)
        }.map {
            RxHttp.postEncryptForm("/yzManageApp/complaint/saveComplaintHistory")
                .add(request)
                .add("videoPath", videoPath)
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType)).await()
            ""
        }
    }

    //投诉管理-审批列表
    fun getAuditComplaintV2List(arrayMap: ArrayMap<String, Any>): Flow<List<ComplaintAuditBean>> {
        // Unlike getAuditComplainList, this does not call setFilterNull(true), so null values in
        // arrayMap are passed to addAll as they are.
        return RxHttp.postInteriorParam("/yzManageApp/complaint/v1/getCheckList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<ComplaintAuditListResponse>(typeOf<ComplaintAuditListResponse>().javaType))
            .map<ComplaintAuditListResponse, List<ComplaintAuditBean>> {
                // A null complaintList becomes an empty list.
                it.complaintList.orEmpty()
            }.asFlow()
    }

    //投诉管理-审批详情
    fun getComplaintV2Detail(id: String): Flow<ComplaintV2Response> {
        return RxHttp.postForm("/yzManageApp/complaint/v1/get")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplaintV2Response>(typeOf<ComplaintV2Response>().javaType))
    }

    fun getComplaintV3Detail(id: String): Flow<ComplaintV3Response> {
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
        // The result may be null. Callers must not assume an empty list.
        return RxHttp.postForm("/yzManageApp/complaint/v1/getTrackList")
            .add("rellId", rellId)
            .add("handleId", handleId)
            .add("sysUserId", sysUserId)
            .toFlow(BaseRxHttp.wrapResponseParse<List<ComplaintV2FollowUpRecordBean>?>(typeOf<List<ComplaintV2FollowUpRecordBean>?>().javaType))
    }

    //添加跟进记录
    fun saveFollowUpRecord(rellId: String, remark: String): Flow<String> {
        // rellId and remark are sent as a JSON body, not as form fields.
        return RxHttp.postJson("/yzManageApp/complaint/v1/addTrackRecord")
            .add("rellId", rellId)
            .add("remark", remark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    //保存处理结果
    fun saveComplaintV2ProcessingResult(request: ComplaintV2ProcessingResultRequest): Flow<String> {
        // Same two-step order as save(): saveResult first, then saveResultComplaintHistory,
        // emitting an empty string when both succeed.
        return flow {
            RxHttp.postEncryptForm("/yzManageApp/complaint/v1/saveResult")
                .add(request)
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType)).await()
            emit(request)
        }.map {
            RxHttp.postEncryptForm("/yzManageApp/complaint/saveResultComplaintHistory")
                .add(request)
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType)).await()
            ""
        }
    }

    //审批投诉
    fun auditComplaintV2(id: String, status: Int, checkRemark: String): Flow<String> {
        // status is sent as an Int form field, and checkRemark is sent even when it is empty.
        return RxHttp.postForm("/yzManageApp/complaint/v1/check")
            .add("id", id)
            .add("status", status)
            .add("checkRemark", checkRemark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * Same two-step order as save(), using the v3 endpoints.
     */
    fun saveComplaintV3(request: ComplaintV3Request): Flow<String> {
        return flow {
            RxHttp.postEncryptForm("/yzManageApp/complaint/v3/save")
                .add(request)
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType)).await()
            emit(request)
        }.map {
            RxHttp.postEncryptForm("/yzManageApp/complaint/saveComplaintHistoryV3")
                .add(request)
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType)).await()
            ""
        }
    }

    //审批投诉V3
    fun auditComplaintV3(arrayMap: ArrayMap<String, Any>): Flow<String> {
        return RxHttp.postForm("/yzManageApp/complaint/v3/check")
            .addAll(arrayMap)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    //客户评价-根据rellid获取评价
    fun getEvaluateComplaintV2(rellId: String): Flow<ComplaintV2EvaluateResponse> {
        // rellId is sent in a JSON body.
        return RxHttp.postJson("/yzManageApp/complaint/v1/getEvaluateByRellId")
            .add("rellId", rellId)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplaintV2EvaluateResponse>(typeOf<ComplaintV2EvaluateResponse>().javaType))
    }

    //获取归责申述列表
    fun getComplaintV3FixDutyList(arrayMap: ArrayMap<String, Any>): Flow<List<ComplaintV3FixDutyBean>> {
        return RxHttp.postForm("/yzManageApp/complaint/v3/getAppealList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<ComplaintV3FixDutyListResponse>(typeOf<ComplaintV3FixDutyListResponse>().javaType))
            .map<ComplaintV3FixDutyListResponse, List<ComplaintV3FixDutyBean>> {
                // A null complaintList becomes an empty list.
                it.complaintList.orEmpty()
            }
            .asFlow()
    }

    //申诉初始化信息
    fun getComplaintV3FixDutyInit(id: String): Flow<ComplaintV3FixDutyInitResponse> {
        return RxHttp.postForm("/yzManageApp/complaint/v3/addDuty")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplaintV3FixDutyInitResponse>(typeOf<ComplaintV3FixDutyInitResponse>().javaType))
    }

    //提交申诉
    fun saveComplaintV3FixDuty(
        arrayMap: ArrayMap<String, String?>,
        paths: List<String>,
    ): Flow<String> {
        // The File objects are built only when the flow is collected. The paths are not checked
        // for existence here.
        return flow {
            emit(paths.map {
                File(it)
            })
        }.map {
            // Sends the arrayMap fields and every file under the single key "files" in one
            // request, then emits an empty string.
            RxHttp.postForm("/yzManageApp/complaint/v3/saveDuty")
                .addAll(arrayMap)
                .addFiles("files", it)
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType)).await()
            ""
        }

    }

    //申诉详情
    fun getComplaintV3FixDutyDetail(id: String): Flow<ComplaintV3FixDutyMySelfResponse> {
        return RxHttp.postForm("/yzManageApp/complaint/v3/getAppeal")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<ComplaintV3FixDutyMySelfResponse>(typeOf<ComplaintV3FixDutyMySelfResponse>().javaType))
    }

    //撤销申诉
    fun cancelComplaintV3FixDuty(id: String): Flow<String> {
        return RxHttp.postForm("/yzManageApp/complaint/v3/toVoidDuty")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

}
