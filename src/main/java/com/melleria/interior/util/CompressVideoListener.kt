/*
 * Turns RxFFmpeg callbacks into two lambdas: progress goes to onProgressUpdate, and both finish
 * and error go to onSuccess, while cancel does nothing.
 */
package com.melleria.interior.util

import io.microshow.rxffmpeg.RxFFmpegInvoke

/**
 * 视频压缩回调：失败时回传原文件路径
 */
class CompressVideoListener(
    private val onSuccess: (path: String) -> Unit,
    private val ffmpegOutFilePath: String,
    private val onProgressUpdate:(progress:Int)->Unit,
    private val inputFilePath: String
) : RxFFmpegInvoke.IFFmpegListener {
    override fun onFinish() {
        onSuccess(ffmpegOutFilePath)
    }

    override fun onProgress(progress: Int, progressTime: Long) {
        onProgressUpdate(progress)
    }

    override fun onCancel() {
    }

    /**
     * It reuses the success callback, so a caller can only tell a failed compression from a
     * finished one by comparing the returned path.
     */
    override fun onError(message: String?) {
        onSuccess(inputFilePath)
    }
}
