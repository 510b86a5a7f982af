// Stand-in for ZXUtils' ZXDialogUtil (com.zx.zxutils, not served by the registry): info, yes/no,
// list and loading dialogs on the framework's AlertDialog and ProgressDialog. Written from the
// app's calls.
package com.zx.zxutils.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import java.util.List;

public class ZXDialogUtil {

    private static ProgressDialog loadingDialog;
    private static Context loadingContext;
    private static int loadingStyle;

    public static AlertDialog showInfoDialog(Context context, String title, CharSequence message) {
        return showInfoDialog(context, title, message, null, true);
    }

    public static AlertDialog showInfoDialog(Context context, String title, CharSequence message,
                                             DialogInterface.OnClickListener listener) {
        return showInfoDialog(context, title, message, listener, true);
    }

    public static AlertDialog showInfoDialog(Context context, String title, CharSequence message,
                                             DialogInterface.OnClickListener listener, boolean cancelable) {
        AlertDialog.Builder builder = builder(context, title, message, cancelable)
                .setPositiveButton("确定", listener);
        return builder.show();
    }

    public static AlertDialog showYesNoDialog(Context context, String title, CharSequence message,
                                              DialogInterface.OnClickListener yesListener) {
        return showYesNoDialog(context, title, message, "确定", "取消", yesListener, null, true);
    }

    public static AlertDialog showYesNoDialog(Context context, String title, CharSequence message,
                                              String yesText, String noText,
                                              DialogInterface.OnClickListener yesListener,
                                              DialogInterface.OnClickListener noListener) {
        return showYesNoDialog(context, title, message, yesText, noText, yesListener, noListener, true);
    }

    public static AlertDialog showYesNoDialog(Context context, String title, CharSequence message,
                                              String yesText, String noText,
                                              DialogInterface.OnClickListener yesListener,
                                              DialogInterface.OnClickListener noListener, boolean cancelable) {
        return builder(context, title, message, cancelable)
                .setPositiveButton(yesText, yesListener)
                .setNegativeButton(noText, noListener)
                .show();
    }

    public static AlertDialog showListDialog(Context context, String title, String buttonText, List<String> items,
                                             DialogInterface.OnClickListener listener) {
        return builder(context, title, null, true)
                .setItems(items.toArray(new CharSequence[0]), listener)
                .setNegativeButton(buttonText, null)
                .show();
    }

    /**
     * One loading dialog at a time: a progress below 0 shows a spinner, 0 to 100 a bar. Shown
     * again for the same screen and kind, the open dialog only takes the new message and progress.
     */
    public static ProgressDialog showLoadingDialog(Context context, String message, int progress) {
        int style = progress < 0 ? ProgressDialog.STYLE_SPINNER : ProgressDialog.STYLE_HORIZONTAL;
        if (loadingDialog == null || loadingContext != context || loadingStyle != style || !loadingDialog.isShowing()) {
            dismissLoadingDialog();
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setProgressStyle(style);
            loadingDialog.setIndeterminate(progress < 0);
            loadingDialog.setMax(100);
            loadingContext = context;
            loadingStyle = style;
        }
        loadingDialog.setMessage(message);
        if (progress >= 0) {
            loadingDialog.setProgress(progress);
        }
        loadingDialog.show();
        return loadingDialog;
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
            loadingContext = null;
        }
    }

    private static AlertDialog.Builder builder(Context context, String title, CharSequence message, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setCancelable(cancelable);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        return builder;
    }
}
