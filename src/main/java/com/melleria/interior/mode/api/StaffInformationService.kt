/*
 * Wraps the staff-records HTTP endpoints under "/personal" for staff, relatives, tracked records
 * and wages, and returns each result as a Kotlin Flow. Most methods build a POST with RxHttp, add
 * the caller's values as named parameters, and parse the wrapped reply into the type given by
 * typeOf(...).javaType. The relatives and tracked-record list calls instead await the parsed list
 * and attach one shared btnList to every bean before turning the result into a Flow with asFlow.
 * updateStaffInformation first compresses a local avatar inside its own flow and then sends a
 * request that can carry a file. deleteStaffPerformanceRecord is the only call built with postForm
 * rather than postInteriorParam.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.KinsfolkInformationBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffInformationBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceRecordBean
import com.melleria.interior.mvvm.oracleHRMS.mode.request.KinsfolkInformationRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffInformationRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffPerformanceRecordRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.KinsfolkInformationResponse
import com.melleria.interior.mvvm.oracleHRMS.mode.response.PayrollResponse
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffInformationResponse
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceRecordResponse
import com.melleria.interior.util.DocumentUtil
import java.io.File
import kotlin.reflect.typeOf
import kotlin.reflect.javaType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * The opt-in is needed because KType.javaType, used in every parser below to keep the generic
 * element type of lists, is marked ExperimentalStdlibApi in the Kotlin standard library.
 */
@OptIn(ExperimentalStdlibApi::class)
object StaffInformationService {

    /**
     * 员工列表
     */
    fun getStaffList(arrayMap: ArrayMap<String, Any>): Flow<List<StaffInformationBean>> =
        RxHttp.postInteriorParam("/personal/personal/list")
            .addAll(arrayMap)
            .toFlow(BaseRxHttp.wrapResponseParse<List<StaffInformationBean>>(typeOf<List<StaffInformationBean>>().javaType))

    /**
     * 根据员工id 获取员工资料详情
     */
    fun getStaffInformation(staffId: String): Flow<StaffInformationResponse> =
        RxHttp.postInteriorParam("/personal/personal/getInfo")
            .add("id", staffId)
            .toFlow(BaseRxHttp.wrapResponseParse<StaffInformationResponse>(typeOf<StaffInformationResponse>().javaType))

    /**
     * 压缩本地头像后提交员工资料修改
     */
    fun updateStaffInformation(request: StaffInformationRequest): Flow<String> =
        flow<File?> {
            // path stays empty when avatarFile is null or is already a remote address. Only a
            // local path is handed on for compression.
            var path = ""
            // The startsWith("http") check also matches "https" addresses, so both kinds skip
            // compression.
            request.avatarFile?.let {
                if (!it.startsWith("http")) path = it
            }
            // The flow emits exactly once, so the map below runs once and sends one update
            // request. The emitted File may be null, and the request step handles that case.
            emit(DocumentUtil.compressImages(path))
        }.map {

            // Each field of the request is sent under its own name exactly as spelled, including
            // "brithdate1" and "anmelden". map suspends on await, so the returned flow emits the
            // server's String once. Any failure from the call is thrown to the collector.
            RxHttp.postInteriorParam("/personal/personal/update")
                .add("id", request.id)
                .add("job", request.job)
                .add("sysUserNo", request.sysUserNo)
                .add("brithdate1", request.brithdate1)
                .add("nation", request.nation)
                .add("sex", request.sex)
                .add("marriage", request.marriage)
                .add("education", request.education)
                .add("mobile", request.mobile)
                .add("email", request.email)
                .add("domicile", request.domicile)
                .add("live", request.live)
                .add("province", request.province)
                .add("anmelden", request.anmelden)
                .add("data2", request.data2)
                .add("hireDate", request.hireDate)
                .add("termDate", request.termDate)
                .add("idcard", request.idcard)
                .add("rank", request.rank)
                .add("remark", request.remark)
                .apply {
                    // Inside apply, it is still the compressed File from the outer map, not the
                    // request. When that File is null, the request goes out without an avatarFile
                    // part.
                    it?.let {
                        // addFile attaches the compressed image under the form name "avatarFile".
                        addFile("avatarFile", it)
                    }
                }
                .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
                .await()
        }

