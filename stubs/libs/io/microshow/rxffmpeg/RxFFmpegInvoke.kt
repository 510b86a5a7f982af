// Stand-in for RxFFmpeg (io.microshow.rxffmpeg): FFmpeg is a native engine that is not here. A command is run by
// copying its input file (the argument after "-i") to its output file (the last argument) unchanged; the listener then
// hears progress 100 and onFinish, or onError when the copy fails, on the main thread. onDestroy drops the callbacks
// still to come.
package io.microshow.rxffmpeg

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.File

class RxFFmpegInvoke private constructor() {

    interface IFFmpegListener {
        fun onFinish()

        fun onProgress(progress: Int, progressTime: Long)

        fun onCancel()

        fun onError(message: String?)
    }

    private val handler = Handler(Looper.getMainLooper())
    private val token = Any()

    fun runCommandAsync(command: Array<String>, listener: IFFmpegListener) {
        val input = command.indexOf("-i").let { if (it >= 0 && it + 1 < command.size) command[it + 1] else null }
        val output = command.lastOrNull()
        val error = try {
            requireNotNull(input) { "no input (-i) in command" }
            require(output != null && output != input) { "no output in command" }
            File(input).copyTo(File(output), overwrite = true)
            null
        } catch (e: Exception) {
            e.message ?: e.toString()
        }
        handler.postAtTime({
            if (error == null) {
                listener.onProgress(100, 0L)
                listener.onFinish()
            } else {
                listener.onError(error)
            }
        }, token, SystemClock.uptimeMillis())
    }

    fun onDestroy() {
        handler.removeCallbacksAndMessages(token)
    }

    companion object {
        private val shared by lazy { RxFFmpegInvoke() }

        @JvmStatic
        fun getInstance(): RxFFmpegInvoke = shared
    }
}
