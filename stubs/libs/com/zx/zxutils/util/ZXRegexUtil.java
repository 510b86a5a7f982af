// Stand-in for ZXUtils' ZXRegexUtil (com.zx.zxutils, not served by the registry): the input checks
// of the app's form fields (mobile, landline, e-mail, 18-digit ID card, any pattern). Written from
// the app's calls.
package com.zx.zxutils.util;

import java.util.regex.Pattern;

public class ZXRegexUtil {

    /** 11 digits starting with 1. */
    public static boolean isMobileSimple(CharSequence input) {
        return isMatch("^1\\d{10}$", input);
    }

    /** Area code starting with 0, optional "-" or space, then 7 or 8 digits. */
    public static boolean isTel(CharSequence input) {
        return isMatch("^0\\d{2,3}[- ]?\\d{7,8}$", input);
    }

    public static boolean isEmail(CharSequence input) {
        return isMatch("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", input);
    }

    /** 6-digit region, birth date yyyyMMdd from 1800 on, 3 digits and a check digit or X. */
    public static boolean isIDCard18(CharSequence input) {
        return isMatch("^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$", input);
    }

    /** The whole input matches the regex; an empty input never does. */
    public static boolean isMatch(String regex, CharSequence input) {
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }
}
