/*
 * Holds the endpoint paths for shared lookup requests as compile-time string constants in one
 * object, so callers can refer to them instead of repeating literals. Each value is a path that
 * begins with a slash and carries no host. Most of the paths sit under the /yzManageApp prefix.
 * Because const val values are inlined at every use site, changing a path means recompiling the
 * code that reads it.
 */
package com.melleria.interior.mode.api

object CommonApi {
    const val ADDRESS_LIST = "/yzManageApp/getAddress"
    const val GET_TOWING_COMPANY = "/yzManageApp/getSendCarOrg"
    /**
     * This path ends in the same getComadress segment as COM_ADDRESS_LIST but has no feedback
     * segment, so the two are separate endpoints.
     */
    const val LATTICE_POINT_LIST = "/yzManageApp/getComadress"
    const val COM_ADDRESS_LIST = "/yzManageApp/feedback/getComadress"
    const val CAR_TYPE_LIST = "/yzManageApp/getCarType"
    const val INSURANCE_LIST = "/yzManageApp/insurance/getInsuranceDTO"
    const val GET_DATA_BY_MENU_NO = "/yzManageApp/toPage/getData"
    const val GET_WX_TIMES = "/yzManageApp/bidDoc/getWxList"
    const val GET_DISCOUNT_COUPON = "/yzManageApp/receipts/getPoints"
    const val PRESERVE_PERSONALS = "/yzManageApp/handover/getBQUser"
    const val PRESERVE_PERSONAL_ORG = "/yzManageApp/handover/getOrgListByUserId"
    const val PRESERVE_PERSONAL_ORG_PER = "/yzManageApp/handover/getUserListByOrgId"
    const val RECEIPTS_PRESERVE_USER_LIST = "/yzManageApp/userBank/getBQList"
    const val RECEIPTS_PRESERVE_TYPE = "/yzManageApp/code/getBQPType"
    const val GET_SECOND_POINT_LIST = "/yzManageApp/getUserAddress"
    const val GET_WT_LIST = "/yzManageApp/getWtList"
    const val BRANCH_OFFICE_LIST = "/yzManageApp/org/getOrgByMap"
    const val REASON_DEPARTMENT_GET_USER = "/yzManageApp/org/getUserByDeptId"
    const val WORK_HANDOVER_PERSONAL_LIST = "/yzManageApp/handover/getOrgUser"
    /**
     * Unlike its neighbours, this path sits under /api/common rather than /yzManageApp.
     */
    const val GET_PROVINCE_CITY_AREA = "/api/common/area/getTree"
    const val BANK_LIST = "/yzManageApp/bank/getBankList"
    const val BANK_SUB_BRANCH_LIST = "/yzManageApp/bank/getList"
    const val GET_ALL_PRESERVE_PERSONALS = "/yzManageApp/getAllOrgUser"
    const val GET_OA_RECEIPTS_STATUS = "/yzManageApp/oa/getCheckStatus"
    const val GET_USER_DEPT_LIST = "/yzManageApp/getUserDeptList"
    const val GET_USER_RIGHTS_MENU = "/yzManageApp/getMenus"
    const val SAVE_CUSTOM_USER_RIGHT_MENU = "/yzManageApp/userMenus/addCustomMenu"
    const val GET_WAREHOUSE_BY_USER = "/yzManageApp/carStorage/getUserStorage"
    /**
     * This path shares the memberActive resource with the two activity-list paths further down.
     */
    const val GET_MEMBER_BID_CAR_LIST = "/yzManageApp/memberActive/getCarList"
    const val GET_WAREHOUSE_BY_ORG_ID = "/yzManageApp/carStorage/getListByOrgId"
    const val QRCODE_CHECK = "/yzManageApp/qrCode/check" //通过二维码获取业务信息
    const val GET_SECTION_INSTITUTION_STAFF = "/yzManageApp/baseOrg/getBaseList" //获取部室机构人员
    const val GET_USER_BASE_INFO = "/yzManageApp/baseOrg/getUserBaseMsg" //获取用户基本信息
    /**
     * This path also sits outside /yzManageApp, under /system.
     */
    const val GET_DEPT_LIST = "/system/dept/list" //获取部门列表
    const val GET_ACTIVITY_LIST = "/yzManageApp/memberActive/getActiveList" //获取活动列表
    const val GET_ACTIVITY_LIST_BY_MEMBER_ID = "/yzManageApp/memberActive/getMemberActives" //获取活动列表（用户相关）
    const val GET_DESTINATION_ADDRESS = "/yzManageApp/getCarAddress"
}
