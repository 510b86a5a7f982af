/*
 * Sends two parameterless form POST requests through RxHttp and returns each call as a Flow whose
 * response is parsed by wrapResponseParse into a typed list.
 */
package com.melleria.interior.mode.api

import com.melleria.interior.mode.bean.recycle.CockpitIndicatorStatisticsBean
import com.melleria.interior.mode.userrights.UserRightBean
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.flow.Flow
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 * The opt-in is required for javaType, which keeps the List element type when it is passed to the
 * parser.
 */
@OptIn(ExperimentalStdlibApi::class)
object CockpitService {
    fun getCommonFunctions(): Flow<List<UserRightBean>> = RxHttp.postForm("/yzManageApp/userMenus/getList")
        .toFlow(BaseRxHttp.wrapResponseParse<List<UserRightBean>>(typeOf<List<UserRightBean>>().javaType))
    fun getIndicatorStatistics(): Flow<List<CockpitIndicatorStatisticsBean>> = RxHttp.postForm("/yzManageApp/cockpit/homePage")
        .toFlow(BaseRxHttp.wrapResponseParse<List<CockpitIndicatorStatisticsBean>>(typeOf<List<CockpitIndicatorStatisticsBean>>().javaType))
}
