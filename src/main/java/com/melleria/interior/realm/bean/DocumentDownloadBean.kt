package com.melleria.interior.realm.bean

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 *@describe：电子文档下载记录
 */
open class DocumentDownloadBean(@PrimaryKey var documentUrl: String = "", var localFilePath: String = "") : RealmObject()
