/*
 * Runs two startup tasks. The version check for a given app version goes through setFlowCollect as
 * a single VersionResponse. The cleanup deletes image upload records older than seven days in
 * viewModelScope and ignores the outcome. The ImageUploadLogManager lives as long as the view
 * model and is closed in onCleared.
 */
package com.melleria.interior.mvvm.home.viewmodel

import androidx.lifecycle.viewModelScope
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.VersionService
import com.melleria.interior.mvvm.account.mode.response.VersionResponse
import com.melleria.interior.realm.manager.ImageUploadLogManager
import kotlinx.coroutines.launch

class LaunchViewModel : BaseFlowViewModel() {

    /**
     * 检查版本更新
     */
    fun checkVersion(appVersion: String) {
        setFlowCollect(
            flowObject = VersionService.getVersion(appVersion),
            dataType = VersionResponse::class.java
        )
    }

    /**
     * Used by cleanRealmBefore7Day and closed in onCleared.
     */
    private val imageManager = ImageUploadLogManager()

    fun cleanRealmBefore7Day() {
        // Both handlers are empty, so neither the success text nor a failure reaches the UI.
        viewModelScope.launch {
            // 删除7天前的图片记录，结果不做处理
            imageManager.deleteBefore7DayImageBean()
                .onSuccess { _: String -> }
                .onFailure { _: Throwable -> }
        }
    }

    override fun onCleared() {
        super.onCleared()
        imageManager.close()
    }
}
