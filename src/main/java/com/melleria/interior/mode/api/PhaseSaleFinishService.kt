/*
 * Wraps the server's yCarApply endpoints (save, init, detail, list, check, check list, void and
 * retract) as Kotlin Flows built on RxHttp. The object holds no state. Each call returns a cold
 * flow, so no request is sent until it is collected. Only the save path does extra work: it
 * compresses two image lists on the IO dispatcher, pairs the results, and posts them as a form
 * with the text fields.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.interior.mode.bean.recycle.AuditPhaseSaleFinishBean
import com.melleria.interior.mode.bean.recycle.PhaseSaleFinishBean
import com.melleria.interior.mode.bean.response.AuditPhaseSaleFinishListResponse
import com.melleria.interior.mode.bean.response.PhaseSaleFinishDetailResponse
import com.melleria.interior.mode.bean.response.PhaseSaleFinishListResponse
import com.melleria.interior.mode.bean.zip.PhaseSaleFinishImgsZip
import com.melleria.interior.util.DocumentUtil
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
import rxhttp.wrapper.param.RxHttp

object PhaseSaleFinishService {
    /**
     * 期销尾款服务
     */

    //保存，图片先压缩再上传
    fun phaseSaleFinish(
        carId: String, receiptsId: String, preId: String,
        remark: String, picPath: String, pgPicPath: String,
        imgs: List<String>, pgImgs: List<String>
    ): Flow<String> {
        // zip pairs the single emission of each compression flow, so exactly one
        // PhaseSaleFinishImgsZip reaches map. flowOn moves only this upstream compression onto
        // Dispatchers.IO. The upload in map runs in the collector's context.
        return flow { emit(DocumentUtil.compressImages(imgs)) }
            .zip(flow { emit(DocumentUtil.compressImages(pgImgs)) }) { imgs, pgImgs -> PhaseSaleFinishImgsZip(imgs, pgImgs) }
            .flowOn(Dispatchers.IO)
            .map {
                // File parts are added only when a compressed list is non-empty, so an empty list
                // sends no imgs or pgImgs field at all. picPath and pgPicPath always go as plain
                // text fields.
                RxHttp.postForm("/yzManageApp/yCarApply/save")
                    .add("carId", carId).add("id", receiptsId).add("preId", preId)
                    .add("remark", remark).add("picPath", picPath).add("pgPicPath", pgPicPath)
                    .apply { if (it.imgs.isNotEmpty()) addFiles("imgs", it.imgs) }
                    .apply { if (it.pgImgs.isNotEmpty()) addFiles("pgImgs", it.pgImgs) }
                    .toAwait<String>()
                    .await()
            }
    }

    //单据详情
    fun phaseSaleFinishInit(preId: String): Flow<PhaseSaleFinishDetailResponse> {
        // Keyed by preId, while the detail call below is keyed by the record id, although both
        // return the same response type.
        return RxHttp.postForm("/yzManageApp/yCarApply/add")
            .add("preId", preId).toFlow<PhaseSaleFinishDetailResponse>()
    }

    //单据详情
    fun phaseSaleFinishDetail(receiptsId: String): Flow<PhaseSaleFinishDetailResponse> {
        return RxHttp.postForm("/yzManageApp/yCarApply/get")
            .add("id", receiptsId).toFlow<PhaseSaleFinishDetailResponse>()
    }

    //期销尾款单据列表
    fun phaseSaleFinishList(arrayMap: ArrayMap<String, Any>): Flow<List<PhaseSaleFinishBean>> {
        // Every entry in arrayMap becomes a request parameter. initData runs on each row before
        // the list is emitted, so collectors receive prepared beans.
        return RxHttp.postInteriorParam("/yzManageApp/yCarApply/getList").addAll(arrayMap)
            .toAwait<PhaseSaleFinishListResponse>()
            .map { it.rows?.forEach(PhaseSaleFinishBean::initData);it.rows }
            .asFlow()
    }

    //期销尾款审核
    fun phaseSaleFinishAudit(
        receiptsId: String, status: Int, checkRemark: String
    ): Flow<String> {
        // status is sent unchanged as an integer; the service applies no validation or mapping.
        return RxHttp.postForm("/yzManageApp/yCarApply/check")
            .add("id", receiptsId).add("status", status).add("checkRemark", checkRemark)
            .toFlow<String>()
    }

    //期销尾款审核列表
    fun phaseSaleFinishAuditList(arrayMap: ArrayMap<String, Any>): Flow<List<AuditPhaseSaleFinishBean>> {
        // Unlike the list call above, rows are emitted without any per-item initialisation.
        return RxHttp.postInteriorParam("/yzManageApp/yCarApply/getCheckList").addAll(arrayMap)
            .toAwait<AuditPhaseSaleFinishListResponse>()
            .map { it.rows }
            .asFlow()
    }

    //作废
    fun phaseSaleFinishCancel(id: String): Flow<String> {
        // Void and retract differ only in endpoint. Each sends just the id and emits the server's
        // string reply.
        return RxHttp.postForm("/yzManageApp/yCarApply/toVoid")
            .add("id", id).toFlow<String>()
    }

    //撤回
    fun phaseSaleFinishWithdraw(id: String): Flow<String> {
        return RxHttp.postForm("/yzManageApp/yCarApply/retract")
            .add("id", id).toFlow<String>()
    }
}
