/*
 * Queries CockpitService for the common functions as UserRightBean items and for indicator
 * statistics as CockpitIndicatorStatisticsBean items. Each result goes to
 * setFlowCollectCancelWhenRunList under its own fixed key string.
 */
package com.melleria.interior.mvvm.home.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.CockpitService
import com.melleria.interior.mode.bean.recycle.CockpitIndicatorStatisticsBean
import com.melleria.interior.mode.userrights.UserRightBean

class CockpitPageViewModel : BaseFlowViewModel() {

    // 查询驾驶舱功能项
    fun getFunctions() {
        setFlowCollectCancelWhenRunList(
            flowObject = CockpitService.getCommonFunctions(),
            dataType = UserRightBean::class.java,
            key = "cockpit-functionList"
        )
    }

    // 业务指标统计
    fun getStatistics() {
        setFlowCollectCancelWhenRunList(
            flowObject = CockpitService.getIndicatorStatistics(),
            dataType = CockpitIndicatorStatisticsBean::class.java,
            key = "cockpit-indicator-statistics"
        )
    }
}