    /**
     * 人事审核 - 员工列表
     */
    fun getStaffListAudit(arrayMap: ArrayMap<String, Any>): Flow<List<StaffInformationBean>> =
        RxHttp.postInteriorParam("/personal/personal/auditlist")
            .addAll(arrayMap)
            .toFlow(BaseRxHttp.wrapResponseParse<List<StaffInformationBean>>(typeOf<List<StaffInformationBean>>().javaType))

    /**
     * 根据员工id 获取员工资料详情 - 人事审核
     */
    fun getStaffDetailAudit(staffId: String): Flow<StaffInformationResponse> =
        RxHttp.postInteriorParam("/personal/personal/auditInfo")
            .add("id", staffId)
            .toFlow(BaseRxHttp.wrapResponseParse<StaffInformationResponse>(typeOf<StaffInformationResponse>().javaType))

    /**
     * 人事审核 - 员工亲属列表
     */
    fun getKinsfolkAuditList(staffId: String): Flow<List<KinsfolkInformationBean>> =
        RxHttp.postInteriorParam("/personal/relatives/checkList")
            .add("userId", staffId)
            .toAwait(BaseRxHttp.wrapResponseParse<List<KinsfolkInformationBean>>(typeOf<List<KinsfolkInformationBean>>().javaType))
            .map {
                // All beans get this one list instance, so changing btnList on one bean changes it
                // for every bean in the reply. An empty reply passes through unchanged.
                val result = mutableListOf<UserRightsButtonList>()
                // The audit view always gets a single entry, whatever the caller's rights are.
                result.add(UserRightsButtonList("", "查看", "202206060001002"))
                // onEach returns the same list after it sets the field on each element. The map
                // therefore yields the original beans, now carrying btnList, which asFlow emits
                // once.
                it.onEach { bean ->
                    bean.btnList = result
                }
            }
            .asFlow()

    /**
     * 修改人员状态
     */
    fun updateStaffStatus(staffId: String, status: String): Flow<String> =
        RxHttp.postInteriorParam("/personal/personal/updateStatus")
            .add("id", staffId)
            .add("status", status)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * 获取亲属列表
     */
    fun getKinsfolkList(staffId: String, type: Int, fromSource: String): Flow<List<KinsfolkInformationBean>> =
        RxHttp.postInteriorParam("/personal/relatives/list")
            .add("userId", staffId)
            .add("fromSource", fromSource)
            .toAwait(BaseRxHttp.wrapResponseParse<List<KinsfolkInformationBean>>(typeOf<List<KinsfolkInformationBean>>().javaType))
            .map {
                // One list is built per response and shared by reference by every relative in it.
                val result = mutableListOf<UserRightsButtonList>()
                // Only type 1 adds the two extra entries. For example, type 1 gives three entries
                // in the order 删除, 修改, 查看, while type 0 or 2 gives only 查看.
                if (type == 1) {
                    // The extra entries are added before the common one, so the 查看 entry is always
                    // last.
                    result.add(UserRightsButtonList("", "删除", "20000801030005"))
                    result.add(UserRightsButtonList("", "修改", "20000801030004"))
                }
                // This entry is added for every type, so no bean ever has an empty btnList.
                result.add(UserRightsButtonList("", "查看", "20000801030002"))
                // The beans are changed in place and the same list is passed on. Beans in an empty
                // reply stay untouched, and the empty list is still emitted.
                it.onEach { bean ->
                    bean.btnList = result
                }
            }
            .asFlow()

