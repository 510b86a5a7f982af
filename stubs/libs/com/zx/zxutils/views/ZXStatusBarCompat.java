// Stand-in for ZXUtils' ZXStatusBarCompat (com.zx.zxutils.views, not served by the registry): the
// status bar's height, read from the framework's dimension. Written from the app's calls.
package com.zx.zxutils.views;

import android.content.res.Resources;

import com.zx.zxutils.ZXApp;

public class ZXStatusBarCompat {

    public static int getStatusbarHeight() {
        Resources resources = ZXApp.getContext().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
