/*
 * Application setup: after the base initialize, it starts TooLargeTool logging, records map
 * privacy consent, and then sets up RxHttp, the crash handler and Realm in that order.
 */
package com.melleria.interior.base

import com.gu.toolargetool.TooLargeTool
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer
import com.melleria.basics.base.BaseApplication
import com.melleria.basics.utils.ExceptionHandler
import com.melleria.interior.config.RxHttpConfig
import com.melleria.interior.realm.RealmUtil

class InteriorApplication : BaseApplication() {
    override fun initialize() {
        // The base setup runs first, so the module initializers below run after it.
        super.initialize()
        TooLargeTool.startLogging(this);
        TencentMapInitializer.setAgreePrivacy(true);
        //rxHttp初始化
        RxHttpConfig.initRxHttp(this)
        //获取到捕获崩溃日志
        ExceptionHandler.getInstance().init(this)
        //realm初始化
        RealmUtil.initRealm()
    }
}
