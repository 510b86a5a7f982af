/*
 * Holds compile-time relative paths, each under /yzManageApp/, for the type listing and the file
 * list, detail and read endpoints.
 */
package com.melleria.interior.mode.api

object LearnSchoolApi {
    const val GET_TYPE_LIST = "/yzManageApp/yqxType/getAllType"
    const val GET_ARTICLE_LIST = "/yzManageApp/yqxFile/getList"
    const val GET_ARTICLE_DETAIL = "/yzManageApp/yqxFile/get"
    const val CHECK_ARTICLE_DOCUMENT = "/yzManageApp/yqxFile/read"
}
