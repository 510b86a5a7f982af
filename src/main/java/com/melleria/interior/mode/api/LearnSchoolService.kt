/*
 * Exposes the learning-school endpoints as Kotlin Flows built from RxHttp form posts. Each result
 * is parsed through BaseRxHttp.wrapResponseParse, with the target type reflected from typeOf. The
 * detail call sends the article id under the key id, while the document read sends it under
 * detailId. Only the article list post-processes its result before emitting it, and no state is
 * shared between calls.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mvvm.oam.mode.recycle.LearnSchoolArticleBean
import com.melleria.interior.mvvm.oam.mode.recycle.LearnSchoolMenuBean
import com.melleria.interior.mvvm.oam.mode.response.LearnSchoolArticleDetailResponse
import com.melleria.interior.mvvm.oam.mode.response.LearnSchoolArticleListResponse
import kotlinx.coroutines.flow.Flow
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 教育学院 Service
 */
@OptIn(ExperimentalStdlibApi::class)
object LearnSchoolService {
    /**
     * 获取教育学院类型
     */
    fun getTypeList(): Flow<List<LearnSchoolMenuBean>?> =
        RxHttp.postForm("/yzManageApp/yqxType/getAllType")
            .toFlow<List<LearnSchoolMenuBean>?>(BaseRxHttp.wrapResponseParse(typeOf<List<LearnSchoolMenuBean>?>().javaType))

    /**
     * 获取文章列表
     */
    fun getArticleList(arrayMap: ArrayMap<String, Any>): Flow<List<LearnSchoolArticleBean>?> =
        RxHttp.postForm("/yzManageApp/yqxFile/getList").addAll(arrayMap)
            .toAwait<LearnSchoolArticleListResponse>(BaseRxHttp.wrapResponseParse(typeOf<LearnSchoolArticleListResponse>().javaType))
            .map {
                // Calls initData on every row before emission, so collectors receive already
                // initialised beans; a null rows field makes the safe call skip the loop.
                it.rows?.forEach { bean -> bean.initData() }
                // As the lambda's last expression this becomes the result, so the flow emits the
                // rows list, possibly null or empty, rather than the response wrapper.
                it.rows
            }.asFlow()

    /**
     * 获取文章详情
     */
    fun getArticleDetail(id: String?): Flow<LearnSchoolArticleDetailResponse> =
        RxHttp.postForm("/yzManageApp/yqxFile/get").add("id", id)
            .toFlow<LearnSchoolArticleDetailResponse>(BaseRxHttp.wrapResponseParse(typeOf<LearnSchoolArticleDetailResponse>().javaType))

    /**
     * 获取文章内容
     */
    fun readArticleDocument(id: String?): Flow<String> =
        RxHttp.postForm("/yzManageApp/yqxFile/read").add("detailId", id)
            .toFlow<String>(BaseRxHttp.wrapResponseParse(typeOf<String>().javaType))
}
