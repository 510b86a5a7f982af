/*
 * Wraps the maintenance-cost HTTP endpoints as Kotlin Flows built on RxHttp. The detail and delete
 * calls send a form POST and decode the reply with toFlow. Both save methods first flatten a
 * ReceiptsPreserveCostDetailResponse into indexed form keys. Inside a flow they then compress
 * local pictures and gather PDF paths as UpFile parts, and send one multipart POST. The list query
 * converts its response into display items through ReceiptsService.handleReceiptsManger.
 */
package com.melleria.interior.mode.api

import androidx.collection.ArrayMap
import com.melleria.basics.delegate.adapter.DisplayableItem
import com.melleria.interior.mode.bean.response.ReceiptsManagerResponse
import com.melleria.interior.mode.bean.response.ReceiptsPreserveCostDetailResponse
import com.melleria.interior.util.DocumentUtil
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import rxhttp.asFlow
import rxhttp.map
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.RxHttp

/**
 * A stateless singleton: every call builds its own map and request, so the methods share no data.
 */
object PreserveCostService {

    /**
     * 获取单据管理的保养费用详情
     */
    fun getReceiptsPreserveDetail(
        mBillNo: String,
        mPreId: String
    ): Flow<ReceiptsPreserveCostDetailResponse> = RxHttp.postForm("/yzManageApp/preservationDetail/getOneById")
        .add("billNo", mBillNo)
        .add("preId", mPreId)
        .toFlow()

    /**
     * 修改保养费
     */
    fun updatePreserveCost(request: ReceiptsPreserveCostDetailResponse): Flow<String> {
        // Keys use bracket-and-dot paths so the form can describe a nested list. For example, the
        // price of the second detail is stored under "detailList[1].price". Nullable values are
        // still put into the map.
        val posArray = ArrayMap<String, Any?>()
        // The map is filled when updatePreserveCost is called, not when the returned flow is
        // collected.
        posArray["elvCarFlag"] = request.elvCarFlag
        posArray["preType"] = request.preType
        posArray["preId"] = request.preId
        posArray["versionCode"] = request.versionCode
        posArray["reId"] = request.reId
        posArray["reTitle"] = request.reTitle
        // A null detailList adds no detail keys; only the six top-level fields are sent.
        request.detailList?.forEachIndexed { index, bean ->
            posArray["detailList[$index].billNo"] = bean.billNo
            posArray["detailList[$index].data2"] = bean.data2
            posArray["detailList[$index].data3"] = bean.data3
            posArray["detailList[$index].id"] = bean.id
            posArray["detailList[$index].kind"] = bean.kind
            posArray["detailList[$index].name"] = bean.name
            posArray["detailList[$index].price"] = bean.price
            posArray["detailList[$index].billUrl"] = bean.billUrl
            posArray["detailList[$index].rellBillNo"] = bean.rellBillNo
            posArray["detailList[$index].rellId"] = bean.rellId
            posArray["detailList[$index].remark"] = bean.remark
            posArray["detailList[$index].payType"] = bean.payType
            posArray["detailList[$index].fyType"] = bean.fyType
            posArray["detailList[$index].origin"] = bean.origin
            posArray["detailList[$index].destination"] = bean.destination
            posArray["detailList[$index].kilometres"] = bean.kilometres
            posArray["detailList[$index].isOut"] = bean.isOut
            posArray["detailList[$index].sendImgAddress"] = bean.sendImgAddress
            posArray["detailList[$index].sendImgTime"] = bean.sendImgTime
            posArray["detailList[$index].longitude"] = bean.longitude
            posArray["detailList[$index].latitude"] = bean.latitude
            posArray["detailList[$index].sendLatitude"] = bean.sendLatitude
            posArray["detailList[$index].sendLongitude"] = bean.sendLongitude
            posArray["detailList[$index].contractAddress"] = bean.contractAddress
            posArray["detailList[$index].status"] = bean.status

            // This index counts within one detail, so the third URL of the first detail becomes
            // "detailList[0].imgUrls[2]". These URLs go as plain form values, while imgs and pdfs
            // below become file parts.
            bean.imgUrls?.forEachIndexed { i, item ->
                posArray["detailList[$index].imgUrls[$i]"] = item
            }
            bean.pdfUrls?.forEachIndexed { j, item ->
                posArray["detailList[$index].pdfUrls[$j]"] = item
            }
        }

        // Picture compression runs inside the flow, so it happens only on collection and is
        // repeated on every new collection.
        return flow {
            val fileList = mutableListOf<UpFile>()

            request.detailList?.forEachIndexed { index, bean ->
                val imgs = bean.imgs ?: emptyList()
                // The part name uses each file's position in the list that compressPictures
                // returns, not in bean.imgs.
                DocumentUtil.compressPictures(imgs).forEachIndexed { i, item ->
                    fileList += UpFile("detailList[$index].imgs[$i]", item)
                }
                // Each PDF path is wrapped as a File without compression, under names like
                // "detailList[0].pdfs[1]".
                bean.pdfs?.forEachIndexed { j, item ->
                    fileList += UpFile("detailList[$index].pdfs[$j]", File(item))
                }
            }

            // The whole file list is emitted once, and transform turns that single emission into
            // exactly one upload.
            emit(fileList)
        }.transform { fileList ->
            emit(
                RxHttp.postForm("/yzManageApp/preservationDetail/save")
                    .addAll(posArray)
                    .setMultiForm()
                    .apply {
                        // Files are attached only when there are any; otherwise the body holds
                        // just the form fields.
                        if (fileList.isNotEmpty()) {
                            addFiles(fileList)
                        }
                    }
                    .toAwait<String>()
                    .await()
            )
        }
    }

