/*
 * Holds the carTransferMon init and save endpoint paths as constants.
 */
package com.melleria.interior.mode.api

object ChangeCarOwnerDepositApi {

    const val INIT_DATA = "/yzManageApp/carTransferMon/init"   // 初始化接口
    const val SAVE_DATA="/yzManageApp/carTransferMon/save"   //保存接口


}
