/*
 * Backs a settings screen by checking the app version, reading and clearing local caches, and
 * uploading the local Realm database file. Each operation runs in viewModelScope and reports
 * through setSuccess or setFailed, keyed by a result class and sometimes a flag, so observers can
 * tell the results apart. After a successful upload, image upload log records are deleted through
 * a manager that onCleared closes.
 */
package com.melleria.interior.mvvm.account.viewmodel

import androidx.lifecycle.viewModelScope
import com.melleria.basics.base.BaseViewModel
import com.melleria.interior.config.getErrorCode
import com.melleria.interior.config.getErrorMsg
import com.melleria.interior.mode.api.VersionService
import com.melleria.interior.mvvm.account.mode.response.VersionResponse
import com.melleria.interior.realm.RealmUtil
import com.melleria.interior.realm.manager.ImageUploadLogManager
import com.zx.zxutils.ZXApp
import com.zx.zxutils.util.ZXCacheUtil
import com.zx.zxutils.util.ZXLogUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.toFlow
import rxhttp.wrapper.entity.UpFile
import rxhttp.wrapper.param.RxHttp

class SettingViewModel : BaseViewModel() {
    /**
     * Lives as long as the ViewModel and is closed in onCleared, so it must not be used after
     * that.
     */
    private val imageManager = ImageUploadLogManager()

    /**
     * 查询版本信息
     * @param appVersion String
     */
    fun checkVersion(appVersion: String,flag: Int) {
        viewModelScope.launch {
            // Waits two seconds before querying; if the scope is cancelled during the wait, no
            // result is posted.
            delay(2000)
            VersionService.getVersion(appVersion).onEach {
                setSuccess(VersionResponse::class.java, it,flag)
            }.catch {
                // Failures carry the same flag as success, so the caller can match the reply to
                // its request.
                setFailed(VersionResponse::class.java, it.getErrorCode(), it.getErrorMsg(),flag)
            }.collect()
        }
    }

    /**
     * 获取缓存
     */
    fun getCache(flag: Int) {
        viewModelScope.launch {
            // The cache size is computed on the IO dispatcher and reported as a String.
            runCatching {
                withContext(Dispatchers.IO) {
                    ZXCacheUtil.getCacheSize(ZXApp.getContext())
                }
            }.onSuccess {
                setSuccess(String::class.java, it,flag)
            }.onFailure {
                setFailed(String::class.java, it.getErrorCode(), it.getErrorMsg(),flag)
            }
        }
    }

    /**
     * 清理缓存
     */
    fun cleanCache() {
        viewModelScope.launch {
            runCatching {
                setLoading(Int::class.java)
                withContext(Dispatchers.IO) {
                    ZXCacheUtil.clearDiskCache()
                    ZXCacheUtil.cleanEditImageCache()
                    ZXCacheUtil.cleanHttpCache()
                    ZXCacheUtil.cleanDocumentCache()
                }
                // The memory cache is cleared on the main thread after the disk caches; an
                // exception in any step skips the remaining steps and reports failure.
                withContext(Dispatchers.Main) {
                    ZXCacheUtil.clearMemory()
                }
            }.onSuccess {
                // Success reports 0 and passes no flag, unlike getCache.
                setSuccess(Int::class.java, 0)
            }.onFailure {
                ZXLogUtil.logException(it)
                setFailed(Int::class.java, it.getErrorCode(), it.message)
            }
        }
    }

    /**
     * 上传 Realm 数据库文件
     */
    fun uploadRealm() {
        viewModelScope.launch {
            setLoading(Boolean::class.java ,progress = 0)
            RxHttp.postForm("/yzManageApp/file/upload")
                .connectTimeout(1000 * 60 * 100)
                .readTimeout(1000 * 60 * 100)
                .writeTimeout(1000 * 60 * 100)
                .addFile(UpFile("file",File( RealmUtil.getRealFilePath() ),"interior.realm"))
                .toFlow<String>()
                    .onProgress {
                        // Upload progress is forwarded as repeated loading updates.
                        setLoading(Boolean::class.java ,progress = it.progress)
                    }
                .catch {
                    setFailed(Boolean::class.java, it.getErrorCode(), it.getErrorMsg())
                }.collect {
                   // Log records are deleted only after the server response arrives, so a failed
                   // upload keeps them.
                   imageManager.deleteImageBean()
                    setSuccess(Boolean::class.java,true)
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        imageManager.close()
    }
}
