/*
 * Loads an article's detail or document by id; each method passes the service flow and its
 * expected result class to the base setFlowCollect.
 */
package com.melleria.interior.mvvm.oam.learnSchool.viewmodel

import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.LearnSchoolService
import com.melleria.interior.mvvm.oam.mode.response.LearnSchoolArticleDetailResponse

class LearnSchoolArticleDetailViewModel : BaseFlowViewModel() {
    fun getDetail(id: String) {
        setFlowCollect(
            LearnSchoolService.getArticleDetail(id),
            LearnSchoolArticleDetailResponse::class.java
        )
    }

    /**
     * The result class here is String, not a response bean.
     */
    fun readDocument(id: String) {
        setFlowCollect(
            LearnSchoolService.readArticleDocument(id),
            String::class.java
        )
    }


}
