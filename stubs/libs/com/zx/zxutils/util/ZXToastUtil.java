// Stand-in for ZXUtils' ZXToastUtil (com.zx.zxutils, not served by the registry): a short Toast,
// shown on the main thread whatever thread asks. Written from the app's calls.
package com.zx.zxutils.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zx.zxutils.ZXApp;

public class ZXToastUtil {

    public static void showToast(final String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ZXApp.getContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(() -> showToast(text));
        }
    }
}
