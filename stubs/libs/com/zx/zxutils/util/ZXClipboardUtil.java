// Stand-in for ZXUtils' ZXClipboardUtil (com.zx.zxutils, not served by the registry): puts text on
// the system clipboard. Written from the app's calls.
package com.zx.zxutils.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.zx.zxutils.ZXApp;

public class ZXClipboardUtil {

    public static void copyText(CharSequence text) {
        ClipboardManager clipboard = (ClipboardManager) ZXApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
