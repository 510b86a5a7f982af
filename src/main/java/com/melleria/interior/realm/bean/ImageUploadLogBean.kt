package com.melleria.interior.realm.bean

import io.realm.RealmObject

/**
 *@describe：意向单图片上传记录
 */
open class ImageUploadLogBean(var preId: String? = "", var type: String? = "", var carType: String? = "", var imageMd5s: String? = "", var uploadTime: Long? = 0, var action: String? = "") : RealmObject()
