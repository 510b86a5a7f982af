package com.melleria.interior.mvvm.basics.mode.response

// 维修申请的上传图片响应
class MaintenanceUploadImageResponse (
        val url:String? = null
)
