// Stand-in for ZXUtils' ZXScreenUtil (com.zx.zxutils, not served by the registry): the screen's
// size in pixels. Written from the app's calls.
package com.zx.zxutils.util;

import com.zx.zxutils.ZXApp;

public class ZXScreenUtil {

    public static int getScreenWidth() {
        return ZXApp.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return ZXApp.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
