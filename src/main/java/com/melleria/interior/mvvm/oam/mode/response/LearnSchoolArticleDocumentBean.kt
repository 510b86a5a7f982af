package com.melleria.interior.mvvm.oam.mode.response

/**
 * desc   : 宣传学习--文件信息
 */
data class LearnSchoolArticleDocumentBean (
    val id: String? = "",
    val kind: Int? = null,
    val fileName: String? = "",
    val origeName: String? = "",
    val filePath: String? = "",
    val createTime: String? = ""
)
