/*
 * Holds one article's header fields, which default to empty strings, plus an optional list of
 * detail entries.
 */
package com.melleria.interior.mvvm.oam.mode.response

class LearnSchoolArticleDetailResponse(
    val id: String = "",
    val createName: String = "",
    val title: String = "",
    val createTime: String = "",
    val typeName: String = "",
    val details: List<LearnSchoolArticleDocumentBean>? = null
)
