package com.melleria.interior.mode.api

/**
 * @Description: 登录 my
 */
object LoginAccountApi {

    /**
     * 用户登录
     */
    const val LOGIN = "/auth/login"

    /**
     * 获取用户信息
     */
    const val USER_INFO = "/yzManageApp/getUserInfo"

    /**
     * 修改密码
     */
    const val CHANGE_PWD = "/yzManageApp/updatePassword"

    /**
     * 获取首页tab
     */
    const val GET_MAIN_TABS = "/yzManageApp/userMenus/getTabs"

    /**
     * 获取首页未通过统计
     */
    const val HOME_STATISTICS_REJECT = "/yzManageApp/indexCount/getList"

    /**
     * 我的发布器数据
     */
    const val MY_PRESERVE_DATA = "/yzManageApp/carCount/get"

    /**
     * 我的竞拍bid 统计的数据
     */
    const val BIDDING_CAR_DATA = "/yzManageApp/bidCarCount/getList"

    /**
     * 委托平安委托统计数量
     */
    const val ENTRUST_PING_AN = "/yzManageApp/entrustCount/getByPingAn"

    /**
     * 获取专属二维码
     */
    const val EXCLUSIVE_QR_CODE = "/yzManageApp/getQRCode"

    /**
     * 车辆交接
     */
    const val CAR_HANDOVER = "/yzManageApp/handover/carHandover"

    /**
     * 工作交接
     */
    const val WORK_HANDOVER = "/yzManageApp/handover/carContract"

}
