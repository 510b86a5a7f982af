/*
 * Wraps the scrap-finish endpoints as Kotlin Flows. Each function posts form or parameter data to
 * one path and parses the wrapped reply into a string, a detail response or a row list. Submitting
 * first compresses both image lists through DocumentUtil on the IO dispatcher and pairs the
 * results. It then builds a multipart form from the pair and the text fields. The list functions
 * await the page response and emit only its rows.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.bean.recycle.AuditScrapFinishBean
import com.melleria.interior.mode.bean.recycle.ScrapFinishBean
import com.melleria.interior.mode.bean.response.AuditScrapFinishListResponse
import com.melleria.interior.mode.bean.response.ScrapFinishDetailResponse
import com.melleria.interior.mode.bean.response.ScrapFinishListResponse
import com.melleria.interior.mode.bean.zip.PhaseSaleFinishImgsZip
import com.melleria.interior.util.DocumentUtil
import kotlin.reflect.jvm.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

object ScrapFinishService {

    fun scrapFinish(
        carId: String,
        receiptsId: String,
        preId: String,
        remark: String,
        picPath: String,
        pgPicPath: String,
        imgs: MutableList<String>,
        pgImgs: MutableList<String>
    ): Flow<String> {
        //创建压缩图片流
        val imgsFlow = flow { emit(DocumentUtil.compressImages(imgs)) }
        // Each image flow emits once, so zip pairs them into exactly one PhaseSaleFinishImgsZip
        // before the request is built.
        val pgImgsFlow = flow {
            emit(DocumentUtil.compressImages(pgImgs))
        }
        //合并流
        val zipFlow = imgsFlow.zip(pgImgsFlow) { imgs, pgImgs ->
            PhaseSaleFinishImgsZip(imgs, pgImgs)
        }
            .flowOn(Dispatchers.IO)
        // The flowOn above only moves compression to IO; this map runs in the collector's context
        // and suspends on await until the server replies.
        return zipFlow.map {
            val post = RxHttp.postForm("/yzManageApp/scrapApply/save")
                .add("carId", carId)
                .add("id", receiptsId)
                .add("preId", preId)
                .add("remark", remark)
                .add("picPath", picPath)
                .add("pgPicPath", pgPicPath)
            // A file part is added only when its compressed list has entries, so an empty
            // selection sends no imgs field, while the text fields are always sent.
            if (it.imgs.isNotEmpty()) {
                post.addFiles("imgs", it.imgs)
            }
            if (it.pgImgs.isNotEmpty()) {
                post.addFiles("pgImgs", it.pgImgs)
            }
            // The reified String type is passed to the parser, so the emitted value is the parsed
            // reply body rather than the raw response.
            post.toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType)).await()
        }
    }


    fun scrapFinishInit(preId: String): Flow<ScrapFinishDetailResponse> {
        return RxHttp.postForm("/yzManageApp/scrapApply/add")
            .add("preId", preId)
            .toFlow(BaseRxHttp.wrapResponseParse<ScrapFinishDetailResponse>(typeOf<ScrapFinishDetailResponse>().javaType))
    }

    fun scrapFinishDetail(receiptsId: String): Flow<ScrapFinishDetailResponse> {
        return RxHttp.postForm("/yzManageApp/scrapApply/get")
            .add("id", receiptsId)
            .toFlow(BaseRxHttp.wrapResponseParse<ScrapFinishDetailResponse>(typeOf<ScrapFinishDetailResponse>().javaType))
    }

    /**
     * The arrayMap entries go in unchanged as request parameters, so paging and filter keys must
     * match what the server expects.
     */
    fun scrapFinishList(arrayMap: ArrayMap<String, Any>): Flow<List<ScrapFinishBean>> {
        return RxHttp.postInteriorParam("/yzManageApp/scrapApply/getList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<ScrapFinishListResponse>(typeOf<ScrapFinishListResponse>().javaType))
            .map { response ->
                response.rows?.forEach {
                    // Each row is prepared with initData before the list is emitted; when rows is
                    // null this step is skipped and rows is returned as is.
                    it.initData()
                }
                response.rows
            }
            .asFlow()
    }

    /**
     * The status value is sent exactly as passed, with no range check here.
     */
    fun scrapFinishAudit(receiptsId: String, status: Int, checkRemark: String): Flow<String> {
        return RxHttp.postForm("/yzManageApp/scrapApply/check")
            .add("id", receiptsId)
            .add("status", status)
            .add("checkRemark", checkRemark)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * Unlike scrapFinishList, the rows are emitted as returned without calling initData on them.
     */
    fun scrapFinishAuditList(arrayMap: ArrayMap<String, Any>): Flow<List<AuditScrapFinishBean>> {
        return RxHttp.postInteriorParam("/yzManageApp/scrapApply/getCheckList")
            .addAll(arrayMap)
            .toAwait(BaseRxHttp.wrapResponseParse<AuditScrapFinishListResponse>(typeOf<AuditScrapFinishListResponse>().javaType))
            .map { response ->
                response.rows
            }
            .asFlow()
    }

    fun scrapFinishCancel(id: String): Flow<String> {
        return RxHttp.postForm("/yzManageApp/scrapApply/toVoid")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    fun scrapFinishWithdraw(id: String): Flow<String> {
        return RxHttp.postForm("/yzManageApp/scrapApply/retract")
            .add("id", id)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }
}
