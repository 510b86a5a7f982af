/*
 * Gathers relative paths for member management: client lists, certification, member records,
 * marketer assignment, passwords, activation, bidding, freezing and credit limits. Most sit under
 * the member segment of yzManageApp, and the exceptions are noted where they appear.
 */
package com.melleria.interior.mode.api

object MemberApi {

    const val GET_CLIENT_LIST = "/yzManageApp/member/getYxUser"

    // 认证列表
    const val AUDIT_CERTIFICATION_LIST = "/yzManageApp/member/getAptitudeList"

    // 初始化会员认证
    const val INIT_CERTIFICATION = "/yzManageApp/member/addAptitude"

    // 保存会员认证
    const val SAVE_CERTIFICATION = "/yzManageApp/member/saveAptitude"

    // 作废认证
    const val CERTIFICATION_CANCEL = "/yzManageApp/member/toVoid"

    // 删除会员认证图片
    const val DELETE_IMAGE = "/yzManageApp/picture/delPicture"

    // 会员列表
    const val GET_MEMBER_LIST = "/yzManageApp/member/getList"

    // 初始化新增会员
    const val ADD_MEMBER = "/yzManageApp/member/add"

    // 验证会员名
    const val CHECK_MEMBER_ID = "/yzManageApp/member/checkMemberId"

    // 修改会员信息
    const val UPDATE_MEMBER_INFO = "/yzManageApp/member/update"

    // 会员详情
    const val GET_MEMBER_INFO = "/yzManageApp/member/getMember"

    // 获取可分配的营销员列表
    const val GET_MARKETING_LIST = "/yzManageApp/assignment/getClientList"

    // 分配营销员
    const val SET_MARKETING = "/yzManageApp/assignment/setClient"

    // 设置单个会员的营销员
    const val SET_ONE_MARKETING = "/yzManageApp/member/setClient"

    // 重置密码
    const val RESET_PASSWORD = "/yzManageApp/member/resetPassword"

    // 会员激活操作
    const val MEMBER_ACTIVATE_OPERATION = "/yzManageApp/activatePermissions/operation"

    // 根据会员查询竞标车辆列表
    const val GET_MEMBER_AUCTION_CAR_LSIT = "/yzManageApp/participation/getByMemberId"

    // 根据车号查询手续图片
    const val GET_PROCEDURE_IMAGE_CAR_LIST = "/yzManageApp/carImage/getByCarNo"

    // 查询竞标状态列表
    const val BID_CAR_LIST = "/yzManageApp/bidCar/getList"

    // 查询会员竞标信息
    const val MEMBER_BID_DETAIL = "/yzManageApp/member/getCarMsg"

    // 会员冻结解除冻结
    const val MEMBER_FREEZE_RECOVER = "/yzManageApp/member/frozen"

    // 授信额度重新测算
    const val CREDIT_LIMIT_RESHIPMENT = "/yzManageApp/member/quota/setQuota"

}
