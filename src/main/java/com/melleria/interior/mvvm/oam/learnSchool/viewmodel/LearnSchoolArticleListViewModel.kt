/*
 * Fetches the article list: the caller's query map goes to the service, and results are collected
 * as LearnSchoolArticleBean items through the base setFlowCollectList.
 */
package com.melleria.interior.mvvm.oam.learnSchool.viewmodel

import androidx.collection.ArrayMap
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.LearnSchoolService
import com.melleria.interior.mvvm.oam.mode.recycle.LearnSchoolArticleBean

class LearnSchoolArticleListViewModel : BaseFlowViewModel() {
    fun getList(arrayMap: ArrayMap<String, Any>) {
        setFlowCollectList(
            LearnSchoolService.getArticleList(arrayMap),
            LearnSchoolArticleBean::class.java
        )
    }
}
