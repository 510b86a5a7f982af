/*
 * Wraps the backend's image endpoints as Kotlin Flows, each built from an RxHttp form POST. Every
 * function adds its form fields, then parses the reply with BaseRxHttp.wrapResponseParse, using a
 * target type resolved through typeOf().javaType. Most calls hand that parser straight to toFlow.
 * getTransferImageList, getStorageBarrelImages and getTrailerFeedbackImages instead use toAwait,
 * reshape the parsed body with map, then convert with asFlow. getTransferImageList sends an empty
 * string for status or carType when the caller passes "-100". The object keeps no state between
 * calls.
 */
package com.melleria.interior.mode.api

import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.response.AuditTransferImageListResponse
import com.melleria.interior.mode.bean.response.AuditTransferImageResponse
import com.melleria.interior.mode.bean.response.ImageAuditResponse
import com.melleria.interior.mvvm.basics.mode.recycle.ImageListBean
import com.melleria.interior.mvvm.basics.mode.response.StorageBarrelImagesResponse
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
 * 描述: 图片服务
 *
 */
@OptIn(ExperimentalStdlibApi::class)
object ImageService {
    /**
     * 删除图片
     * @param carType 车型
     * @param preId 单号
     * @param type 图片类型
     * @param path 图片路径
     */
    fun deleteImage(
        carType: String,
        preId: String,
        type: String,
        path: String
    ) = RxHttp.postForm("/yzManageApp/carImage/delCarImage")
        .add("preId", preId)
        .add("type", type)
        .add("path", path)
        .add("carType", carType)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /**
     * 排序图片
     * @param carType 车型
     * @param preId 单号
     * @param type 图片类型
     * @param urls 图片链接
     */
    fun sortImage(
        carType: String,
        preId: String,
        type: String,
        urls: List<String>
    ): Flow<String> {
        // Joins urls by appending each one followed by a comma, so ["a","b"] becomes "a,b," before
        // the trim below.
        var str = ""
        urls.forEach {
            str += "$it,"
        }
        // Keeps substring from running on an empty list, where str.length - 1 would be -1 and
        // throw; an empty urls list sends files as "".
        if (str.isNotEmpty()) {
            // Drops the final trailing comma, so "a,b," becomes "a,b".
            str = str.substring(0, str.length - 1)
        }

        // The joined string travels in the single "files" field, in the same order as urls.
        return RxHttp.postForm("/yzManageApp/carImage/setSort")
            .add("preId", preId)
            .add("type", type)
            .add("files", str)
            .add("carType", carType)
            .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
    }

    /**
     * 查询图片
     * @param carType 车型
     * @param preId 单号
     */
    fun getImages(
        carType: String,
        preId: String,
        types: String,
    ) = RxHttp.postForm("/yzManageApp/carImage/getImage")
        .add("preId", preId)
        .add("types", types)
        .add("carType", carType)
        .toFlow(BaseRxHttp.wrapResponseParse<List<ImageListBean>>(typeOf<List<ImageListBean>>().javaType))

    /**
     * 获取图片审核批注
     * @param carType 车型
     * @param preId 单号
     */
    fun getAuditImages(
        carType: String,
        preId: String,
    ) = RxHttp.postForm("/yzManageApp/carImage/getCheckPicth")
        .add("preId", preId)
        .add("carType", carType)
        .toFlow(BaseRxHttp.wrapResponseParse<ImageAuditResponse>(typeOf<ImageAuditResponse>().javaType))

    /**
     * 图片审核
     * @param reId 单号
     * @param status 审核结果
     * @param remark 批注
     * @param billType 单据类型
     */
    fun auditImages(
        reId: String,
        status: Int,
        remark: String,
        billType: String,
        carType: String?,
    ) = RxHttp.postForm("/yzManageApp/carImage/check")
        .add("reId", reId)
        .add("status", status)
        .add("billType", billType)
        .add("remark", remark)
        .add("carType", carType)
        .toFlow(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))

    /****************以下为格口车辆转移图片相关接口*******************/
    /**
     * 获取格口车辆转移图片列表
     * @param limit 显示条数
     * @param offset 页数
     * @param carNo 车牌号
     * @param mCarType 车型 -100全部
     * @param status 状态 -100全部
     */
    fun getTransferImageList(
        limit: Int,
        offset: Int,
        carNo: String,
        mCarType: String,
        status: String,
    ): Flow<List<DisplayableItem>?> = RxHttp.postForm("/yzManageApp/carImage/getList")
        .add("limit", limit)
        .add("offset", offset)
        .add("carNo", carNo)
        .add("status", if (status == "-100") "" else status)
        .add("carType", if (mCarType == "-100") "" else mCarType)
        .toAwait(BaseRxHttp.wrapResponseParse<AuditTransferImageListResponse>(typeOf<AuditTransferImageListResponse>().javaType))
        .map {
            // rows may be null; the safe call then skips initialisation and the flow emits null,
            // which the nullable Flow element type allows.
            it.rows?.forEach {
                // initData runs on every row before the list is emitted, so collectors only ever
                // see prepared items.
                it.initData()
            }
            // Emits the same list instance that was just initialised in place.
            it.rows
        }
        .asFlow()

    /**
     * 获取格口车辆转移图片详情
     * @param carType 车型
     * @param preId 预申请单号
     */
    fun getTransferImageDetail(
        carType: String?,
        preId: String?,
    ) = RxHttp.postForm("/yzManageApp/carImage/getCarImage")
        .add("carType", carType)
        .add("preId", preId)
        .toFlow(BaseRxHttp.wrapResponseParse<AuditTransferImageResponse>(typeOf<AuditTransferImageResponse>().javaType))

    /**
     * 查询运输司机及货桶底下所有图片
     * @param preId 预申请单号
     * @param types 查询图片类型
     */
    fun getStorageBarrelImages(
        preId: String?,
        types: String?,
    ) = RxHttp.postForm("/yzManageApp/carImage/getCarImgByTencent")
        .add("preId", preId)
        .add("types", types)
        .toAwait(BaseRxHttp.wrapResponseParse<StorageBarrelImagesResponse>(typeOf<StorageBarrelImagesResponse>().javaType))
        .map {
            // Only the arr field of the parsed response reaches the flow; any other fields are
            // discarded.
            it.arr
        }
        .asFlow()

    /**
     * 获取运输司机反馈图片列表
     * @param preId 预申请单号
     */
    fun getTrailerFeedbackImages(
        preId: String?,
    ) = RxHttp.postForm("/yzManageApp/trailerRecord/getPicthList")
        .add("preId", preId)
        .toAwait(BaseRxHttp.wrapResponseParse<String>(typeOf<String>().javaType))
        .map {
            // The server returns one comma-separated string; it is turned into a fresh list of
            // paths.
            ArrayList<String>().apply {
                // A null or empty response yields an empty list rather than null.
                if (!it.isNullOrEmpty()) {
                    val arr = it.split(",")
                    for (item in arr) {
                        // Skips the empty pieces left by doubled or trailing commas, so "a,,b,"
                        // gives ["a","b"].
                        if (item.isNotEmpty()) {
                            this.add(item)
                        }
                    }
                }
            }
        }
        .asFlow()


}
