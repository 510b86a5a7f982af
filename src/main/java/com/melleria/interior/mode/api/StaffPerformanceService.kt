/*
 * Builds the HTTP requests for staff performance records and returns each server reply as a Flow.
 * Every call starts from an RxHttp POST builder and adds form parameters from its arguments. It
 * then unwraps the common response envelope into the target type through the two private helpers.
 * The result list and the examiner-person list are first read as an Await, so that a client-side
 * button list can be attached to each row in map, and only then turned into a Flow. The object
 * keeps no state of its own.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.userrights.UserRightsButtonList
import com.melleria.interior.mvvm.common.bean.CommonPerformanceDialogBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceExaminersBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceExaminersPersonalBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceResultBean
import com.melleria.interior.mvvm.oracleHRMS.mode.recyle.StaffPerformanceStatisticsBean
import com.melleria.interior.mvvm.oracleHRMS.mode.request.StaffPerformanceRequest
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceListResponse
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceResponse
import com.melleria.interior.mvvm.oracleHRMS.mode.response.StaffPerformanceResultListResponse
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * The private extensions pass the reified T through typeOf and javaType into
 * BaseRxHttp.wrapResponseParse, so generic targets such as List of a bean keep their element type
 * when parsed; the Flow form serves plain calls and the Await form serves calls whose result is
 * changed before emission.
 */
object StaffPerformanceService {

    /**
     * 以统一响应格式解析并转为 Flow
     */
    @OptIn(ExperimentalStdlibApi::class)
    private inline fun <reified T> CallFactory.toFlowResponse(): Flow<T> =
        toFlow(BaseRxHttp.wrapResponseParse<T>(typeOf<T>().javaType))

    /**
     * 以统一响应格式解析并转为 Await
     */
    @OptIn(ExperimentalStdlibApi::class)
    private inline fun <reified T> CallFactory.toAwaitResponse(): Await<T> =
        toAwait(BaseRxHttp.wrapResponseParse<T>(typeOf<T>().javaType))

    /**
     * 员工绩效 月度列表
     */
    fun getPerformanceList(arrayMap: ArrayMap<String, Any>): Flow<StaffPerformanceListResponse> {
        // Every entry of the map is sent as a parameter unchanged, so the caller decides which
        // filters and paging keys reach the server.
        val request =
            RxHttp.postInteriorParam("/personal/achievements/list").addAll(arrayMap)
        return request.toFlowResponse<StaffPerformanceListResponse>()
    }

    /**
     * 获取绩效主表信息
     */
    fun getPerformanceDetail(id: String): Flow<StaffPerformanceResponse> {
        // The record id is the only parameter sent.
        val request =
            RxHttp.postInteriorParam("/personal/achievements/get").add("id", id)
        return request.toFlowResponse<StaffPerformanceResponse>()
    }

    /**
     * 提交绩效
     */
    fun addPerformance(request: StaffPerformanceRequest): Flow<String> {
        // Only the title and the two times are sent on creation; all other fields of the request
        // object are ignored here.
        val param =
            RxHttp.postInteriorParam("/personal/achievements/add")
                .add("title", request.title) //年度标题
                .add("beginTime", request.beginTime) // 开始时间
                .add("endTime", request.endTime) // 结束时间
        return param.toFlowResponse<String>()
    }

    /**
     * 编辑绩效
     */
    fun updatePerformance(request: StaffPerformanceRequest): Flow<String> {
        // Unlike addPerformance, every field of the request is sent, including id, which picks the
        // record to overwrite.
        val param =
            RxHttp.postInteriorParam("/personal/achievements/update")
                .add("id", request.id)
                .add("title", request.title) //年度标题
                .add("beginTime", request.beginTime) // 开始时间
                .add("endTime", request.endTime) // 结束时间
                .add("myAppraise", request.myAppraise) // 个人评述
                .add("professionalAbility", request.professionalAbility) // 专业能力
                .add("resultOriented", request.resultOriented)// 结果导向
                .add("learningComprehension", request.learningComprehension) // 学习理解
                .add("communicationImpact", request.communicationImpact) // 沟通影响力
                .add("rigorousMeticulous", request.rigorousMeticulous) // 严谨细致
                .add("thinkThings", request.thinkThings) // 思考问题
                .add("work", request.work) // 工作完成量
                .add("leadTeam", request.leadTeam) // 领导班子
                .add("superiorAppraise", request.superiorAppraise) // 上级评述
                .add("assessmentResults", request.assessmentResults) // 评估结果
                .add("resultConfirmation", request.resultConfirmation) // 结果确认
                .add("isInterview", request.isInterview) // 沟通面谈
                .add("interviewContext", request.interviewContext) // 沟通内容
                .add("status", request.status) // 状态
                .add("remark", request.remark) // 评估备注
        return param.toFlowResponse<String>()
    }

