/*
 * ViewModel for complaint records that loads a detail joined with its audit history, loads init
 * data, and submits complaints, processing results and audits through BaseFlowViewModel's
 * setFlowCollect, tagging each result with a class and often a flag. Saving with a video runs a
 * chain: check free storage, compress through DocumentUtil, then upload with the string the
 * compressor hands back as the video id. Without a video the upload happens at once with an empty
 * id.
 */
package com.melleria.interior.mvvm.complaint.viewmodel

import androidx.lifecycle.viewModelScope
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.config.getErrorCode
import com.melleria.interior.config.getErrorMsg
import com.melleria.interior.exception.InteriorException
import com.melleria.interior.mode.api.ComplaintService
import com.melleria.interior.mode.bean.requst.ComplaintV2ProcessingResultRequest
import com.melleria.interior.mode.bean.requst.ComplaintV2Request
import com.melleria.interior.mode.bean.response.ComplaintV2InitResponse
import com.melleria.interior.mode.bean.zip.ComplaintV2DataWithRecordZip
import com.melleria.interior.util.DocumentUtil
import com.zx.zxutils.ZXApp
import com.zx.zxutils.util.ZXCacheUtil
import com.zx.zxutils.util.ZXFileUtil
import com.zx.zxutils.util.ZXSystemUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip

class ComplaintV2ViewModel : BaseFlowViewModel() {

    fun getDetailById(id: String) {
        // zip pairs the detail emission with the audit emission, so observers get one combined
        // object only after both requests emit.
        val flow = ComplaintService.getComplaintV2Detail(id)
            .zip(ComplaintService.getAuditRecord(id)) { detail, audit ->
                ComplaintV2DataWithRecordZip(detail, audit)
            }
        setFlowCollect(flow, ComplaintV2DataWithRecordZip::class.java)
    }

    fun initCarInfo(preId: String, memberId: String) {
        setFlowCollect(ComplaintService.getComplaintV2Init(preId, memberId), ComplaintV2InitResponse::class.java)
    }

    fun save(request: ComplaintV2Request, flag: Int) {
        // A null or empty video path skips the storage check and compression entirely.
        if (request.video.isNullOrEmpty()) {
            uploadData(request, "", flag)
        } else {
            viewModelScope.launch {
                detectionVideo(request).flowOn(Dispatchers.IO)
                    .onStart {
                        // The loading state is set before the storage check, and catch reports a
                        // failure from the check or from starting compression under the same flag.
                        setLoading(String::class.java, flag, udf1 = "视频压缩中")
                    }.onEach {
                        compressVideo(request, it, flag)
                    }.catch {
                        setFailed(String::class.java, getErrorCode(it), getErrorMsg(it), flag)
                    }.collect()
            }
        }
    }

    fun saveProcessingResult(request: ComplaintV2ProcessingResultRequest, flag: Int) {
        setFlowCollect(ComplaintService.saveComplaintV2ProcessingResult(request), String::class.java, flag)
    }

    fun audit(id: String, type: Int, msg: String, task: Int) {
        setFlowCollect(ComplaintService.auditComplaintV2(id, type, msg), String::class.java, task)
    }

    private fun detectionVideo(request: ComplaintV2Request): Flow<File> {
        return flow {
            val compressFile = File(request.video)
            // fail early when the free storage cannot hold the video
            if (ZXSystemUtil.getSDCardLastSize() < ZXFileUtil.getFileSize(compressFile))
                throw InteriorException(261, "磁盘存储不足，请清理")
            emit(compressFile)
        }
    }

    fun compressVideo(request: ComplaintV2Request, file: File, flag: Int) {
        val outFileName = ZXFileUtil.getFileName(file.absolutePath)
        val outPutFileDir = File(ZXCacheUtil.getCacheFile(ZXApp.getContext()), "RxFFmpeg")
        DocumentUtil.compressVideo(file.absolutePath, outPutFileDir.absolutePath, outFileName, { progress ->
            val currentProgress = if (progress >= 0) 100 + progress else 100
            postLoading(String::class.java, flag, progress = currentProgress)
        }, {
            // The completion callback's string becomes the video id, so the upload only starts
            // after compression finishes.
            uploadData(request, it, flag)
        })
    }

    private fun uploadData(request: ComplaintV2Request, videoId: String, flag: Int) {
        setFlowCollect(ComplaintService.saveComplaintV2(request, videoId), String::class.java, flag, udf1 = "上传中")
    }

    /**
     * runCatching discards any error from clearing the edit image cache, so a failure here is
     * silent.
     */
    fun cleanEditCache() {
        viewModelScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    ZXCacheUtil.cleanEditImageCache()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // DocumentUtil's compression cleanup runs when the ViewModel is destroyed.
        DocumentUtil.cleanRxFFmpegInvoke()
    }

}
