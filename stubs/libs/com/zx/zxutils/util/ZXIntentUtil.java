// Stand-in for ZXUtils' ZXIntentUtil (com.zx.zxutils, not served by the registry): intents to dial
// a number and to open a local document in another app. Written from the app's calls.
package com.zx.zxutils.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.zx.zxutils.ZXApp;

import java.io.File;
import java.util.Locale;

public class ZXIntentUtil {

    public static Intent getDialIntent(String phone) {
        return new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
    }

    /**
     * ACTION_VIEW of the file with the MIME type of its extension; from API 24 through the app's
     * FileProvider ("<package>.fileprovider", as the app's own UriUtil uses it).
     */
    public static Intent getDocumentIntent(String filePath) {
        Context context = ZXApp.getContext();
        File file = new File(filePath);
        String extension = ZXFileUtil.getFileExtension(file).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type != null ? type : "*/*");
        return intent;
    }
}
