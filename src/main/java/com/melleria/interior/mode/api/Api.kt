/*
 * Holds the server base address and fixed endpoint paths.
 */
package com.melleria.interior.mode.api

object Api {
    private const val BASE_URL_ = "http://www.interior-api.example:8201"
    /**
     * A static mutable field, so the base address can be replaced at runtime.
     */
    @JvmField
    var BASE_URL = BASE_URL_
    const val CHECK_VERSION = "/yzManageApp/app/checkVersion"
    const val UPLOAD_REALM = "/yzManageApp/file/upload"
}
