/*
 * Copies a document chosen by content URI into a DocumentCache folder under the app cache and
 * returns the absolute path of the copy. copyToSandbox launches a coroutine in the activity's
 * lifecycle scope and runs the copy on the IO dispatcher. Success, failure and progress callbacks
 * all run on the main thread. The destination name is either the source name made unique with a
 * numeric suffix or a random UUID that keeps the extension. Starting a new copy cancels the job
 * held in copyJob.
 */
package com.melleria.interior.tools

import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.zx.zxutils.util.ZXCacheUtil
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileCopier(private val context: FragmentActivity) {
    /**
     * This is the most recently launched job, and the copy loop checks it so that cancellation
     * stops the copy between buffer reads.
     */
    private var copyJob: Job? = null
    /**
     * 拷贝文件到沙盒
     */
    fun copyToSandbox(
        sourceUri: Uri,
        onSuccess: (String) -> Unit,
        onProgress: (Int) -> Unit,
        onFailure: (Exception) -> Unit,
        isRenameUUID: Boolean
    ) {
        // 取消上一个任务
        copyJob?.cancel()

        // 开始新的协程操作
        copyJob = context.lifecycleScope.launch(Dispatchers.Main) {
            try {
                val outPutFile = withContext(Dispatchers.IO) {
                    copyFileWithProgress(sourceUri, onProgress, isRenameUUID)
                }
                onSuccess(outPutFile.absolutePath)
            } catch (e: Exception) {
                // Every Exception reaches onFailure, including the path check and the cancellation
                // raised by ensureActive.
                onFailure(e)
            }
        }
    }

    // 带有进度的文件复制
    private suspend fun copyFileWithProgress(
        sourceUri: Uri,
        progressBlock: (Int) -> Unit,
        isRenameUUID: Boolean
    ): File = withContext(Dispatchers.IO) {

        val resolver = context.contentResolver
        val file = DocumentFile.fromSingleUri(context, sourceUri)
        // Only the last path segment is kept, and a missing name becomes an empty string.
        val name = File(file?.name ?: "").name
        // An unknown length gives 0, which turns off progress reporting in the copy loop.
        val size = file?.length() ?: 0L
        val   cacheDir = ZXCacheUtil.makeDirs(File(ZXCacheUtil.getCacheFile(context), "DocumentCache"))
        val destFile =
            if(isRenameUUID) {
                createUUIDFile(cacheDir,name)
            } else {
                createUniqueFile(cacheDir , name)
            }
        // Rejects destinations outside cacheDir: for example, ".." resolves to the parent and an
        // empty name resolves to cacheDir itself, so both throw.
        if (!destFile.canonicalPath.startsWith(cacheDir.canonicalPath + File.separator)) {
            throw IllegalArgumentException("Invalid file name: $name")
        }

        // When the resolver gives no stream, nothing is written but destFile is still returned.
        resolver.openInputStream(sourceUri)?.use { input ->
            destFile.outputStream().use { output ->
                copyStreamWithProgress(input, output, size, progressBlock)
            }
        }

        return@withContext destFile
    }

    // 带进度更新的IO操作
    private suspend fun copyStreamWithProgress(
        input: InputStream,
        output: OutputStream,
        totalSize: Long,
        progressBlock: (Int) -> Unit
    ) {
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var bytesCopied = 0L
        var lastProgress = -1

        while (true) {
            // 检查协程取消状态
            copyJob?.ensureActive()

            val bytes = input.read(buffer)
            if (bytes == -1) break

            output.write(buffer, 0, bytes)
            bytesCopied += bytes

            // 计算进度
            if (totalSize > 0) {
                // For example, 500 of 2000 bytes gives 25, and a value is posted only when this
                // integer changes.
                val progress = (bytesCopied * 100 / totalSize).toInt()
                if (progress != lastProgress) {
                    withContext(Dispatchers.Main) {
                        progressBlock(progress)
                    }
                    lastProgress = progress
                }
            }
        }
    }



    // 生成唯一文件名
    private fun createUniqueFile(directory: File, originalName: String): File {
        var file = File(directory, originalName)
        if (!file.exists()) return file

        // For example, if photo.jpg exists the result is photo_1.jpg, then photo_2.jpg; a name
        // with no dot gets no extension.
        val baseName = originalName.substringBeforeLast(".")
        val extension = originalName.substringAfterLast(".", "")
        val prefix = if (extension.isNotEmpty()) ".$extension" else ""
        var counter = 1

        while (true) {
            val newName = "${baseName}_$counter$prefix"
            file = File(directory, newName)
            if (!file.exists()) return file
            counter++
        }
    }
    // 生成唯一文件名
    private fun createUUIDFile(directory: File, originalName: String): File {
        val baseName = originalName.substringBeforeLast(".")
        val extension = originalName.substringAfterLast(".", "")
        val prefix = if (extension.isNotEmpty()) ".$extension" else ""

        // Only the text after the last dot survives, so report.tar.gz becomes a UUID followed by
        // .gz.
        val newName = "${UUID.randomUUID()}${prefix}"

        return File(directory, newName)
    }

}
