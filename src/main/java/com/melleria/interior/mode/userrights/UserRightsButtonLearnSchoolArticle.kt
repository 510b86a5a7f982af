package com.melleria.interior.mode.userrights

/**
 * 功能描述：学校-文章-权限
 */
object UserRightsButtonLearnSchoolArticle {
    /**  阅读 */
    const val READ = "400000008001"
}
