package com.melleria.interior.mvvm.oam.mode.response

import com.melleria.interior.mvvm.oam.mode.recycle.LearnSchoolArticleBean

/**
 * desc   : 宣传学习--文章列表
 */
class LearnSchoolArticleListResponse (
    val total: Int? = 0,
    val rows: MutableList<LearnSchoolArticleBean>
)
