/*
 * Wraps the member-management HTTP endpoints. Each function builds one RxHttp POST, as form fields
 * or as a JSON body, and returns a Flow that the caller collects to get the parsed response. A few
 * calls post-process the parsed response before emitting it, either preparing each row or keeping
 * only the row list. The three save-certification calls run in two stages: a flow builder
 * compresses the chosen images into upload parts, then a map stage sends one multipart form and
 * awaits its string reply. No state is kept between calls, so they can be made in any order.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.bean.recycle.AuditCertificationBean
import com.melleria.interior.mode.bean.recycle.ProcedureImageCarBean
import com.melleria.interior.mode.bean.response.AuditCertificationListResponse
import com.melleria.interior.mvvm.common.bean.CommonMarketingBean
import com.melleria.interior.mvvm.member.mode.recycle.AuctionQueryBean
import com.melleria.interior.mvvm.member.mode.recycle.MemberBiddingCarBean
import com.melleria.interior.mvvm.member.mode.request.CertificationCompanyRequest
import com.melleria.interior.mvvm.member.mode.request.CertificationPersonRequest
import com.melleria.interior.mvvm.member.mode.request.CertificationScrapRequest
import com.melleria.interior.mvvm.member.mode.request.MemberAddRequest
import com.melleria.interior.mvvm.member.mode.request.MemberChangeRequest
import com.melleria.interior.mvvm.member.mode.request.MemberDefaultAllotRequest
import com.melleria.interior.mvvm.member.mode.response.CertificationCompanyResponse
import com.melleria.interior.mvvm.member.mode.response.CertificationPersonResponse
import com.melleria.interior.mvvm.member.mode.response.CertificationScrapResponse
import com.melleria.interior.mvvm.member.mode.response.MemberBidCarListResponse
import com.melleria.interior.mvvm.member.mode.response.MemberBidDetailResponse
import com.melleria.interior.mvvm.member.mode.response.MemberDefaultAllotBean
import com.melleria.interior.mvvm.member.mode.response.MemberInfoResponse
import com.melleria.interior.mvvm.member.mode.response.MemberListResponse
import com.melleria.interior.util.DocumentUtil
import com.melleria.interior.util.GsonUtil
import com.melleria.interior.util.toJson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.RxHttp

/**
 * Stateless singleton, so every call builds a fresh request and none depends on an earlier one.
 */
object MemberService {

    /**
     * 会员查询
     */
    fun  checkMemberId(memberId:String?):Flow<MemberInfoResponse>{
        return RxHttp.postForm("/yzManageApp/member/checkMemberId")
            .add("memberId", memberId)
            .toFlow()
    }

    /**
     * 获取会员列表
     */
    fun getMemberList(arrayMap: ArrayMap<String,Any>): Flow<MemberListResponse>{
        // The caller's map keys are sent unchanged as form field names, so filters and paging must
        // already use the server's names.
        return RxHttp.postForm("/yzManageApp/member/getList")
            .addAll(arrayMap)
            .toAwait<MemberListResponse>()
            .map {
                // Each row is prepared with initData before the response reaches the collector; if
                // rows is null nothing is prepared and the response passes through as it is.
                it.rows?.forEach { itt ->
                    itt.initData()
                }
                // Unlike bidCarList, the whole response wrapper is emitted, so collectors still
                // see any fields besides rows.
                it
            }
            .asFlow()
    }

    /**
     * 重置密码
     */
    fun resetPassword(id:String): Flow<String>{
        // The reply body is parsed as a plain String rather than a bean.
        return RxHttp.postForm("/yzManageApp/member/resetPassword")
            .add("id",id)
            .toFlow()
    }

    /**
     * 获取客户经理列表
     */
    fun getClientList():Flow<List<CommonMarketingBean>>{
        return RxHttp.postForm("/yzManageApp/member/getYxUser")
            .toFlow()
    }

    /**
     * 会员添加
     */
    fun addMember(request :MemberAddRequest): Flow<String>{
        // The request object is serialized with GsonUtil and its fields become the JSON body, so a
        // renamed property changes the key the server receives.
        return RxHttp.postJson("/yzManageApp/member/add")
            .addAll(GsonUtil.toJson(request))
            .toFlow()
    }

