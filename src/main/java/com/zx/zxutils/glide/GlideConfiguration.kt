/*
 * Glide module that puts the image disk cache in a 100 MiB directory under the app cache folder.
 * It enlarges Glide's default memory cache and bitmap pool by 20 percent and turns off manifest
 * module parsing.
 */
package com.zx.zxutils.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.zx.zxutils.util.ZXCacheUtil
import java.io.File

/**
 * 修改glide配置
 */
class GlideConfiguration : AppGlideModule() {

    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes.
     */
    private val IMAGE_DISK_CACHE_MAX_SIZE = 100 * 1024 * 1024  //硬盘缓存大小

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(DiskCache.Factory {
            DiskLruCacheWrapper.create(ZXCacheUtil.makeDirs(File(ZXCacheUtil.getCacheFile(context), "Glide")), IMAGE_DISK_CACHE_MAX_SIZE.toLong())
        })
        // Glide computes default cache sizes from the device's memory and screen. Both are then
        // multiplied by 1.2, e.g. a 20,000,000-byte default becomes 24,000,000.
        val calculator = MemorySizeCalculator.Builder(context).build()
        val customSize = calculator.memoryCacheSize.toLong()
        val bitmapPoolSizeBytes = calculator.bitmapPoolSize.toLong()
        // 设置 自定义内存缓存大小
        builder.setMemoryCache(LruResourceCache((customSize * 1.2).toLong()))
        builder.setBitmapPool(LruBitmapPool((bitmapPoolSizeBytes * 1.2).toLong()))
    }

    /**
     * false stops Glide from reading GlideModule entries in the manifest.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
