package com.melleria.interior.exception

/**
 * An error the app raises itself, with a code and the message shown to the user (see
 * config/Extensions.kt getErrorCode and getErrorMsg).
 */
class InteriorException(val code: Int, val msg: String) : Exception(msg)