    /**
     * 获取会员信息
     */
    fun getMemberInfo(id:String) : Flow<MemberInfoResponse>{
        // Same response type as checkMemberId, but looked up by the record id instead of memberId.
        return RxHttp.postForm("/yzManageApp/member/getMember")
            .add("id",id)
            .toFlow()
    }

    /**
     * 会员额度重新分配
     */
    fun creditLimitReshipment(id: String,fpxyMoney: String):Flow<String>{
        // The amount goes out as a string form field, so any formatting or validation must happen
        // before this call.
        return RxHttp.postForm("/yzManageApp/member/quota/setQuota")
            .add("memberId",id)
            .add("fpxyMoney",fpxyMoney)
            .toFlow()
    }

    /**
     * 会员信息修改
     */
    fun updateMemberInfo(request :MemberChangeRequest):Flow<String>{
        // Same JSON-body pattern as addMember, but serialized through the toJson extension.
        return RxHttp.postJson("/yzManageApp/member/update")
            .addAll(request.toJson())
            .toFlow()
    }

    /**
     * 获取公司信息
     */
    fun initCompanyCertification(isQY:String,memberId: String):Flow<CertificationCompanyResponse>{
        // All three init calls post identical fields to the same path; only the type the body is
        // parsed into differs, and that is chosen solely by which function is called, not by isQY.
        return RxHttp.postForm("/yzManageApp/member/addAptitude")
            .add("isQY", isQY)
            .add("memberId", memberId)
            .toFlow()
    }

    /**
     * 获取报废信息
     */
    fun initScrapCertification(isQY:String,memberId: String):Flow<CertificationScrapResponse>{
        return RxHttp.postForm("/yzManageApp/member/addAptitude")
            .add("isQY", isQY)
            .add("memberId", memberId)
            .toFlow()
    }

    /**
     * 获取个人信息
     */
    fun initPersonCertification(isQY:String,memberId: String) : Flow<CertificationPersonResponse>{
        return RxHttp.postForm("/yzManageApp/member/addAptitude")
            .add("isQY", isQY)
            .add("memberId", memberId)
            .toFlow()
    }

    /**
     * 个人信息保存
     */
    fun savePersonCertification(request: CertificationPersonRequest) : Flow<String>{
        // The flow builder does the image compression when the flow is collected, on the
        // collector's context, so nothing is compressed until then.
        return flow {
            val fileList: ArrayList<UpFile> = ArrayList()
            // Every compressed file becomes its own part under the same field name "IDfiles"; for
            // example, three paths give three parts that share that name.
            DocumentUtil.compressImages(request.paths).forEach {
                fileList.add(UpFile("IDfiles", it))
            }
            // The list is emitted exactly once, so the map stage below sends exactly one request.
            emit(fileList)
        }.map { item ->
            val rxHttp = RxHttp.postForm("/yzManageApp/member/saveAptitude")
                .add("memberId",request.memberId)
                .add("memberName",request.memberName)
                .add("card",request.card)
                .add("comAddress",request.comAddress)
                .add("emContTele",request.emContTele)
                .add("emcontperson",request.emcontperson)
                .add("id",request.id)
                .add("iddatetime",request.iddatetime)
                .add("isqy",request.isqy)
                .add("province",request.province)
                .add("versionCode",request.versionCode)
            // File parts are attached only when at least one image was produced; otherwise only
            // the text fields are sent.
            if(item.isNotEmpty()) rxHttp.addFiles(item)
            // await suspends inside map until the server answers; that string is what the returned
            // Flow emits, and a failed request surfaces as an exception to the collector.
            rxHttp.toAwait<String>().await()
        }
    }