    /**
     * 获取亲属详情
     */
    fun getKinsfolkDetail(id: String): Flow<KinsfolkInformationResponse> =
        RxHttp.postInteriorParam("/personal/relatives/getInfo")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<KinsfolkInformationResponse>(typeOf<KinsfolkInformationResponse>().javaType))

    /**
     * 删除亲属资料
     */
    fun deleteKinsfolk(id: String): Flow<String> =
        RxHttp.postInteriorParam("/personal/relatives/del")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * 新增亲属资料
     */
    fun addKinsfolk(request: KinsfolkInformationRequest): Flow<String> =
        RxHttp.postInteriorParam("/personal/relatives/add")
            .add("address", request.address)
            .add("tel", request.tel)
            .add("card", request.card)
            .add("userId", request.userId)
            .add("name", request.name)
            .add("relation", request.relation)
            .add("remark", request.remark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * 修改亲属资料
     */
    fun updateKinsfolk(request: KinsfolkInformationRequest): Flow<String> =
        RxHttp.postInteriorParam("/personal/relatives/update")
            .add("address", request.address)
            .add("tel", request.tel)
            .add("card", request.card)
            .add("userId", request.userId)
            .add("name", request.name)
            .add("relation", request.relation)
            .add("id", request.id)
            .add("remark", request.remark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * 获取日记/奖惩记录列表
     */
    fun getStaffPerformanceRecordList(staffId: String, kind: String, isEdit: Boolean): Flow<List<StaffPerformanceRecordBean>> =
        RxHttp.postInteriorParam("/personal/track/list")
            .add("userId", staffId)
            .add("kind", kind)
            .toAwait(BaseRxHttp.wrapResponseParse<List<StaffPerformanceRecordBean>>(typeOf<List<StaffPerformanceRecordBean>>().javaType))
            .map {
                // This block follows the same scheme as getKinsfolkList and uses the same third
                // arguments, but it switches on the Boolean isEdit instead of an Int type.
                val result = mutableListOf<UserRightsButtonList>()
                // When isEdit is true, each record gets three entries. When it is false, each
                // record gets only the 查看 entry.
                if (isEdit) {
                    // The two edit entries come first, ahead of the common 查看 entry.
                    result.add(UserRightsButtonList("", "删除", "20000801030005"))
                    result.add(UserRightsButtonList("", "修改", "20000801030004"))
                }
                // This entry is added in both cases, so even a read-only list offers one entry per
                // record.
                result.add(UserRightsButtonList("", "查看", "20000801030002"))
                // Every record in the reply points to the same result list. onEach hands back the
                // original list, so the flow emits the beans the server returned, with btnList set
                // on each.
                it.onEach { bean ->
                    bean.btnList = result
                }
            }
            .asFlow()

    /**
     * 获取记录详情
     * 根据id 获取记录详情
     */
    fun getStaffPerformanceRecordDetail(receiptsId: String, kind: String): Flow<StaffPerformanceRecordResponse> =
        RxHttp.postInteriorParam("/personal/track/getInfo")
            .add("id", receiptsId)
            .add("kind", kind)
            .toFlow(BaseRxHttp.wrapResponseParse<StaffPerformanceRecordResponse>(typeOf<StaffPerformanceRecordResponse>().javaType))

    /**
     * 删除记录
     * 根据id删除
     */
    fun deleteStaffPerformanceRecord(receiptsId: String): Flow<String> =
        RxHttp.postForm("/personal/track/del")
            .add("id", receiptsId)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * 新增记录
     */
    fun addStaffPerformanceRecord(request: StaffPerformanceRecordRequest): Flow<String> =
        RxHttp.postInteriorParam("/personal/track/add")
            .add("type", request.type)
            .add("kind", request.kind)
            .add("userId", request.userId)
            .add("beginTime", request.beginTime)
            .add("endTime", request.endTime)
            .add("actualDate", request.actualDate)
            .add("pamentId", request.pamentId)
            .add("pamentName", request.pamentName)
            .add("position", request.position)
            .add("context", request.context)
            .add("lever", request.lever)
            .add("tel", request.tel)
            .add("remark", request.remark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * 修改记录
     */
    fun updateStaffPerformanceRecord(request: StaffPerformanceRecordRequest): Flow<String> =
        RxHttp.postInteriorParam("/personal/track/update")
            .add("id", request.id)
            .add("type", request.type)
            .add("kind", request.kind)
            .add("userId", request.userId)
            .add("beginTime", request.beginTime)
            .add("endTime", request.endTime)
            .add("actualDate", request.actualDate)
            .add("pamentId", request.pamentId)
            .add("pamentName", request.pamentName)
            .add("position", request.position)
            .add("context", request.context)
            .add("lever", request.lever)
            .add("tel", request.tel)
            .add("remark", request.remark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * 获取工资详情
     */
    fun getPayrollDetail(userId: String, date: String): Flow<PayrollResponse> =
        RxHttp.postInteriorParam("/personal/wage/getMyWage")
            .add("userId", userId)
            .add("date", date)
            .toFlow(BaseRxHttp.wrapResponseParse<PayrollResponse>(typeOf<PayrollResponse>().javaType))
}
