/*
 * Collects the server paths for car image listing, upload, audit, deletion, sorting and related
 * image lookups as compile-time constants. All of them sit under carImage except the trailer
 * feedback path, which is under trailerRecord.
 */
package com.melleria.interior.mode.api

object ImageApi {
    const val IMAGE_LIST = "/yzManageApp/carImage/getImage"
    const val IMAGE_AUDIT_LIST = "/yzManageApp/carImage/getCheckPicth"
    const val IMAGE_UPLOAD = "/yzManageApp/carImage/upload"
    const val IMAGE_AUDIT = "/yzManageApp/carImage/check"
    const val IMAGE_DELETE = "/yzManageApp/carImage/delCarImage"
    const val IMAGE_SORT = "/yzManageApp/carImage/setSort"
    const val GET_AUDIT_TRANSFER_IMAGE_LIST = "/yzManageApp/carImage/getList"
    const val GET_AUDIT_TRANSFER_IMAGE_DETAIL = "/yzManageApp/carImage/getCarImage"
    const val GET_TRAILER_FEEDBACK_IMAGES = "/yzManageApp/trailerRecord/getPicthList"
    const val GET_STORAGE_BARREL_IMAGES = "/yzManageApp/carImage/getCarImgByTencent"
}
