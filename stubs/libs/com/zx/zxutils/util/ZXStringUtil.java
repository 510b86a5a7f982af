// Stand-in for ZXUtils' ZXStringUtil (com.zx.zxutils, not served by the registry): blank and digit
// checks and HTML to plain text. Written from the app's calls.
package com.zx.zxutils.util;

import android.text.Html;

public class ZXStringUtil {

    /** Null, empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Not empty and only the digits 0-9. */
    public static boolean isAllNum(String text) {
        return text != null && text.matches("[0-9]+");
    }

    public static String getHtmlToText(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }
}
