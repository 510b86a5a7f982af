/*
 * Requests an exclusive QR code from the account service and saves a bitmap to storage. The QR
 * request goes through the base class's setFlowCollect, while the save builds its own flow and
 * reports loading, success and failure itself, each under String::class.java.
 */
package com.melleria.interior.mvvm.account.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.melleria.interior.base.BaseFlowViewModel
import com.melleria.interior.mode.api.AccountService
import com.melleria.interior.mvvm.account.mode.response.ExclusiveQrCodeResponse
import com.melleria.interior.util.DocumentUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ExclusiveQrCodeViewMode : BaseFlowViewModel() {

    fun createExclusiveQrCode(
        type: Int
    ) {
        setFlowCollect(
            flowObject = AccountService.createExclusiveQrCode(
                type = type
            ), dataType = ExclusiveQrCodeResponse::class.java
        )
    }

    fun savePic(bitmap: Bitmap, name: String) {
        // The save runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            savePicture(bitmap, name).onStart {
                setLoading(String::class.java)
            }.onEach {
                setSuccess(String::class.java, it)
            }.catch {
                // catch comes after onEach, so an exception from the save or from setSuccess is
                // reported as this fixed failure and never reaches the scope.
                setFailed(String::class.java, -100, "保存失败")
            }.collect()

        }
    }

    private fun savePicture(bitmap: Bitmap, name: String): Flow<String> {
        // flowOn moves only the emitting block onto the IO dispatcher; the onStart, onEach and
        // catch steps in savePic stay on the collector's dispatcher.
        return flow {
            emit(DocumentUtil.savePic(bitmap, name))
        }.flowOn(Dispatchers.IO)
    }

}
