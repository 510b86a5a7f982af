// Stand-in for KtLuban (com.forjrking.lubankt): compresses images. A file no larger than ignoreBy KB is returned as it
// is; a larger one is decoded (halved until its longer side is at most 1280 px when down-sampling is on) and written
// at the given JPEG quality (PNG when it has transparency) into the output directory. A file that does not decode as
// an image is copied there unchanged. get() blocks; a missing file throws.
package com.forjrking.lubankt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileNotFoundException
import java.util.stream.Collectors

object Luban {
    @JvmStatic
    fun with() = Builder()

    class Builder internal constructor() {
        fun load(path: String) = SingleRequest(path)

        fun load(paths: List<String?>) = MultiRequest(paths)
    }

    abstract class Request<R> internal constructor() {
        private var outDir: String? = null
        internal var concurrent = false
        private var downSample = false
        private var ignoreKb = 100
        private var quality = 80

        fun setOutPutDir(dir: String) = apply { outDir = dir }

        fun concurrent(concurrent: Boolean) = apply { this.concurrent = concurrent }

        fun useDownSample(downSample: Boolean) = apply { this.downSample = downSample }

        /** Files up to this many KB are not compressed. */
        fun ignoreBy(kb: Int) = apply { ignoreKb = kb }

        fun quality(quality: Int) = apply { this.quality = quality }

        abstract fun get(): R

        internal fun compress(path: String): File {
            val src = File(path)
            if (!src.isFile) throw FileNotFoundException(path)
            if (src.length() <= ignoreKb * 1024L) return src
            val dir = File(outDir ?: src.parent ?: ".").apply { mkdirs() }
            val base = src.nameWithoutExtension + "_" + System.nanoTime()
            val options = BitmapFactory.Options()
            if (downSample) {
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path, options)
                var sample = 1
                while (maxOf(options.outWidth, options.outHeight) / sample > 1280) sample *= 2
                options.inJustDecodeBounds = false
                options.inSampleSize = sample
            }
            val bitmap = BitmapFactory.decodeFile(path, options)
                ?: return src.copyTo(File(dir, base + "." + src.extension), overwrite = true)
            val png = bitmap.hasAlpha()
            val out = File(dir, base + if (png) ".png" else ".jpg")
            out.outputStream().use {
                bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, quality, it)
            }
            bitmap.recycle()
            return out
        }
    }

    class SingleRequest internal constructor(private val path: String) : Request<File>() {
        override fun get(): File = compress(path)
    }

    /** Null paths are left out of the result. */
    class MultiRequest internal constructor(private val paths: List<String?>) : Request<List<File>>() {
        override fun get(): List<File> {
            val list = paths.filterNotNull()
            return if (concurrent) {
                list.parallelStream().map { compress(it) }.collect(Collectors.toList())
            } else {
                list.map { compress(it) }
            }
        }
    }
}
