package com.melleria.interior.mode.bean.action

/*
* 证件照片上传操作
* */
object DocumentUploadAction {

    /*
    * 上传证件照片到互联网
    * */
    const val DOCUMENT_OPERATION_UPLOAD: Int = 0x200001

    /*
    * 删除本地照片
    * */
    const val DOCUMENT_OPERATION_DELETE_LOCAL: Int = 0x200002

    /*
    * 删除互联网照片
    * */
    const val DOCUMENT_OPERATION_DELETE_INTERNET: Int = 0x200003

    /*
    * 打开资源进行编辑
    * */
    const val DOCUMENT_OPERATION_OPEN: Int = 0x200005

    /*
    * 图片编辑
    * */
    const val DOCUMENT_OPERATION_CROP: Int = 0x200006

    /*
    * 图片排序
    * */
    const val DOCUMENT_OPERATION_SORT: Int = 0x200007

    /*
    * 排序完成
    * */
    const val DOCUMENT_OPERATION_SORT_FINISH: Int = 0x200008

    /*
    * 选择资源返回
    * */
    const val DOCUMENT_OPERATION_RESOURCE: Int = 0x200009

}