    /**
     * 公司信息保存
     */
    fun saveCompanyCertification(request: CertificationCompanyRequest):Flow<String>{
        return flow {
            val fileList: ArrayList<UpFile> = ArrayList()
            // All four groups are compressed before any part is built, so a failure in any group
            // stops the whole save before a request is made.
            val officeAddressFiles = DocumentUtil.compressImages(request.officeAddress)
            val letterFiles = DocumentUtil.compressImages(request.letter)
            val idFiles = DocumentUtil.compressImages(request.IDfiles)
            val addressFiles = DocumentUtil.compressImages(request.address)
            // Parts are appended in a fixed order: officeAddress, letter, IDfiles, then address,
            // each under its own field name.
            officeAddressFiles.forEach {
                fileList.add(UpFile("officeAddress", it))
            }
            letterFiles.forEach {
                fileList.add(UpFile("letter", it))
            }
            idFiles.forEach {
                fileList.add(UpFile("IDfiles", it))
            }
            addressFiles.forEach {
                fileList.add(UpFile("address", it))
            }
            emit(fileList)
        }.map { item ->
            val rxHttp = RxHttp.postForm("/yzManageApp/member/saveAptitude")
                .add("memberId",request.memberId)
                .add("id",request.id)
                .add("isqy",request.isqy)
                .add("comname",request.comname)
                .add("societalCode",request.societalCode)
                .add("officeHours",request.officeHours)
                .add("comPerson",request.comPerson)
                .add("tele",request.tele)
                .add("isCorporation",request.isCorporation)
                .add("stperson",request.stperson)
                .add("sttele",request.sttele)
                .add("letterTime",request.letterTime)
                .add("versionCode",request.versionCode)
            // As with the personal save, an empty list means the form carries text fields only.
            if(item.isNotEmpty()) rxHttp.addFiles(item)
            rxHttp.toAwait<String>().await()
        }
    }

    /**
     * 报废信息保存
     */
    fun saveScrapCertification(request: CertificationScrapRequest):Flow<String>{
        return flow {
            val fileList: ArrayList<UpFile> = ArrayList()
            val officeAddressFiles = DocumentUtil.compressImages(request.officeAddress)
            val letterFiles = DocumentUtil.compressImages(request.letter)
            val idFiles = DocumentUtil.compressImages(request.IDfiles)
            val addressFiles = DocumentUtil.compressImages(request.address)
            // Adds two groups beyond the company save; the text fields sent below are the same as
            // those in saveCompanyCertification.
            val agreementFiles = DocumentUtil.compressImages(request.agreementFiles)
            val scrapProveFiles = DocumentUtil.compressImages(request.scrapProveFiles)
            officeAddressFiles.forEach {
                fileList.add(UpFile("officeAddress", it))
            }
            letterFiles.forEach {
                fileList.add(UpFile("letter", it))
            }
            idFiles.forEach {
                fileList.add(UpFile("IDfiles", it))
            }
            addressFiles.forEach {
                fileList.add(UpFile("address", it))
            }
            // The agreementFiles and scrapProveFiles parts follow the four shared groups, so six
            // groups in all are uploaded in this order.
            agreementFiles.forEach {
                fileList.add(UpFile("agreementFiles", it))
            }
            scrapProveFiles.forEach {
                fileList.add(UpFile("scrapProveFiles", it))
            }
            emit(fileList)
        }.map { item ->
            val rxHttp = RxHttp.postForm("/yzManageApp/member/saveAptitude")
                .add("memberId",request.memberId)
                .add("id",request.id)
                .add("isqy",request.isqy)
                .add("comname",request.comname)
                .add("societalCode",request.societalCode)
                .add("officeHours",request.officeHours)
                .add("comPerson",request.comPerson)
                .add("tele",request.tele)
                .add("isCorporation",request.isCorporation)
                .add("stperson",request.stperson)
                .add("sttele",request.sttele)
                .add("letterTime",request.letterTime)
                .add("versionCode",request.versionCode)
            // Skips file parts when none of the six groups produced an image.
            if(item.isNotEmpty()) rxHttp.addFiles(item)
            rxHttp.toAwait<String>().await()
        }
    }

