// Stand-in for RxFFmpeg (io.microshow.rxffmpeg): an ffmpeg command line, "ffmpeg" first, then the appended arguments.
package io.microshow.rxffmpeg

class RxFFmpegCommandList {
    private val args = arrayListOf("ffmpeg")

    fun append(arg: String) = apply { args.add(arg) }

    fun build(): Array<String> = args.toTypedArray()
}
