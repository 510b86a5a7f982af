/*
 * Backs the complaint detail and edit screens by turning ComplaintService flows into results
 * through setFlowCollect, each tagged with its result class and usually a caller-supplied flag.
 * Detail loading zips the complaint detail with its audit record into one combined object. Saving
 * with a video runs in order: free-space check, then compression with progress, then upload of the
 * compressed path; saving without a video uploads straight away. The same flag travels through
 * every step, so loading, progress and failure states belong to one save call. Clearing the view
 * model also cleans up the compression invocation.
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ComplaintV3PersonalViewModel : BaseFlowViewModel() {


    fun getDetailById(id: String) {
        val initFlow = ComplaintService.getComplaintV2Detail(id)
        val recordFlow = ComplaintService.getAuditRecord(id)

        // zip pairs the detail and audit emissions one to one, so observers get a single merged
        // result only once both requests have emitted.
        setFlowCollect(
            initFlow.zip(recordFlow) { init, audit ->
                //合并数据结果集
                ComplaintV2DataWithRecordZip(init, audit)
            },
            ComplaintV2DataWithRecordZip::class.java
        )
    }

    fun initCarInfo(preId: String, memberId: String) {
        val flow = ComplaintService.getComplaintV2Init(preId, memberId)
        setFlowCollect(flow, ComplaintV2InitResponse::class.java)
    }

    /**
     * 保存
     */
    fun save(request: ComplaintV2Request, flag: Int) {
        // Only a non-null, non-empty video path starts the check, compress and upload chain.
        if (!request.video.isNullOrEmpty()) {
            //有视频文件
            viewModelScope.launch {
                // flowOn moves only the detection onto IO. onEach calls compressVideo for the
                // single emitted file. catch sits after both steps, so an exception from either
                // one, such as the disk-space error, ends in setFailed under the same flag.
                detectionVideo(request)
                    .flowOn(Dispatchers.IO)
                    .onStart {
                        //显示视频压缩 loading
                        setLoading(String::class.java, flag, udf1 = "视频压缩中")
                    }
                    .onEach {
                        //通过检测的原始视频文件，开始压缩
                        compressVideo(request, it, flag)
                    }
                    .catch {
                        //异常 解锁键
                        setFailed(
                            String::class.java,
                            getErrorCode(it),
                            getErrorMsg(it),
                            flag
                        )
                    }.collect()
            }
        } else {
            // An empty path tells the upload that no video is attached.
            uploadData(request, "", flag)
        }
    }


    /**
     * 保存 处理结果
     */
    fun saveProcessingResult(request: ComplaintV2ProcessingResultRequest, flag: Int) {
        val flow = ComplaintService.saveComplaintV2ProcessingResult(request)
        setFlowCollect(flow, String::class.java, flag)
    }

    /**
     * 审核
     */
    fun audit(id: String, status: Int, checkRemark: String, flag: Int) {
        val flow = ComplaintService.auditComplaintV2(id, status, checkRemark)
        setFlowCollect(flow, String::class.java, flag)
    }

    /**
     * Emits the original file only when free space is at least its size. Equal sizes pass because
     * the comparison is strict, and anything smaller throws code 261.
     */
    private fun detectionVideo(request: ComplaintV2Request): Flow<File> {
        return flow {
            val videoFile = File(request.video) //原始文件
            val emptySize = ZXSystemUtil.getSDCardLastSize() //剩余空间大小
            val videoFileSize = ZXFileUtil.getFileSize(videoFile)

            if (emptySize < videoFileSize) {
                throw InteriorException(261, "磁盘存储不足，请清理")
            }
            emit(videoFile)
        }
    }

    /**
     * 2.视频压缩
     * @param videoFile 视频文件
     */
    fun compressVideo(request: ComplaintV2Request, videoFile: File, flag: Int) {
        val videoName = ZXFileUtil.getFileName(videoFile.absolutePath)
        // Compressed output goes into an "RxFFmpeg" folder under the app cache directory and keeps
        // the original file name.
        val outCacheFile = File(
            ZXCacheUtil.getCacheFile(ZXApp.getContext()),
            "RxFFmpeg"
        )
        DocumentUtil.compressVideo(
            videoFile.absolutePath,
            outCacheFile.absolutePath,
            videoName,
            { progress ->
                //监听处理进度
                postLoading(
                    String::class.java,
                    flag,
                    progress = if (progress >= 0) 100 + progress else 100
                )
            },
            {
                //完成
                uploadData(request, it, flag)
            })
    }


    /**
     * Final step shared by both save paths. The "上传中" label replaces the compression label for the
     * same flag.
     */
    private fun uploadData(request: ComplaintV2Request, videoPath: String, flag: Int) {
        setFlowCollect(
            ComplaintService.saveComplaintV2(request, videoPath),
            String::class.java,
            flag,
            udf1 = "上传中"
        )
    }


    fun cleanEditCache() {
        viewModelScope.launch {
            // runCatching swallows any cache-cleanup failure, so the caller never sees an error.
            kotlin.runCatching {
                withContext(Dispatchers.IO) {
                    ZXCacheUtil.cleanEditImageCache()
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the compression invocation when the view model is cleared, so an ongoing
        // compression is not kept tied to it.
        DocumentUtil.cleanRxFFmpegInvoke()
    }
}
