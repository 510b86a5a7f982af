/*
 * Parses each response as a BaseResponse wrapping T and returns its data, turning bad business
 * codes into ParseException. Responses with HTTP 401 or 403 skip that wrapper. Their JSON body is
 * checked for a login-expired code, and otherwise an HttpStatusCodeException is thrown. Either
 * path that sees code -1 or 401 clears the stored user info and opens the login screen before
 * throwing.
 */
package com.melleria.interior.config

import com.melleria.basics.utils.ActivityStackManager
import com.melleria.interior.mode.bean.response.BaseResponse
import com.melleria.interior.mvvm.account.activity.LoginActivity
import com.melleria.interior.mvvm.account.mode.response.LoginResponse
import java.lang.reflect.Type
import okhttp3.Response
import org.json.JSONObject
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

open class ResponseParse<T> : TypeParser<T> {
    protected constructor() : super()
    constructor(type: Type) : super(type)

    override fun onParse(response: Response): T {
        if (response.code != 401 && response.code != 403) {
            val baseResponse = response.convertTo<BaseResponse<T>>(
                BaseResponse::class.java,
                *types
            )
            // The thrown code is always "-1", so getErrorCode reports -1 for a login redirect even
            // when the body said 401.
            if (baseResponse.code == -1 || baseResponse.code == 401) {
                toLoginActivity()
                throw ParseException("-1", baseResponse.msg, response)
            }
            var data = baseResponse.data
            when {
                baseResponse.isOk -> {
                    // For a String result, an ok response with null data yields an empty string
                    // instead of failing the null check below.
                    if (null == data && types[0] == String::class.java) {
                        data = "" as T
                    }
                }
                null == data && types[0] == String::class.java -> {
                    data = baseResponse.msg as T
                }
            }
            // An ok response with null data for a non-String T still throws, carrying the body's
            // code as the error code.
            if (baseResponse.isNoOk || data == null) {
                throw ParseException(baseResponse.code.toString(), baseResponse.msg, response)
            }
            return data
        } else {
            if (response.body != null) {
                response.body?.let {
                    // Needs a JSON body with code and msg. If either is missing, the JSON parse
                    // throws before the status exception is reached.
                    val jsonObject = JSONObject(it.string())
                    val code = jsonObject.getInt("code")
                    val msg = jsonObject.getString("msg")
                    if (code == -1 || code == 401) {
                        toLoginActivity()
                        throw ParseException("-1", msg, response)
                    }
                }
            }
            throw HttpStatusCodeException(response)
        }
    }


    private fun toLoginActivity() {
        // User info is cleared even when no activity is on the stack to start login from.
        LoginResponse.cleanSpUserInfo()
        ActivityStackManager.getCurrentActivity()?.let {
            it.startActivity(LoginActivity.newInstance(it, 1))
        }
    }
}
