/*
 * Static logging helpers that forward messages to the Logger library, each guarded by
 * ZXApp.isDebug() so nothing is printed outside debug mode. Exception logging is the one exception
 * to that guard: the throwable reaches the crash reporter in every build.
 */
package com.zx.zxutils.util;

import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.zx.zxutils.ZXApp;

public class ZXLogUtil {

    public static void loge(String msg){
        if (ZXApp.isDebug()) {
            Logger.e(msg);
        }
    }

    public static void logw(String msg){
        if (ZXApp.isDebug()) {
            Logger.w(msg);
        }
    }

    public static void logi(String msg){
        if (ZXApp.isDebug()) {
            Logger.i(msg);
        }

    }

    public static void logd(String msg){
        if (ZXApp.isDebug()) {
            Logger.d(msg);
        }

    }

    public static void logJson(String json){
        if (ZXApp.isDebug()) {
            Logger.json(json);
        }
    }

    public static void logXml(String xml  ){
        if (ZXApp.isDebug()) {
            Logger.xml(xml);
        }
    }

    /**
     * Always reports the exception to Bugly; prints it to the log only in debug mode.
     */
    public static void logException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
        if (ZXApp.isDebug()) {
            // A null or blank throwable message is replaced by an empty string, so Logger.e always
            // gets a non-null message.
            Logger.e(throwable, ZXStringUtil.isBlank(throwable.getMessage()) ? "" : throwable.getMessage());
        }

    }
}
