/*
 * Holds the complaint module's endpoint paths as compile-time string constants, laid out under 2.0
 * and 3.0 section markers. Use the v1 or v3 segment inside each path, not the marker above it, to
 * tell which generation an endpoint belongs to. The first block already mixes unversioned paths
 * with v1 ones. Several generations reuse the same final segment, so the constant a caller picks
 * decides which endpoint it reaches.
 */
package com.melleria.interior.mode.api

object ComplaintApi {
    const val GET_COMPLAINT_LIST = "/yzManageApp/complaint/getList"
    const val GET_COMPLAINT_PERSON_LIST = "/yzManageApp/complaint/v1/searchPersonnel"
    const val GET_COMPLAINT_CAR_LIST = "/yzManageApp/complaint/v1/searchCar"
    const val GET_COMPLAINT_TYPE = "/yzManageApp/complaint/getComplaintType"
    const val GET_COMPLAINT_REASON_LIST = "/yzManageApp/complaint/v1/getReasons"
    const val GET_AUDIT_COMPLAINT_LIST = "/yzManageApp/complaint/checkList"
    const val GET_DETAIL = "/yzManageApp/complaint/get"
    const val GET_AUDIT_RECORD = "/yzManageApp/complaint/getCheckMsg"
    const val AUDIT_COMPLAIN = "/yzManageApp/complaint/check"
    const val GET_CAR_DETAIL_BY_CAR_NO = "/yzManageApp/complaint/getByCarNoAndMemberId" //根据车牌号获取投诉详情
    const val INIT_CAR_DETAIL = "/yzManageApp/complaint/addCarComplaint" //根据预约车辆ID获取车辆信息
    const val SAVE_COMPLAINT = "/yzManageApp/complaint/save" //发起投诉
    //2.0
    const val COMPLAINT_V2_SAVE = "/yzManageApp/complaint/v1/save" //发起投诉 2.0
    const val GET_COMPLAINT_V2_DETAIL = "/yzManageApp/complaint/v1/get" //投诉详情 2.0
    /**
     * Although it sits in the 2.0 block, this path has no v1 segment.
     */
    const val CANCEL_COMPLAINT = "/yzManageApp/complaint/toVoid" //撤销投诉
    const val GET_FOLLOW_UP_RECORD_LIST = "/yzManageApp/complaint/v1/getTrackList" //跟进记录列表 2.0
    const val SAVE_FOLLOW_UP_RECORD = "/yzManageApp/complaint/v1/addTrackRecord" //保存跟进记录 2.0
    const val SAVE_PROCESSING_RESULT = "/yzManageApp/complaint/v1/addHandleRecord" //保存处理结果 2.0
    /**
     * This path has the same addCarComplaint segment as INIT_CAR_DETAIL but sits under v1, so the
     * two are distinct endpoints.
     */
    const val GET_COMPLAINT_CAR_BY_PRE_ID_MEMBER_ID = "/yzManageApp/complaint/v1/addCarComplaint" //根据预约ID和会员ID获取投诉车辆
    const val EVALUATE_COMPLAINT_V2 = "/yzManageApp/complaint/v1/getEvaluateByRellId" //根据投诉ID获取评价任务
    const val AUDIT_COMPLAINT_V2 = "/yzManageApp/complaint/v1/check" //投诉审核
    const val COMPLAINT_V2_AUDIT_LIST = "/yzManageApp/complaint/v1/getCheckList" //获取待审核的投诉列表
    const val GET_AUDIT_CHECK_RECORD = "/yzManageApp/complaint/v1/checkRecode" //审核记录
    // 3.0
    const val GET_COMPLAINT_V3_DETAIL = "/yzManageApp/complaint/v3/get"
    /**
     * This is one of three check paths, alongside AUDIT_COMPLAIN (unversioned) and
     * AUDIT_COMPLAINT_V2 (v1).
     */
    const val AUDIT_COMPLAINT_V3 = "/yzManageApp/complaint/v3/check"
    const val COMPLAINT_V3_FIX_DUTY_CHECK = "/yzManageApp/complaint/v3/getAppeal"  // ("责任认定单")
    const val COMPLAINT_V3_FIX_DUTY_INIT = "/yzManageApp/complaint/v3/addDuty"  // ("责任认定单初始化")
    const val COMPLAINT_V3_FIX_DUTY_SAVE = "/yzManageApp/complaint/v3/saveDuty" // ("责任认定单保存")
    const val COMPLAINT_V3_FIX_DUTY_LIST = "/yzManageApp/complaint/v3/getAppealList"   // ("责任认定单列表")
    const val COMPLAINT_V3_FIX_DUTY_CANCEL = "/yzManageApp/complaint/v3/toVoidDuty"  // ("责任认定单撤销")

}