    /**
     * 新增保养费
     */
    fun addPreserveCost(request: ReceiptsPreserveCostDetailResponse): Flow<String> {
        // The key layout is identical to updatePreserveCost, and only the endpoint differs.
        val posArray = ArrayMap<String, Any?>()
        posArray["elvCarFlag"] = request.elvCarFlag
        posArray["preType"] = request.preType
        posArray["preId"] = request.preId
        posArray["versionCode"] = request.versionCode
        posArray["reId"] = request.reId
        posArray["reTitle"] = request.reTitle
        request.detailList?.forEachIndexed { index, bean ->
            posArray["detailList[$index].billNo"] = bean.billNo
            posArray["detailList[$index].data2"] = bean.data2
            posArray["detailList[$index].data3"] = bean.data3
            posArray["detailList[$index].id"] = bean.id
            posArray["detailList[$index].kind"] = bean.kind
            posArray["detailList[$index].name"] = bean.name
            posArray["detailList[$index].price"] = bean.price
            posArray["detailList[$index].billUrl"] = bean.billUrl
            posArray["detailList[$index].rellBillNo"] = bean.rellBillNo
            posArray["detailList[$index].rellId"] = bean.rellId
            posArray["detailList[$index].remark"] = bean.remark
            posArray["detailList[$index].payType"] = bean.payType
            posArray["detailList[$index].fyType"] = bean.fyType
            posArray["detailList[$index].origin"] = bean.origin
            posArray["detailList[$index].destination"] = bean.destination
            posArray["detailList[$index].kilometres"] = bean.kilometres
            posArray["detailList[$index].isOut"] = bean.isOut
            posArray["detailList[$index].sendImgAddress"] = bean.sendImgAddress
            posArray["detailList[$index].sendImgTime"] = bean.sendImgTime
            posArray["detailList[$index].longitude"] = bean.longitude
            posArray["detailList[$index].latitude"] = bean.latitude
            posArray["detailList[$index].sendLatitude"] = bean.sendLatitude
            posArray["detailList[$index].sendLongitude"] = bean.sendLongitude
            posArray["detailList[$index].contractAddress"] = bean.contractAddress
            posArray["detailList[$index].status"] = bean.status

            bean.imgUrls?.forEachIndexed { i, item ->
                posArray["detailList[$index].imgUrls[$i]"] = item
            }
            bean.pdfUrls?.forEachIndexed { j, item ->
                posArray["detailList[$index].pdfUrls[$j]"] = item
            }
        }

        // As in updatePreserveCost, compression and upload wait until the flow is collected.
        return flow {
            val fileList = mutableListOf<UpFile>()

            request.detailList?.forEachIndexed { index, bean ->
                val imgs = bean.imgs ?: emptyList()
                DocumentUtil.compressPictures(imgs).forEachIndexed { i, item ->
                    fileList += UpFile("detailList[$index].imgs[$i]", item)
                }
                bean.pdfs?.forEachIndexed { j, item ->
                    fileList += UpFile("detailList[$index].pdfs[$j]", File(item))
                }
            }

            emit(fileList)
        }.transform { fileList ->
            emit(
                RxHttp.postForm("/yzManageApp/preservationDetail/addSave")
                    .addAll(posArray)
                    .setMultiForm()
                    .apply {
                        if (fileList.isNotEmpty()) {
                            addFiles(fileList)
                        }
                    }
                    .toAwait<String>()
                    .await()
            )
        }
    }

    /**
     * 删除保养费
     */
    fun deletePreserveObject(mId: String?) = RxHttp.postForm("/yzManageApp/preservationDetail/delete")
        .add("id", mId)
        .toFlow<String>()

    /**
     * 获取单据管理的保养费列表(按查询条件查找)
     */
    fun getReceiptsManagerPreserveCost(arrayMap: ArrayMap<String, Any>): Flow<List<DisplayableItem>> {
        // The caller's query map is sent unchanged as form fields.
        return RxHttp.postForm("/yzManageApp/preservationDetail/getList")
            .addAll(arrayMap)
            .toAwait<ReceiptsManagerResponse>()
            .map {
                // The decoded response is turned into the item list by the shared ReceiptsService
                // helper, with the fixed argument "6". asFlow then emits that list once.
                ReceiptsService.handleReceiptsManger(
                    it,
                    "6"
                )
            }
            .asFlow()
    }
}
