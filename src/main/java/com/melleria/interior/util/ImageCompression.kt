/*
 * Two suspend overloads compress one image or a list on the IO dispatcher with Luban, writing
 * output to a luban_disk_cache folder under the app cache and returning the resulting files.
 */
package com.melleria.interior.util

import com.forjrking.lubankt.Luban
import com.zx.zxutils.ZXApp
import com.zx.zxutils.util.ZXCacheUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * 压缩图片
 *
 * @param imagePath 待压缩的本地媒体路径
 * @return 返回压缩完成的文件
 */
suspend fun compressImages(
    imagePath: String
): File = withContext(Dispatchers.IO) {
    // These settings match the list overload below, so change both together to keep single and
    // batch results the same.
    Luban.with()
        .load(imagePath)
        .setOutPutDir(ZXCacheUtil.getCacheFile(ZXApp.getContext()) + "/luban_disk_cache")
        .concurrent(true) //开启并行
        .useDownSample(false) //不使用下采样
        .ignoreBy(
            500
        ) //小于500KB的图片不压缩
        .quality(82) //出图质量
        .get()
}

/**
 * 压缩图片
 *
 * @param imagePaths 待压缩的本地媒体路径
 * @return 返回压缩完成的文件
 */
suspend fun compressImages(
    imagePaths: List<String>
): List<File> = withContext(Dispatchers.IO) {
    // Both overloads write to the same output folder, so files from single and batch calls end up
    // side by side.
    Luban.with()
        .load(imagePaths)
        .setOutPutDir(ZXCacheUtil.getCacheFile(ZXApp.getContext()) + "/luban_disk_cache")
        .concurrent(true) //开启并行
        .useDownSample(false) //不使用下采样
        .ignoreBy(
            500
        ) //小于500KB的图片不压缩
        .quality(82) //出图质量
        .get()
}
