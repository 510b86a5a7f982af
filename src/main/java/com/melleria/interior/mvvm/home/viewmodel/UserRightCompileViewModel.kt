package com.melleria.interior.mvvm.home.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CockpitService
import com.melleria.interior.mode.api.CommonService
import com.melleria.interior.mode.userrights.UserRightBean

/**
 * Loads two UserRightBean lists, the full right menu under parent "0" and the common functions,
 * each tagged with a flag the caller passes. It also saves a custom menu from one id string,
 * collected as a String.
 */
class UserRightCompileViewModel : BaseFlowViewModel() {

    // 查询权限菜单
    fun getUserRightMenu(flag: Int) {
        // Both list calls use the same item class and differ here only in the flag the caller
        // passes.
        setFlowCollectList(
            flowObject = CommonService.getUserRightMenu("0"),
            dataType = UserRightBean::class.java,
            flag = flag
        )
    }

    // 查询常用功能
    fun getFunctions(flag: Int) {
        setFlowCollectList(
            flowObject = CockpitService.getCommonFunctions(),
            dataType = UserRightBean::class.java,
            flag = flag
        )
    }

    // 保存数据
    fun saveCustomUserRightMenu(userRightIds: String) {
        // The ids arrive already joined into one string, so the caller sets their format.
        setFlowCollect(
            CommonService.saveCustomUserRightMenu(userRightIds),
            dataType = String::class.java
        )
    }
}
