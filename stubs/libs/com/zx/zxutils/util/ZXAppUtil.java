// Stand-in for ZXUtils' ZXAppUtil (com.zx.zxutils, not served by the registry): the app's label.
// Written from the app's calls.
package com.zx.zxutils.util;

import android.content.Context;

import com.zx.zxutils.ZXApp;

public class ZXAppUtil {

    public static String getAppName() {
        Context context = ZXApp.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