    /**
     * 撤回绩效
     */
    fun rejectPerformance(receiptsId: String, status: String): Flow<String> {
        // This uses the same update endpoint as updatePerformance but sends only id and status, so
        // a withdrawal is a status-only update whose meaning rests on the status value passed in.
        val request =
            RxHttp.postInteriorParam("/personal/achievements/update")
                .add("id", receiptsId)
                .add("status", status)
        return request.toFlowResponse<String>()
    }

    /**
     * 绩效结果列表
     */
    fun getPerformanceResultList(arrayMap: ArrayMap<String, Any>): Flow<List<StaffPerformanceResultBean>> {
        // The call is read as an Await rather than a Flow so that map can edit the rows before
        // asFlow emits them.
        return RxHttp.postInteriorParam("/personal/achievements/subList").addAll(arrayMap)
            .toAwaitResponse<StaffPerformanceResultListResponse>().map { response ->
                response.rows?.forEach { result ->
                    val btnList: ArrayList<UserRightsButtonList> = ArrayList()
                    btnList.add(
                        UserRightsButtonList(
                            "",
                            buttonName = "查看",
                            //编码暂时返回查看的
                            "20000801030001001003"
                        )
                    )
                    // This replaces any btnList the row already had after parsing.
                    result.btnList = btnList
                }
                response.rows
            }.asFlow()
    }

    /**
     * 绩效结果 考核人姓名
     */
    fun getPerformanceAssessment(): Flow<List<StaffPerformanceExaminersBean>> {
        // Unlike most calls here, it uses postForm and sends no parameters.
        return RxHttp.postForm("/personal/achievements/assessment")
            .toFlowResponse<List<StaffPerformanceExaminersBean>>()
    }

    /**
     * 绩效结果 考核人姓名列表
     */
    fun getPerformanceAssessmentDetail(arrayMap: ArrayMap<String, Any>): Flow<List<StaffPerformanceExaminersPersonalBean>> {
        return RxHttp.postInteriorParam("/personal/achievements/assessmentDetail")
            .addAll(arrayMap)
            .toAwaitResponse<List<StaffPerformanceExaminersPersonalBean>>()
            .map {
                // One list is built per response and shared by every row, so all rows show the
                // same buttons.
                val btnList: ArrayList<UserRightsButtonList> = ArrayList()
                // A missing key gives "null" here, because toString on a null Any? returns that
                // text.
                val status = arrayMap["status"].toString()
                // 空状态按 "0" 处理，否则取其整数形式
                val state = if (status.isEmpty()) "0" else status.toIntOrNull()?.toString()
                // Only states 1, 2 and 3 get the details button. "0", a null state and any other
                // value leave every row with an empty button list.
                if (state == "1" || state == "3" || state == "2") {
                    btnList.add(
                        UserRightsButtonList(
                            "",
                            buttonName = "详情",
                            //编码暂时返回查看的
                            "20000801030001001003"
                        )
                    )
                }
                // onEach returns the same list, so map yields the parsed rows with btnList set.
                it.onEach {
                    it.btnList = btnList
                }
            }.asFlow()
    }

    /**
     * 绩效结果 绩效系数
     */
    fun getPerformancePackageList(): Flow<List<CommonPerformanceDialogBean>> {
        // It sends no parameters and parses the reply as a list of dialog beans.
        return RxHttp.postForm("/personal/achievements/packageList")
            .toFlowResponse<List<CommonPerformanceDialogBean>>()
    }


    /**
     * 绩效结果 结果统计
     */
    fun getPerformanceStatistics(
        id: String,
        deptId: String
    ): Flow<List<StaffPerformanceStatisticsBean>> {
        // Results are filtered by both the record id and the department id.
        return RxHttp.postForm("/personal/achievements/resultStatistics")
            .add("id", id)
            .add("deptId", deptId)
            .toFlowResponse<List<StaffPerformanceStatisticsBean>>()
    }

}