    /**
     * 认证列表查询
     */
    fun auditCertificationList(
        isQY:String,
        member:String,
        status:String,
        offset:Int,
        limit:Int): Flow<List<AuditCertificationBean>>{
        return RxHttp.postForm("/yzManageApp/member/getAptitudeList")
            .add("status",if(status == "-100") "" else status)
            .add("member",member)
            .add("isQY",if(isQY == "-100") "" else isQY)
            .add("offset",offset)
            .add("limit",limit)
            .toAwait<AuditCertificationListResponse>()
            .map {
                // The inner it is each row, which gets initButton called before the list is
                // emitted.
                it.rows?.forEach {
                    it.initButton()
                }
                // Only the row list is emitted, not the response wrapper.
                it.rows
            }
            .asFlow()
    }

    /**
     * 作废认证
     */
    fun cancelCertification(id:String?):Flow<String>{
        // The id is nullable and is passed to the form unchanged.
        return RxHttp.postForm("/yzManageApp/member/toVoid")
            .add("id",id)
            .toFlow()
    }

    /**
     * 查询竞价车辆
     */
    fun bidCarList(arrayMap: ArrayMap<String,Any>):Flow<List<MemberBiddingCarBean>>{
        // The caller's map supplies every filter field as it is, the same as in getMemberList.
        return RxHttp.postForm("/yzManageApp/bidCar/getList")
            .addAll(arrayMap)
            .toAwait<MemberBidCarListResponse>()
            .map {
                // Rows are emitted as parsed, with no per-row preparation, unlike the member and
                // certification lists.
                it.rows
            }
            .asFlow()
    }

    /**
     * 获取营销人员列表
     */
    fun getMarketingList():Flow<List<MemberDefaultAllotBean>>{
        return RxHttp.postForm("/yzManageApp/assignment/getClientList")
            .toFlow()
    }

    /**
     * 默认分配
     */
    fun setMarketing(request: MemberDefaultAllotRequest):Flow<String>{
        // Default assignment sends the whole request as JSON, while setOneMarketing sends a single
        // member id and clientId as form fields.
        return RxHttp.postJson("/yzManageApp/assignment/setClient")
            .addAll(request.toJson())
            .toFlow()
    }

    /**
     * 单独分配
     */
    fun setOneMarketing(id: String,clientId: String):Flow<String>{
        return RxHttp.postForm("/yzManageApp/member/setClient")
            .add("id",id)
            .add("clientId",clientId)
            .toFlow()
    }

    /**
     * 查询竞价查询图片
     */
    fun getProcedureImageCarList(carNo: String):Flow<List<ProcedureImageCarBean>>{
        // Looks up images by car number and parses the reply straight into a list of beans.
        return RxHttp.postForm("/yzManageApp/carImage/getByCarNo")
            .add("carNo",carNo)
            .toFlow()
    }

    /**
     * 查询正在竞价车辆
     */
    fun getAuctionCar(id:String):Flow<List<AuctionQueryBean>>{
        // The id parameter is sent under the field name memberId.
        return RxHttp.postForm("/yzManageApp/participation/getByMemberId")
            .add("memberId",id)
            .toFlow()
    }

    /**
     * 会员冻结恢复
     */
    fun memberFreezeRecover(id:String,status:Int):Flow<String>{
        // One endpoint handles both freezing and restoring; the status integer passed in decides
        // which is requested.
        return RxHttp.postForm("/yzManageApp/member/frozen")
            .add("status",status)
            .add("id",id)
            .toFlow()
    }

    /**
     * 零部件出售或拆解
     */
    fun openPhaseSaleOrScrapPermission(memberId: String?, type: Int, kind: Int):Flow<String>{
        // type and kind are sent as they are passed in, and memberId may be null.
        return RxHttp.postForm("/yzManageApp/activatePermissions/operation")
            .add("type",type)
            .add("kind",kind)
            .add("memberId",memberId)
            .toFlow()
    }

    /**
     * 获取会员竞买详情
     */
    fun getMemberBidDetail(memberId: String):Flow<MemberBidDetailResponse>{
        // Returns the parsed detail bean directly, with no post-processing.
        return  RxHttp.postForm("/yzManageApp/member/getCarMsg")
            .add("memberId",memberId)
            .toFlow()
    }
}
