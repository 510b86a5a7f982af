// Stand-in for ZXUtils' ZXApp (com.zx.zxutils, not served by the registry): the application base
// class that keeps the application context for the static utilities. Written from the app's calls.
package com.zx.zxutils;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

public class ZXApp extends Application {

    /** Read by Kotlin callers as {@code ZXApp.context}; set when the application is attached. */
    public static Context context;

    private static boolean debug;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
        debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static Context getContext() {
        return context;
    }

    public static boolean isDebug() {
        return debug;
    }
}
