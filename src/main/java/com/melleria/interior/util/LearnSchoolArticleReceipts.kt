/*
 * File-type codes for articles: 1 document, 2 video.
 */
package com.melleria.interior.util

/**
 * 学校文章表
 */
object LearnSchoolArticleReceipts {

    const val FILE_TYPE_DOCUMENT = 1

    const val FILE_TYPE_VIDEO = 2

}
