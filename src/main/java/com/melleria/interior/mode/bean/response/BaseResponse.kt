package com.melleria.interior.mode.bean.response

/**
 * The backend's reply envelope {"code":200,"msg":"…","data":…}; code 200 means success.
 */
class BaseResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val data: T? = null,
) {
    val isOk: Boolean
        get() = code == 200

    val isNoOk: Boolean
        get() = !isOk
}
