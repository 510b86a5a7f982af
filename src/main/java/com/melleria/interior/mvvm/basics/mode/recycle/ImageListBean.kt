/*
 * Groups image entries under one id, and each nested ImageBean pairs an image string with an
 * upload state code.
 */
package com.melleria.interior.mvvm.basics.mode.recycle

class ImageListBean(
    /** 盘库id */
    var id: String? = null,

    /** 图片列表 */
    var arr: ArrayList<ImageBean> = arrayListOf()
) {

    class ImageBean(
        var img: String? = null,

        /** 待上传 "0"，上传中 "1"，已上传 "2" */
        var status: String? = null
    )
}
