// Stand-in for ZXUtils' ZXSystemUtil (com.zx.zxutils, not served by the registry): unit
// conversion, the soft keyboard, the app's version name and free storage. Written from the app's
// calls.
package com.zx.zxutils.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zx.zxutils.ZXApp;

public class ZXSystemUtil {

    public static int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                ZXApp.getContext().getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                ZXApp.getContext().getResources().getDisplayMetrics()) + 0.5f);
    }

    public static void closeKeybord(Activity activity) {
        View focus = activity.getCurrentFocus();
        closeKeybord(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void closeKeybord(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The versionName of the app's package, "" when it has none. */
    public static String getVersionName() {
        Context context = ZXApp.getContext();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Bytes free for the app on external storage. */
    public static long getSDCardLastSize() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }
}
